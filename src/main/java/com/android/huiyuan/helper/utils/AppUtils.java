/*
 * Builds a label that starts with a red asterisk by parsing a small HTML font snippet.
 */
package com.android.huiyuan.helper.utils;

import android.text.Html;

public class AppUtils {
    public static CharSequence getMustFillText(String text){
        return Html.fromHtml("<font color=\"#FF5555\">*</font>" + text);
    }
}
