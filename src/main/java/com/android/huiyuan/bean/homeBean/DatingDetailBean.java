/*
 * Single-post response whose data is one DatingListBean post, not a list.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;

public class DatingDetailBean extends GsonBaseProtocol {
    private DatingListBean.DataBean data;

    public DatingListBean.DataBean getData() {
        return data;
    }
}
