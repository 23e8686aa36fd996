/*
 * A reply envelope with a string data and a public image_url, both set by Gson.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;

public class UploadBean extends GsonBaseProtocol {
    public String image_url;
    private String data;

    public String getData() {
        return data;
    }
}
