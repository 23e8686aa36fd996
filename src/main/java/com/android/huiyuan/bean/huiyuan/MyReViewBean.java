/*
 * Response whose data is a ReviewBean nested in OfflineBean.DataBean, reusing that type instead of
 * declaring its own.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;

public class MyReViewBean extends GsonBaseProtocol {

    private OfflineBean.DataBean.ReviewBean data;

    public OfflineBean.DataBean.ReviewBean getData() {
        return data;
    }

    public void setData(OfflineBean.DataBean.ReviewBean data) {
        this.data = data;
    }
}
