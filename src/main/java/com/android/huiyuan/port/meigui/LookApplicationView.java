/*
 * View contract that receives an ApplyBean through getSuccess; MyShengqingView takes the same bean
 * type.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.ApplyBean;
import com.base.library.activity.base.view.BaseView;

public interface LookApplicationView extends BaseView {
    public void  getSuccess(ApplyBean bean);
}
