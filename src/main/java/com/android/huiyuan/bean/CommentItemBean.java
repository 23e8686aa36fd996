/*
 * Response holding a list of comments. Each has the author's int id and avatar, the text, and a
 * creation time kept as the string sent. getData returns null when the data key is missing.
 */
package com.android.huiyuan.bean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class CommentItemBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int user_id;
        private String header_pic;
        private String content;
        private String create_time;

        public int getUser_id() {
            return user_id;
        }

        public String getHeader_pic() {
            return header_pic;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
