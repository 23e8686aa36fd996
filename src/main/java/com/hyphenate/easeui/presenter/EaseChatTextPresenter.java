/*
 * Text message rows: showing a received, unread text message marks it read in its conversation.
 */
package com.hyphenate.easeui.presenter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * 文字消息：收到的文字消息显示出来即标为已读。
 */
public abstract class EaseChatTextPresenter extends EaseChatRowPresenter {

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        if (message.isUnread()) {
            // The message is marked only when its conversation is found; otherwise it stays
            // unread.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
            if (conversation != null) {
                conversation.markMessageAsRead(message.getMsgId());
            }
        }
    }
}
