/*
 * Shows toasts: both showToast overloads use the application context from MyApplication with a
 * short duration, so callers need no Context, while show takes the caller's context and duration.
 */
package com.base.library.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.base.library.net.MyApplication;

/**
 * 描述：吐司
 */
public class ToastUtil {

    public static void showToast(@StringRes int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, @StringRes int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
