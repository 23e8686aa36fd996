/*
 * A LinearLayoutManager that adds nothing, so it lays out items vertically, the default
 * orientation.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 纵向列表的 LayoutManager。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
