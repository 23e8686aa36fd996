package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

/*
 补充资料
 */
public interface CompleteMaterialView extends BaseView {
}
