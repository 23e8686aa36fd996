/*
 * A reply envelope holding one object with an image string and a content string, both set only by
 * Gson through the field names.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class InvitationBean extends GsonBaseProtocol {
    /**
     * Stays null when the reply carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;
        private String content;

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }
    }
}
