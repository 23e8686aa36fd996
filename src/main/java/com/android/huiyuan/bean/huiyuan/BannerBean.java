/*
 * A reply envelope with one object holding a list of image strings.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class BannerBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null rather than empty when the reply has no images key.
         */
        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
