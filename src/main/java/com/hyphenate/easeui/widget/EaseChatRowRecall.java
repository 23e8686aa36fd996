/*
 * A chat row for recalled messages that adds nothing of its own. It inherits every step of
 * EaseChatRowHint, so it looks exactly like a hint row.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 撤回消息留下的提示，与提示消息一样显示。
 */
public class EaseChatRowRecall extends EaseChatRowHint {

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
