/*
 * Gives messages their row view through onCreateChatRow, which builds a MyRow from the context,
 * message, list position and adapter the base presenter passes in.
 */
package com.hyphenate.easeui.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.MyRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatMyPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new MyRow(cxt, message, position, adapter);
    }
}
