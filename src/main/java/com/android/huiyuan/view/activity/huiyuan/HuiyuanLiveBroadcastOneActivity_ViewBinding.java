/*
 * Copies each bound view of HuiyuanLiveBroadcastOneActivity into its field by looking it up by id
 * under a root view, and nulls those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanLiveBroadcastOneActivity_ViewBinding implements Unbinder {
  private HuiyuanLiveBroadcastOneActivity target;

  @UiThread
  public HuiyuanLiveBroadcastOneActivity_ViewBinding(HuiyuanLiveBroadcastOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanLiveBroadcastOneActivity_ViewBinding(HuiyuanLiveBroadcastOneActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view has a different type, so a
    // layout missing any of these nine views fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Can run only once for each binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    HuiyuanLiveBroadcastOneActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
  }
}
