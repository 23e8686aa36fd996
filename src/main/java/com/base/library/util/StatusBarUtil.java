/*
 * Status bar helpers that change window flags and decor view visibility flags, plus a lookup of
 * the status bar height from the system dimen resource. setTransparentForWindow and darkMode both
 * OR into the existing visibility flags, so they can be combined in either order.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，布局延伸到状态栏下面（页面自己用占位 View 或 padding 让开）
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it takes precedence over setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor needs API 21 and takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, as it is above.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void darkMode(Activity activity) {
        darkMode(activity, true);
    }

    /**
     * dark 为 true 时状态栏文字、图标为深色（浅色背景用），6.0 以下不支持
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is toggled; the other visibility bits are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 半透明状态栏
     */
    public static void setTranslucent(Window window, boolean on) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 给 View 顶部加上状态栏高度的 padding
     */
    public static void setPadding(Context context, View view) {
        // Adds to the existing top padding, so calling this twice doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimen is not found.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Gives the same result as getStatusBarHeight.
     */
    public static int getStatusBarHeight1(Context context) {
        return getStatusBarHeight(context);
    }
}
