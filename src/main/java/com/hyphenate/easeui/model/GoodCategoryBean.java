/*
 * Parsed gift category response: a list of categories, each a numeric id and a name.
 * EaseChatFragment stores it, shows the gift entry once it is set, and hands it to onGiftClick.
 */
package com.hyphenate.easeui.model;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class GoodCategoryBean extends GsonBaseProtocol {
    private String id;
    private List<DataBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Field names match the JSON keys, since Gson maps fields by name by default.
         */
        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
