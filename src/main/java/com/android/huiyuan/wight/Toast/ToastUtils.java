/*
 * Static helpers that create and show a system toast with the long or short duration. Each call
 * makes a new toast, and none is kept or cancelled.
 */
package com.android.huiyuan.wight.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** 同 showLongToast（调用方的写法） */
    public static void showLonToast(Context context, String text) {
        showLongToast(context, text);
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
