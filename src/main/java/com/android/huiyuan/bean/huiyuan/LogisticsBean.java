/*
 * Holds one DataBean with an order number, a state String and remake as a list of Strings;
 * getRemake returns that list itself, which is null if never filled, whereas MyseeBean keeps
 * remake as a single String.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class LogisticsBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String order_sn;
        private List<String> remake;
        private String state;

        public String getOrder_sn() {
            return order_sn;
        }

        public List<String> getRemake() {
            return remake;
        }

        public String getState() {
            return state;
        }
    }
}
