/*
 * Binds a HuiyuanHomeTabHomeFragment's view fields to views found under a root view, and later
 * releases them. The constructor looks up each required id under source, casts the view to the
 * field's type and assigns it to the target. It also attaches click handlers to the subtitle and
 * search views and keeps those two views in private fields so unbind can detach the handlers.
 * unbind works once per instance; a second call throws.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanHomeTabHomeFragment_ViewBinding implements Unbinder {
  private HuiyuanHomeTabHomeFragment target;

  /**
   * Holds the toolbar_subtitle view so unbind can remove the click listener that the constructor
   * attached to it.
   */
  private View view2131297538;

  /**
   * Holds the toolbar_search view so unbind can detach its click listener.
   */
  private View view2131297536;

  @UiThread
  public HuiyuanHomeTabHomeFragment_ViewBinding(final HuiyuanHomeTabHomeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle' and method 'onViewClicked'");
    target.mToolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    view2131297538 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one
    // burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'mToolbarSearch' and method 'toolbar_search'");
    target.mToolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbar_search();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanHomeTabHomeFragment target = this.target;
    // this.target is cleared before the fields are, so a repeated unbind fails here instead of
    // running on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep the fragment reachable.
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
  }
}
