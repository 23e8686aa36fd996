/*
 * Two-level area list: each area has a name, a list of cities and a select flag, and each city has
 * its own name and select flag. Every field has a setter, so the tree can be built or edited in
 * code as well as filled by Gson.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class AreasBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String area_name;
        private List<CityBean> city;
        /**
         * An area's select flag and its cities' flags are separate fields, and nothing here keeps
         * them in step.
         */
        private boolean select;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class CityBean implements Serializable {
            private String area_name;
            private boolean select;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
