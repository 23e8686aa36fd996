/*
 * Gives voice call messages their row view: onCreateChatRow, its single override of
 * EaseChatRowPresenter, builds a ChatRowVoiceCall from the given context, message, list position
 * and adapter.
 */
package com.hyphenate.easeui.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.ChatRowVoiceCall;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowVoiceCall(cxt, message, position, adapter);
    }
}
