/*
 * Reports whether the display is wider than it is tall; equal width and height give false.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class SystemUtil {

    /** 屏幕宽大于高（横屏比例）时为 true */
    public static boolean getResolutionProportion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels > dm.heightPixels;
    }
}
