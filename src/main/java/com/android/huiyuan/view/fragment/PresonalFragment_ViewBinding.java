/*
 * Connects PresonalFragment's three view fields to views inside a given root view, and clears them
 * again. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind nulls the fields and the stored target, so a second unbind throws.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class PresonalFragment_ViewBinding implements Unbinder {
  private PresonalFragment target;

  @UiThread
  public PresonalFragment_ViewBinding(PresonalFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mRootLayout = null;
  }
}
