package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

/*
 认证
 */
public interface CertificationCenterView extends BaseView {
    //判断实名
    void checkReal();
}
