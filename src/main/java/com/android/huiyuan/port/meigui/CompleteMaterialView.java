package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.login.LoginBean;
import com.base.library.activity.base.view.BaseView;

/*
 补充资料
 */
public interface CompleteMaterialView extends BaseView {
    /** 资料详情：UpdateMaterialActivity 显示它 */
    default void getUserDeatilSuccess(LoginBean loginBean) {
    }
}
