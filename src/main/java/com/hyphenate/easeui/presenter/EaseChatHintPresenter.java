/*
 * Gives hint messages their row view: onCreateChatRow, its single override of
 * EaseChatRowPresenter, builds an EaseChatRowHint from the given context, message, list position
 * and adapter.
 */
package com.hyphenate.easeui.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatRowHint;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatHintPresenter extends EaseChatRowPresenter{

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowHint(cxt, message, position, adapter);
    }
}
