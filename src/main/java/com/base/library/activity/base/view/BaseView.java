/*
 * Screen contract for switching page states (loading, empty, error with a click listener, or a
 * given view) and for restoring the content.
 */
package com.base.library.activity.base.view;

import android.view.View;

import com.base.library.mvp.view.IView;

/**
 * 描述：带页面加载状态（加载中、空、错误、还原）的界面
 */
public interface BaseView extends IView {
    void showPageLoading();

    void showPageEmpty(View.OnClickListener onClickListener);

    void showPageError(View.OnClickListener onClickListener);

    void showView(View view);

    void pageRestore();
}
