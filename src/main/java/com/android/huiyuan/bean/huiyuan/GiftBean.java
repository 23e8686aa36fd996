/*
 * A reply envelope whose data is a list of items, each carrying one image string.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class GiftBean extends GsonBaseProtocol {
    /**
     * Null rather than empty when the reply has no data array.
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
