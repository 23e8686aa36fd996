/*
 * View contract in which the implementer gets a DatingMessageBean through its single getSuccess
 * callback.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.DatingMessageBean;
import com.base.library.activity.base.view.BaseView;

public interface DatingMessageView extends BaseView {
    public void getSuccess(DatingMessageBean bean);
}
