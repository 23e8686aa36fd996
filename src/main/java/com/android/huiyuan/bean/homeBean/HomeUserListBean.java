package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class HomeUserListBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int user_id;
        private String nick_name;
        private String header_pic;
        /**
         * Age, distance and online are strings, not numbers, so a numeric use needs parsing, and a
         * missing value stays null.
         */
        private String age;
        private String xingzuo;
        private String job;
        private String dating_addr;
        private String distance;
        private String online;
        /**
         * hidden_distance, is_like and is_vip are ints that default to 0 when absent, and the code
         * gives them no fixed range.
         */
        private int hidden_distance;
        private int is_like;
        private int is_vip;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_pic() {
            return header_pic;
        }

        public String getAge() {
            return age;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public String getJob() {
            return job;
        }

        public String getDating_addr() {
            return dating_addr;
        }

        public String getDistance() {
            return distance;
        }

        public String getOnline() {
            return online;
        }

        public int getHidden_distance() {
            return hidden_distance;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }
}
