/*
 * A chat row that shows MyRow's text bubble with the platform call icon drawn to the left of the
 * text.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 语音通话记录：文字气泡前加电话图标。
 */
public class ChatRowVoiceCall extends MyRow {

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        super.onInflateView();
        // Only the left slot is used, and the icon's intrinsic bounds mean it needs no explicit
        // size.
        contentView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.sym_action_call, 0, 0, 0);
        contentView.setCompoundDrawablePadding(dp(5));
    }
}
