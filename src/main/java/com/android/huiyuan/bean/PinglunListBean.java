/*
 * A reply envelope whose data is one DatingListBean.DataBean.CommentBean, filled by Gson along
 * with code and msg.
 */
package com.android.huiyuan.bean;

import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.base.library.net.GsonBaseProtocol;

public class PinglunListBean extends GsonBaseProtocol {
    private DatingListBean.DataBean.CommentBean data;

    public DatingListBean.DataBean.CommentBean getData() {
        return data;
    }
}
