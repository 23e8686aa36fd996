/*
 * A reply envelope with one object holding a phone string.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class FangpianBean extends GsonBaseProtocol {
    /**
     * Null when the reply has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
