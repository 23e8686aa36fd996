/*
 * Rebuilds the whole row from position 0 on every layout pass and never scrolls. The first item
 * that passes the right edge is recycled and ends the loop, so later items are not tried.
 */
package com.android.huiyuan.adapter.layoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 横向叠放：每一项从左到右排开，后一项压住前一项的三分之一；放不下的项不显示。
 */
public class StackHorizontalLayoutManager extends RecyclerView.LayoutManager {

    public StackHorizontalLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // An unspecified width means there is no right bound, so every item is placed.
        int right = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            // The first item is placed even when it is wider than the space.
            if (i > 0 && left + w > right) {
                removeAndRecycleView(view, recycler);
                break;
            }
            layoutDecorated(view, left, top, left + w, top + getDecoratedMeasuredHeight(view));
            // A 90 px item moves the next start 60 px to the right, overlapping it by 30 px.
            // Integer division makes a 100 px item advance 66 px.
            left += w * 2 / 3;
        }
    }
}
