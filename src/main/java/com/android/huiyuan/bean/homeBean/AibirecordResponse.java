/*
 * Record response nested two levels deep: data is an object whose own data field holds the record
 * list.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class AibirecordResponse extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<AibirecordBean.RecordBean> data;

        public List<AibirecordBean.RecordBean> getData() {
            return data;
        }
    }

    /**
     * Has no fields of its own; it only encloses RecordBean.
     */
    public static class AibirecordBean implements Serializable {

        public static class RecordBean implements Serializable {
            /**
             * A long, unlike the string times in other responses. number and price stay as the
             * strings sent.
             */
            private long createtime;
            private String number;
            private String price;
            /**
             * An int read as sent; no values are checked here.
             */
            private int sub_type;

            public long getCreatetime() {
                return createtime;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }

            public int getSub_type() {
                return sub_type;
            }
        }
    }
}
