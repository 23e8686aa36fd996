/*
 * Wraps every match of Android's WEB_URL pattern in a URLSpan on a span builder copy of the text.
 */
package com.android.huiyuan.helper.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

public class UrlUtils {

    /** 把文字中的网址变成可点击的链接；null 当作空串 */
    public static CharSequence formatUrlString(String content) {
        SpannableStringBuilder sp = new SpannableStringBuilder(content == null ? "" : content);
        Matcher m = Patterns.WEB_URL.matcher(sp);
        while (m.find()) {
            String url = m.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the link out of the span.
            sp.setSpan(new URLSpan(url), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
