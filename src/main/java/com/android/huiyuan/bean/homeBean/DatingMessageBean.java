/*
 * Holds a response whose data is a list of entries, each with an int id and strings for nick name,
 * header picture, content and create time.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class DatingMessageBean extends GsonBaseProtocol {
    /**
     * No setter or constructor writes this list, so it is filled only by reflection or
     * deserialization or stays null, and getData returns it unchecked.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String nick_name;
        private String header_pic;
        private String content;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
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
