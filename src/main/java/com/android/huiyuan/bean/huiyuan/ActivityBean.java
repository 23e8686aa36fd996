package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class ActivityBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable, MultiItemEntity {
            /**
             * Not derived from any other field. It is 0 until setItemType runs, and getItemType
             * returns whatever was last stored.
             */
            private int itemType;
            private String activity_id;
            private String activity_time;
            private String release_time;
            private String images;
            /**
             * Province, city and county have setters, so a caller can overwrite a loaded location
             * in place while the other fields stay as loaded.
             */
            private String province;
            private String city;
            private String county;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getActivity_time() {
                return activity_time;
            }

            public String getRelease_time() {
                return release_time;
            }

            public String getImages() {
                return images;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }
        }
    }
}
