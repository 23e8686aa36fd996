/*
 * Holds a list of gift entries, each with an id, name, image and order number, all as Strings;
 * because the id is text rather than an int, compare it with equals, not ==.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class MygiftBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String gift_name;
        private String gift_image;
        private String order_sn;

        public String getId() {
            return id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
