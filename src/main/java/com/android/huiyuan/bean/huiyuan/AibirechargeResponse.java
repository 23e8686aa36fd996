/*
 * A reply envelope whose data is a list of RechargeBean entries, each with an id, name, num, price
 * and a select flag.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class AibirechargeResponse extends GsonBaseProtocol {
    private List<RechargeBean> data;

    public List<RechargeBean> getData() {
        return data;
    }

    public static class RechargeBean implements Serializable {
        private int id;
        private String name;
        private int num;
        /**
         * num and price are ints, so either one reads 0 when an entry leaves it out.
         */
        private int price;
        /**
         * select is the only writable field: a list screen can flip it after parsing, and it is
         * false when the reply omits it.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
