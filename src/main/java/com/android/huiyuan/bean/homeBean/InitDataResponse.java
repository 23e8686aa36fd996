/*
 * Wraps an InitDataBean under data, alongside the inherited GsonBaseProtocol fields. The bean's
 * two values are filled through its setters or by field name.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;

public class InitDataResponse extends GsonBaseProtocol {

    private InitDataBean data;

    public InitDataBean getData() {
        return data;
    }

    public void setData(InitDataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. an_aibi_use stays 0 and
     * lianmai_blacklist stays null when never set.
     */
    public static class InitDataBean {

        private String lianmai_blacklist;
        private int an_aibi_use;

        public String getLianmai_blacklist() {
            return lianmai_blacklist;
        }

        public void setLianmai_blacklist(String lianmai_blacklist) {
            this.lianmai_blacklist = lianmai_blacklist;
        }

        public int getAn_aibi_use() {
            return an_aibi_use;
        }

        public void setAn_aibi_use(int an_aibi_use) {
            this.an_aibi_use = an_aibi_use;
        }
    }
}
