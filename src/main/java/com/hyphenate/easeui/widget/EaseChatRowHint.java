/*
 * A chat row that shows a message's text in small grey type, centred on a light grey background,
 * whichever direction the message has.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 提示消息：居中的灰色小字。
 */
public class EaseChatRowHint extends EaseChatRow {

    public EaseChatRowHint(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        ((LinearLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentView.setTextColor(Color.GRAY);
        // The style is set once here; onSetUpView only replaces the text, so a row given another
        // message keeps this look.
        contentView.setBackgroundColor(0xFFE8E8E8);
    }

    @Override
    protected void onSetUpView() {
        // alignByDirection is not called, so the centring set at inflation is never overwritten.
        contentView.setText(getMessageText());
    }
}
