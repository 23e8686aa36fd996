/*
 * Chat view contract that receives a UserInfoBean and a boolean outcome from sendMessageResult.
 */
package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;
import com.hyphenate.easeui.domain.UserInfoBean;

public interface ChatView extends BaseView {
    public void getSuccess(UserInfoBean bean);
    public void sendMessageResult(boolean result);
}
