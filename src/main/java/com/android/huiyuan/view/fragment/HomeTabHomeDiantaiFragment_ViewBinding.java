/*
 * Looks up each view the fragment needs in the given layout by id and stores it, cast to its type,
 * in a field of the target fragment. The three text views tv_1, tv_2 and tv_3 also get a debounced
 * click listener that forwards to the fragment's onViewClicked. The binding keeps the fragment and
 * those three views so unbind can null the fragment's fields and detach the listeners. Unbind may
 * run only once, because it clears the target and a second call then throws.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HomeTabHomeDiantaiFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private HomeTabHomeDiantaiFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the next two
   * fields.
   */
  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  /**
   * Every lookup here is required, so a missing id or a view of another type fails at bind time,
   * with the quoted description naming the field or method involved.
   */
  @UiThread
  public HomeTabHomeDiantaiFragment_ViewBinding(final HomeTabHomeDiantaiFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGuangboRecyclerview = Utils.findRequiredViewAsType(source, R.id.guangbo_recyclerview, "field 'mGuangboRecyclerview'", RecyclerView.class);
    target.mLlShaixuan = Utils.findRequiredViewAsType(source, R.id.ll_shaixuan, "field 'mLlShaixuan'", LinearLayout.class);
    // One lookup serves both the field and the listener, which is why the description names both
    // the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    tv1ClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once; the view that was clicked is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv_3, "field 'mTv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
  }

  /**
   * Reads the target into a local first so the field can be cleared before the fragment's fields
   * are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTabHomeDiantaiFragment target = this.target;
    // A second unbind, or an unbind after a failed bind, finds no target and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mGuangboRecyclerview = null;
    target.mLlShaixuan = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mHintTv = null;
    target.mRefreshView = null;
    target.mRootLayout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it.
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
  }
}
