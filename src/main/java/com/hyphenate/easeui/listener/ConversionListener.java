/*
 * Callbacks raised with a view and its conversation, one per list action.
 */
package com.hyphenate.easeui.listener;

import android.view.View;

import com.hyphenate.chat.EMConversation;

public interface ConversionListener {
    void AttentionOnItemClick(View view, EMConversation position);

    void DeleteOnIitemClick(View view, EMConversation position);
}
