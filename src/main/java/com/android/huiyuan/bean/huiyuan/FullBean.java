/*
 * A reply envelope with one object holding realname and idcard strings, set only by Gson.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class FullBean extends GsonBaseProtocol {
    /**
     * Stays null when the reply omits data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String realname;
        private String idcard;

        public String getRealname() {
            return realname;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
