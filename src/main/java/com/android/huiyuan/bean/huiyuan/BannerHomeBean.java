/*
 * A reply envelope whose data is a list of entries, each pairing an image string with an int
 * jumpType.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class BannerHomeBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;
        /**
         * jumpType reads 0 when an entry leaves it out.
         */
        private int jumpType;

        public String getImage() {
            return image;
        }

        public int getJumpType() {
            return jumpType;
        }
    }
}
