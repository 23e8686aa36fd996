/*
 * Holds DataBeanX, with men and women as Strings and a list of entries, each an int id, an avatar
 * and an int gender. men and women are not computed from the list, so they can differ from a count
 * of entries by gender.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class SignBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private String men;
        private String women;
        private List<DataBean> data;

        public String getMen() {
            return men;
        }

        public String getWomen() {
            return women;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private int id;
            private String avatar;
            private int gender;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }
        }
    }
}
