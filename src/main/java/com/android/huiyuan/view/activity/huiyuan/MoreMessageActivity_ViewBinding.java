/*
 * Looks up the title, refresh layout and list of MoreMessageActivity by id, stores them in its
 * fields, and clears them on unbind. The one-argument constructor searches the activity's decor
 * view, and the other searches a given root. Every lookup is required, so a missing id or a view
 * of the wrong type fails at bind time.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds MoreMessageActivity's title, refresh layout and list; there are no click bindings.
 */
public class MoreMessageActivity_ViewBinding implements Unbinder {
  private MoreMessageActivity target;

  @UiThread
  public MoreMessageActivity_ViewBinding(MoreMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMessageActivity_ViewBinding(MoreMessageActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.more_message_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_message_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMessageActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views.
    target.mToolbarTitle = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
