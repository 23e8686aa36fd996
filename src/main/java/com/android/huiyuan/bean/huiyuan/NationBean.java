/*
 * Holds a list of entries, each an id and a nation, both Strings; getData returns that list
 * itself, which stays null unless filled.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class NationBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String nation;

        public String getId() {
            return id;
        }

        public String getNation() {
            return nation;
        }
    }
}
