package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

/**
 * Carries a list of type entries, each an int id with a dating_type string and a logo string.
 * getData hands out the list field itself, which is null if it was never filled.
 */
public class DatingTypeBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String dating_type;
        private String logo;

        public int getId() {
            return id;
        }

        public String getDating_type() {
            return dating_type;
        }

        public String getLogo() {
            return logo;
        }
    }
}
