/*
 * Holds one page of store entries: DataBeanX pairs current_page, an int that reads 0 when never
 * filled, with a list of rows of three Strings each. getData at either level returns the stored
 * object itself, so a caller holding the list sees later changes to it.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class StoreListBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private int current_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String store_name;
            private String store_address;
            private String image;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
