/*
 * Swaps the view that fills a target view's slot in its parent for a loading, empty, error or
 * caller-supplied view, and swaps it back. Each show method builds its state view from code on
 * first use and reuses it afterwards, then calls showLayout. showLayout replaces whichever view
 * currently holds the slot, keeps the same child index and the target's layout params, and records
 * the view type. The target must already have a parent, or every call does nothing and the type
 * stays unchanged. showEmpty only replaces the loading view unless forced.
 */
package com.base.library.util.loding;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 描述：页面状态切换。在目标 View 所在的位置换上加载中、空、错误或任意 View，restore 换回原来的。
 * 三个状态 View 用代码建。视图类型：1 原始，2 加载中，3 空，4 错误，5 自定义。
 */
public class VaryViewHelperController {
    public static final int TYPE_ORIGINAL = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_ERROR = 4;
    public static final int TYPE_CUSTOM = 5;

    private final View targetView;
    private View currentView;
    /**
     * Tracks which kind of view is shown; showEmpty's non-forced case reads it.
     */
    private int currViewType = TYPE_ORIGINAL;
    private LinearLayout loadingView;
    private TextView loadingText;
    private TextView emptyView;
    private TextView errorView;

    public VaryViewHelperController(View view) {
        targetView = view;
        // currentView always names the view now in the slot; it starts as the target itself.
        currentView = view;
    }

    public void showLoading(String msg) {
        // The loading view is built once: a vertical, centred spinner above a text line; later
        // calls only change the text.
        if (loadingView == null) {
            Context context = targetView.getContext();
            loadingView = new LinearLayout(context);
            loadingView.setOrientation(LinearLayout.VERTICAL);
            loadingView.setGravity(Gravity.CENTER);
            loadingView.addView(new ProgressBar(context));
            loadingText = newText();
            loadingView.addView(loadingText);
        }
        loadingText.setText(msg);
        showLayout(loadingView, TYPE_LOADING);
    }

    /**
     * force 为 false 时只替换加载中视图，其它状态下不变
     */
    public void showEmpty(String msg, View.OnClickListener onClickListener, boolean force) {
        // Example: after showLoading, showEmpty(msg, l, false) swaps in the empty view, but while
        // the error view shows, the same call returns at once.
        if (!force && currViewType != TYPE_LOADING) {
            return;
        }
        if (emptyView == null) {
            emptyView = newText();
        }
        // A null msg falls back to the default text; the listener is replaced on each call, and
        // null removes it.
        emptyView.setText(msg == null ? "暂无数据" : msg);
        emptyView.setOnClickListener(onClickListener);
        showLayout(emptyView, TYPE_EMPTY);
    }

    public void showError(View.OnClickListener onClickListener) {
        if (errorView == null) {
            errorView = newText();
            // The error text is set once when the view is built; only the click listener changes
            // per call.
            errorView.setText("加载失败，点击重试");
        }
        errorView.setOnClickListener(onClickListener);
        showLayout(errorView, TYPE_ERROR);
    }

    public void showView(View view) {
        showLayout(view, TYPE_CUSTOM);
    }

    public void restore() {
        showLayout(targetView, TYPE_ORIGINAL);
    }

    public int getCurrViewType() {
        return currViewType;
    }

    private TextView newText() {
        TextView textView = new TextView(targetView.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        return textView;
    }

    /**
     * 用 view 占住当前显示的 View 的位置和布局参数；目标 View 还没有父布局时什么也不做
     */
    private void showLayout(View view, int type) {
        // The parent is looked up through the view now shown, because the target has already been
        // removed from the parent once another view is swapped in.
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        // Showing the view already in place skips removal and re-adding and only updates the type.
        if (view != currentView) {
            int index = parent.indexOfChild(currentView);
            // The target's params are reused so every state view is sized and placed like the
            // original.
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            // A view that still has a parent cannot be added, so a custom view is first detached
            // from wherever it sits.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Removing and then adding at the same index keeps the sibling order unchanged.
            parent.removeViewAt(index);
            parent.addView(view, index, params);
            currentView = view;
        }
        currViewType = type;
    }
}
