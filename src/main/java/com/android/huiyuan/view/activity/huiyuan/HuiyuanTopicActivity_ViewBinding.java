/*
 * Binds the topic activity's view fields to views found by id and clears them again on unbind. The
 * two-argument constructor looks up each of the ten fields in the given root view; the
 * one-argument form uses the activity window's decor view as that root. unbind nulls the same ten
 * fields and drops the target reference.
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
import com.android.huiyuan.wight.MovableView;

public class HuiyuanTopicActivity_ViewBinding implements Unbinder {
    private HuiyuanTopicActivity target;

    @UiThread
    public HuiyuanTopicActivity_ViewBinding(HuiyuanTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyuanTopicActivity_ViewBinding(HuiyuanTopicActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a layout lacking one of these ids, or holding
        // another view type under it, fails here with the field's name in the message.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right,"field 'mToolbarSearchRight'", ImageView.class);
        target.mMovableView = Utils.findRequiredViewAsType(source, R.id.movableView,"field 'mMovableView'", MovableView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout,"field 'mConstraintLayout'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanTopicActivity target = this.target;
        // The target is dropped on the first call, so a second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity give up its references to the view tree once
        // unbound.
        target.mToolbarSubtitle = null;
        target.mLeftImgToolbar = null;
        target.mToolbarTitle = null;
        target.mToolbarComp = null;
        target.mToolbarSearch = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mToolbarSearchRight = null;
        target.mMovableView = null;
        target.mConstraintLayout = null;

    }
}
