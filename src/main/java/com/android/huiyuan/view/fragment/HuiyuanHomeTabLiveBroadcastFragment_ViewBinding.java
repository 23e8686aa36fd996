/*
 * Binds a HuiyuanHomeTabLiveBroadcastFragment's toolbar, list, refresh and movable views from a
 * root view, and routes clicks on the movable view to the fragment's movableView method. The
 * constructor assigns every field from required lookups under source, which throw when an id is
 * missing. Only the movable view is kept in a private field, so unbind can detach its listener
 * after nulling all fields. unbind can run once; a second call throws.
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
import com.android.huiyuan.wight.MovableViewTwo;

public class HuiyuanHomeTabLiveBroadcastFragment_ViewBinding implements Unbinder {
  private HuiyuanHomeTabLiveBroadcastFragment target;

  /**
   * The movable view, kept only so unbind can clear the click listener set in the constructor.
   */
  private View view2131296889;

  @UiThread
  public HuiyuanHomeTabLiveBroadcastFragment_ViewBinding(
      final HuiyuanHomeTabLiveBroadcastFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar views get no click handlers here, unlike the home-tab binding, so tapping them
    // does nothing through this class.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    // The lookup and the cast are done separately because the same view is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.movableView, "field 'mMovableView' and method 'movableView'");
    target.mMovableView = Utils.castView(view, R.id.movableView, "field 'mMovableView'", MovableViewTwo.class);
    view2131296889 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps opens at most one
    // movableView dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.movableView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanHomeTabLiveBroadcastFragment target = this.target;
    // Clearing this.target first turns a repeated unbind into an IllegalStateException instead of
    // a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mToolbarSearchRight = null;
    target.mRefreshView = null;
    target.mMovableView = null;

    // Detaching the listener removes the anonymous class's reference to the fragment held by the
    // view.
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
