/*
 * Binds the product-detail activity's nine view fields from a root view and sends taps on the buy
 * view to bugTv. The buy view gets only a listener, not a field. unbind nulls the fields, removes
 * that listener and drops the activity reference; it may run only once.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanGoodDetailActivity_ViewBinding implements Unbinder {
  private HuiyuanGoodDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View buyTvView;

  @UiThread
  public HuiyuanGoodDetailActivity_ViewBinding(HuiyuanGoodDetailActivity target) {
    // Defaults to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanGoodDetailActivity_ViewBinding(final HuiyuanGoodDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // The buy view is bound only for its click, so the error message names the method rather than
    // a field.
    view = Utils.findRequiredView(source, R.id.buy_tv, "method 'bugTv'");
    buyTvView = view;
    // Debouncing drops repeated taps, which limits duplicate createOrder calls from fast double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bugTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanGoodDetailActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mConstraintLayout = null;

    // Clearing the listener removes the view's last link to the activity through the anonymous
    // class.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
