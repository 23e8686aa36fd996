/*
 * A reply envelope whose data is a list of records, each with a name, createtime, money, price and
 * an int pay.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class Consumptionbean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * createtime, money and price all arrive as strings and are returned unparsed.
         */
        private String createtime;
        private String money;
        private String price;
        /**
         * pay is the only numeric field and reads 0 when absent.
         */
        private int pay;

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public int getPay() {
            return pay;
        }
    }
}
