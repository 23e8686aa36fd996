/*
 * View contract that receives an ApplyBean through getSuccess and a backoutApply notification with
 * no arguments.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.ApplyBean;
import com.base.library.activity.base.view.BaseView;

public interface MyShengqingView extends BaseView {
    public void getSuccess(ApplyBean bean);
    public  void backoutApply();
}
