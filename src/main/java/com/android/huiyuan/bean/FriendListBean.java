/*
 * Response holding a list of member profiles: id, nickname, avatar, education, home city, work
 * city and income. getData returns null when the data key is absent.
 */
package com.android.huiyuan.bean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class FriendListBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Every field here, including id and income, is a String, so values pass through exactly
         * as the server writes them, with no parsing.
         */
        private String id;
        private String nickname;
        private String avatar;
        private String education;
        private String hometowncity;
        private String workcity;
        private String income;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEducation() {
            return education;
        }

        public String getHometowncity() {
            return hometowncity;
        }

        public String getWorkcity() {
            return workcity;
        }

        public String getIncome() {
            return income;
        }
    }
}
