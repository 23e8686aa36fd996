/*
 * Small helpers: sizing a placeholder view to the status bar height, reading trimmed EditText
 * text, and bounds-checked list access.
 */
package com.base.library.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

/**
 * 描述：常用方法
 */
public class CommonUtil {

    /**
     * 把占位 View 的高度设成状态栏高度
     */
    public static void setStatusHight(Activity activity, View view) {
        // Requires the view to already have layout params; they are edited in place and set back.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    /**
     * 输入框的文字（去掉首尾空白）
     */
    public static String getTextString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 越界或列表为 null 时返回 null
     */
    public static <T> T getListItem(List<T> list, int position) {
        // Example: for a list of 3, position 3 or -1 gives null, and position 2 gives the last
        // item.
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }
}
