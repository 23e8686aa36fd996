/*
 * Fills DatingTypeActivity's toolbar, list, refresh, container and hint fields from a view tree.
 * Clicks on toolbar_comp, tv_1 to tv_3 and tv_fabu all go to one onViewClicked handler. Lookups
 * run in order, and the first missing or mistyped view stops construction with an exception naming
 * its field, while fields bound before it stay set. unbind reverses the work: it nulls the
 * thirteen view fields, then removes the five click listeners.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds the views and click handlers of DatingTypeActivity and clears them in unbind.
 * Written by hand in the generated style: no annotation processor runs in this build.
 */
public class DatingTypeActivity_ViewBinding implements Unbinder {
  private DatingTypeActivity target;

  /**
   * Each of these five fields holds one clickable view found below, so unbind can detach its
   * listener after the activity's own field is nulled.
   */
  private View view2131296916;
  private View view2131296920;
  private View view2131296921;
  private View view2131296922;
  private View view2131296935;

  @UiThread
  public DatingTypeActivity_ViewBinding(DatingTypeActivity target) {
    // Convenience form that binds against the activity's decor view, which covers everything the
    // activity set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingTypeActivity_ViewBinding(final DatingTypeActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view class under the status id is accepted.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_comp, "field 'mToolbarComp' and method 'onViewClicked'");
    target.mToolbarComp = Utils.castView(view, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    view2131296916 = view;
    // Every listener forwards the clicked view to the same onViewClicked;
    // DebouncingOnClickListener drops a repeated click that comes before the main thread has
    // handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
    // tv_1 to tv_3 follow the same pattern: find, cast to TextView, remember for unbind, then
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv_3, "field 'mTv3'", TextView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlShaixuan = Utils.findRequiredViewAsType(source, R.id.ll_shaixuan, "field 'mLlShaixuan'", LinearLayout.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'mTvFabu' and method 'onViewClicked'");
    target.mTvFabu = Utils.castView(view, R.id.tv_fabu, "field 'mTvFabu'", TextView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingTypeActivity target = this.target;
    // Clearing target first makes a second call fail here instead of dereferencing fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mRootLayout = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mLlShaixuan = null;
    target.mHintTv = null;
    target.mTvFabu = null;

    // The remembered views still hold their listeners after the fields are nulled; removing them
    // stops any later click from calling into the unbound activity.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
