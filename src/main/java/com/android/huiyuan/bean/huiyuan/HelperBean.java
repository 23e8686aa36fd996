/*
 * A reply envelope whose data is a list of entries, each with an int id, an image and three more
 * strings: releasetime, short_title and topic_title.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class HelperBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String image;
        /**
         * releasetime comes as text and is returned as is, unparsed.
         */
        private String releasetime;
        /**
         * The two title fields match reply keys that contain underscores, so renaming them would
         * break Gson's mapping.
         */
        private String short_title;
        private String topic_title;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public String getShort_title() {
            return short_title;
        }

        public String getTopic_title() {
            return topic_title;
        }
    }
}
