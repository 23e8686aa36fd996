/*
 * Adds nothing to GridLayoutManager; its one constructor forwards the span count, orientation and
 * reverse flag unchanged.
 */
package com.android.huiyuan.adapter.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局；高为 wrap_content 时按全部行撑开（支持库的自动测量），放在可滚动的父布局里整表展开。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
