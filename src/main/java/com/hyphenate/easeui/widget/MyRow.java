/*
 * The plain chat text bubble: the text passes through EaseSmileUtils, and the background colour
 * and the side the bubble sits on follow whether the message was sent or received.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 文字气泡：发出的靠右、绿底，收到的靠左、白底。
 */
public class MyRow extends EaseChatRow {

    public MyRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.BLACK);
        // Caps the bubble at 240 dp so long messages wrap instead of stretching across the row.
        contentView.setMaxWidth(dp(240));
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseSmileUtils.getSmiledText(context, getMessageText()), TextView.BufferType.SPANNABLE);
        // The colour is chosen in setUpView, not at inflation, because setUpView can be called
        // again with a message of the other direction.
        contentView.setBackgroundColor(message.direct() == EMMessage.Direct.SEND ? 0xFFA0E759 : Color.WHITE);
        alignByDirection();
    }
}
