/*
 * A reply envelope whose data is a list of items, each carrying only an image string.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class NoticeBean extends GsonBaseProtocol {
    /**
     * Null, not empty, when the reply has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
