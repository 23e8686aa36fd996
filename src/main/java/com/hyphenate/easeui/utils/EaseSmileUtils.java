/*
 * Wraps a message's text in a Spannable with no changes, so chat rows can set it as spannable
 * text.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * 表情文字。本应用没有表情图片，文字原样作为 Spannable 返回。
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
