/*
 * Butter Knife view binding for HuiyuanMyDynamicFramgent: the constructor finds three views in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanMyDynamicFramgent_ViewBinding implements Unbinder {
    private HuiyuanMyDynamicFramgent target;

    @UiThread
    public HuiyuanMyDynamicFramgent_ViewBinding(HuiyuanMyDynamicFramgent target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view id is missing from the layout, so layout
        // changes must keep these three ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView'", RecyclerView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", LinearLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanMyDynamicFramgent target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets the check above detect a repeated unbind.
        this.target = null;

        target.mRecyclerView = null;
        target.mConstraintLayout = null;
        target.mRefreshView = null;
    }
}
