package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

/*
 私信
 */
public  interface PrivateView extends BaseView {
    //修改成功
    public void success();
}
