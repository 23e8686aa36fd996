/*
 * View contract whose success callback hands the implementer a LoginBean; CommentMessageView
 * inherits it.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.login.LoginBean;
import com.base.library.activity.base.view.BaseView;

public interface FriendDetailView extends BaseView {
    //获取数据
    public void success(LoginBean bean);

}
