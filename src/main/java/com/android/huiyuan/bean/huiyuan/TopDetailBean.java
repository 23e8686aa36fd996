/*
 * Holds one DataBean with a banner image and content as Strings, and count and attention as ints;
 * the ints read 0 when never filled, so a 0 cannot show whether the value was missing.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class TopDetailBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String banner_image;
        private String content;
        private int count;
        private int attention;

        public String getBanner_image() {
            return banner_image;
        }

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public int getAttention() {
            return attention;
        }
    }
}
