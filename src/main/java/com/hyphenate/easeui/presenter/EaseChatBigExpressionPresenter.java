/*
 * Handles big-expression messages: it inherits the text presenter's behaviour but overrides
 * handleReceiveMessage with an empty body, so nothing runs on receipt, and onCreateChatRow builds
 * an EaseChatRowBigExpression.
 */
package com.hyphenate.easeui.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowBigExpression;

public class EaseChatBigExpressionPresenter extends EaseChatTextPresenter {
    //todo 这里不需要处理消息事件
    @Override
    protected void handleReceiveMessage(EMMessage message) {
    }

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowBigExpression(cxt, message, position, adapter);
    }
}
