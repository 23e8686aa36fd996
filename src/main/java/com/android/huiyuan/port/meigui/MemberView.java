/*
 * View contract in which the implementer gets a GuardBean through getSuccess.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.GuardBean;
import com.base.library.activity.base.view.BaseView;

public interface MemberView extends BaseView {
    public void  getSuccess(GuardBean bean);
}
