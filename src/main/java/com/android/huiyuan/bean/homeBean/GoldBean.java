/*
 * A reply envelope carrying one object whose gold value comes as text, filled by Gson by field
 * name.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class GoldBean extends GsonBaseProtocol {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String gold;

        public String getGold() {
            return gold;
        }
    }
}
