/*
 * View contract in which myDatingSuccess delivers a whole DatingListBean, whose DataBean entries
 * DynamicOnListener handles.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.base.library.activity.base.view.BaseView;

public interface MyDynamicView extends BaseView {
    public void myDatingSuccess(DatingListBean bean);
}
