/*
 * Click callbacks for one DatingListBean.DataBean record, which every method receives; only
 * time_tv is also passed the View that was clicked.
 */
package com.android.huiyuan.port.meigui;

import android.view.View;

import com.android.huiyuan.bean.homeBean.DatingListBean;

public interface DynamicOnListener {
    //点赞的点击事件
    void dianzan_ll(DatingListBean.DataBean bean);
    //评论点击事件
    void pinglun_ll(DatingListBean.DataBean bean);
    //我要抱名
    void woyao_baomin_ll(DatingListBean.DataBean bean);
    void banner_image(DatingListBean.DataBean bean);
    void time_tv(DatingListBean.DataBean bean, View view);

}
