/*
 * A chat row that shows the message text at 40 sp with no bubble background, aligned right for
 * sent messages and left for received ones.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.TypedValue;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 大表情：没有表情图片，文字以大号字显示，不加气泡。
 */
public class EaseChatRowBigExpression extends EaseChatRow {

    public EaseChatRowBigExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only the size changes; the padding and default colours the base row gave stay.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(getMessageText());
        alignByDirection();
    }
}
