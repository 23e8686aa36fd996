/*
 * A reply envelope whose data has the shape of one CommentListBean.DataBean entry.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;

public class CommentSuccessBean extends GsonBaseProtocol {
    private CommentListBean.DataBean data;

    public CommentListBean.DataBean getData() {
        return data;
    }
}
