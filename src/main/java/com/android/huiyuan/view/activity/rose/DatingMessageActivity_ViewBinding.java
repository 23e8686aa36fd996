/*
 * Binds the view fields of a DatingMessageActivity to views found under a root view, and clears
 * them again in unbind. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor looks up each id under source and casts the view to the field's type.
 * ButterKnife's required lookups throw if an id is missing, and the quoted field name appears in
 * that error. unbind may run only once per binding.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class DatingMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, which is what
   * unbind checks.
   */
  private DatingMessageActivity target;

  @UiThread
  public DatingMessageActivity_ViewBinding(DatingMessageActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingMessageActivity_ViewBinding(DatingMessageActivity target, View source) {
    this.target = target;

    // Kept as a plain View because no type is requested; every other lookup also checks the view's
    // class.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingMessageActivity target = this.target;
    // A second unbind ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding these views after unbind.
    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mRootLayout = null;
  }
}
