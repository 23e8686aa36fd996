/*
 * Binds the views of HuiyuanPingbiListActivity to its fields and unbinds them. The constructor
 * looks up each view by id in a source view and assigns it to the matching field. unbind clears
 * those fields and can run once per binding.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanPingbiListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, and that null is how a second unbind is
     * detected.
     */
    private HuiyuanPingbiListActivity target;

    @UiThread
    public HuiyuanPingbiListActivity_ViewBinding(HuiyuanPingbiListActivity target) {
        // With no source given, the window's decor view is searched, so every id must appear
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyuanPingbiListActivity_ViewBinding(HuiyuanPingbiListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
        // field name only labels the error thrown when the view is missing or has the wrong type.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanPingbiListActivity target = this.target;
        // A second unbind fails loudly here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.mToolbarSubtitle = null;
        target.mLeftImgToolbar = null;
        target.mToolbarTitle = null;
        target.mToolbarComp = null;
        target.mToolbarSearch = null;
        target.mToolbarSearchRight = null;
        target.mToolbar = null;
        target.mRecyclerview = null;
        target.mRootLayout = null;
    }
}
