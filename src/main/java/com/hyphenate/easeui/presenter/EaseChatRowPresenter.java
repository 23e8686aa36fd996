/*
 * Template for building chat rows: createChatRow gets the row from the subclass through
 * onCreateChatRow, then, for received messages only, runs the handleReceiveMessage hook, which
 * does nothing unless overridden.
 */
package com.hyphenate.easeui.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 一类消息的显示：为消息建一行，并处理收到的消息。子类决定用哪种行。
 */
public abstract class EaseChatRowPresenter {

    /**
     * 消息列表的 adapter 为 position 处的消息取行时调用
     */
    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRow chatRow = onCreateChatRow(cxt, message, position, adapter);
        // The hook runs each time a new row is built for a received message, so it must allow
        // repeat calls; rows that EaseChatFragment recycles skip it.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
        return chatRow;
    }

    /**
     * 收到的消息显示时的处理；只显示的消息不需要处理
     */
    protected void handleReceiveMessage(EMMessage message) {
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);
}
