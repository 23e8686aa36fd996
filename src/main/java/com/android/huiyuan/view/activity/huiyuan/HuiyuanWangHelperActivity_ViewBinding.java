/*
 * Looks up the three views HuiyuanWangHelperActivity uses by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument one searches any given root. Each lookup is required, so a missing id or
 * a view of the wrong type fails when binding.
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
 * Binds HuiyuanWangHelperActivity's title, refresh layout and list; there are no click bindings.
 */
public class HuiyuanWangHelperActivity_ViewBinding implements Unbinder {
  private HuiyuanWangHelperActivity target;

  @UiThread
  public HuiyuanWangHelperActivity_ViewBinding(HuiyuanWangHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanWangHelperActivity_ViewBinding(HuiyuanWangHelperActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.helper_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.helper_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanWangHelperActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mToolbarTitle = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
