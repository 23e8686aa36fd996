package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class GuardBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int guard_id;
        /**
         * average, price and the day counts are strings, so callers that compute with them must
         * parse them, and Integer.parseInt throws on an empty or non-numeric value.
         */
        private String average;
        private String guard_days;
        private String live_days;
        private String live_name;
        private String price;
        /**
         * type is a String and types is an int, and they are stored independently. setType("2")
         * leaves getTypes() at its old value, such as 0.
         */
        private String type;
        private int types;
        private int is_guarding_vip_type;
        /**
         * Defaults to false on a new or loaded object unless a source sets it. It is read through
         * getIsSelect and written through setIsSelect.
         */
        private boolean isSelect;

        public int getGuard_id() {
            return guard_id;
        }

        public void setGuard_id(int guard_id) {
            this.guard_id = guard_id;
        }

        public String getAverage() {
            return average;
        }

        public String getGuard_days() {
            return guard_days;
        }

        public String getLive_days() {
            return live_days;
        }

        public String getLive_name() {
            return live_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public int getIs_guarding_vip_type() {
            return is_guarding_vip_type;
        }

        public void setIs_guarding_vip_type(int is_guarding_vip_type) {
            this.is_guarding_vip_type = is_guarding_vip_type;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
