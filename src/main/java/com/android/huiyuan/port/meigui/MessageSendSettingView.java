/*
 * View contract with one callback, getMessage, that hands the implementer a MessageBean.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.MessageBean;
import com.base.library.activity.base.view.BaseView;

public interface MessageSendSettingView extends BaseView {
    public void getMessage(MessageBean bean);
}
