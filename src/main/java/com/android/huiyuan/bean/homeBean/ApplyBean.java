/*
 * Response holding a list of requests. Each has the requester's id, nickname and avatar, an image,
 * a creation time and an int status.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class ApplyBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * id is a String while user_id is an int, so the two cannot be compared directly.
         */
        private String id;
        private int user_id;
        private String nick_name;
        private String header_pic;
        private String apply_image;
        private String create_time;
        private int status;

        public String getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_pic() {
            return header_pic;
        }

        public String getApply_image() {
            return apply_image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so an entry can be updated in place after it is
         * loaded.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
