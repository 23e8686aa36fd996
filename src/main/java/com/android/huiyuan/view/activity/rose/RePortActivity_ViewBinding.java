/*
 * Assigns the nine views of RePortActivity's layout to the activity's fields and clears them again
 * on unbind; no listeners are set here, because the activity attaches its own in code. The
 * one-argument constructor searches the window's decor view, and each lookup throws, naming the
 * field, if its id is missing or the view has the wrong type.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class RePortActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind.
     */
    private RePortActivity target;

    @UiThread
    public RePortActivity_ViewBinding(RePortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RePortActivity_ViewBinding(RePortActivity target, View source) {
        this.target = target;

        target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mShuominTv = Utils.findRequiredViewAsType(source, R.id.shuomin_tv, "field 'mShuominTv'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RePortActivity target = this.target;
        // unbind works once: target is nulled below, so a repeat call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the activity's fields lets the views be released with the layout even while
            // the activity object lives on.
            this.target = null;
            target.mStatus = null;
            target.mToolbarSubtitle = null;
            target.mLeftImgToolbar = null;
            target.mToolbarTitle = null;
            target.mToolbarComp = null;
            target.mToolbarSearch = null;
            target.mToolbar = null;
            target.mRecyclerView = null;
            target.mShuominTv = null;
        }
    }
}
