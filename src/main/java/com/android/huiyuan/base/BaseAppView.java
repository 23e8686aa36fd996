/*
 * Declares the toolbar hooks that BaseAppActivity reads while it sets its content view.
 */
package com.android.huiyuan.base;

import com.base.library.activity.base.view.BaseView;

public interface BaseAppView extends BaseView {
    int getTopTitle();

    boolean hasSubTitle();

    boolean hasBackBotton();
}
