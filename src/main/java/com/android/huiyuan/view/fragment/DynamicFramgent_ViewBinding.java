/*
 * Connects the fragment's four view fields to views in its inflated layout by id, and clears them
 * again on unbind. Each lookup throws if the id is missing or the view has a different type, so
 * the layout must contain all four. unbind may run only once.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class DynamicFramgent_ViewBinding implements Unbinder {
  private DynamicFramgent target;

  @UiThread
  public DynamicFramgent_ViewBinding(DynamicFramgent target, View source) {
    this.target = target;

    // The constraintLayout id is looked up as a LinearLayout here, matching the field's type.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", LinearLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeArea = Utils.findRequiredViewAsType(source, R.id.relative_area, "field 'mRelativeArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFramgent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.mConstraintLayout = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mRelativeArea = null;
  }
}
