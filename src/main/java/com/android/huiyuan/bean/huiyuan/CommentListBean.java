package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class CommentListBean extends GsonBaseProtocol {
    private List<DataBean> data;
    private List<DataBean> date;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference. date has no setter and keeps its loaded value.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getDate() {
        return date;
    }

    public static class DataBean implements Serializable {
        private String dynamic_id;
        private int user_id;
        private String username;
        private String user_avatar;
        private String passivename;
        private String content;
        private String createtime;
        /**
         * Defaults to false, and setReply is its only writer besides loading.
         */
        private boolean reply;
        private int id;

        public String getDynamic_id() {
            return dynamic_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getPassivename() {
            return passivename;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public int getId() {
            return id;
        }
    }
}
