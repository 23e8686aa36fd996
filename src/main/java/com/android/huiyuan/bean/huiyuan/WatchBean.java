/*
 * Carries two unrelated top-level fields whose names differ by one letter. data is a list of
 * entries that each hold one number String, and date is a single DateBean. DateBean holds an id, a
 * name and an avatar, plus is_attention and is_guard, which are the only fields here with setters.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class WatchBean extends GsonBaseProtocol {
    private List<DataBean> data;
    private DateBean date;

    public List<DataBean> getData() {
        return data;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DataBean implements Serializable {
        private String number;

        public String getNumber() {
            return number;
        }
    }

    public static class DateBean implements Serializable {
        private int id;
        private String name;
        private String avatar;
        private int is_attention;
        private int is_guard;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_attention() {
            return is_attention;
        }

        /**
         * Only assigns this field; nothing else in the bean is updated with it.
         */
        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public int getIs_guard() {
            return is_guard;
        }

        public void setIs_guard(int is_guard) {
            this.is_guard = is_guard;
        }
    }
}
