/*
 * Extends FriendDetailView, so implementers must also handle success(LoginBean) alongside
 * getMessageSuccess.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.CommentItemBean;

/*
 评论消息
 */
public interface CommentMessageView extends FriendDetailView {
    public void getMessageSuccess(CommentItemBean bean);
}
