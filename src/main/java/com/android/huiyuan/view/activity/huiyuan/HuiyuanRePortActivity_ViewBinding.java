/*
 * Connects the report activity's layout views to its fields and routes taps on the submit button
 * to the activity's onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. unbind reverses both steps and may run only
 * once, after which every bound field of the activity is null.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.base.library.weight.ClearEditText;

public class HuiyuanRePortActivity_ViewBinding implements Unbinder {
  private HuiyuanRePortActivity target;

  /**
   * Keeps the submit button so unbind can detach its listener, which reaches the activity through
   * the captured target.
   */
  private View view2131297154;

  @UiThread
  public HuiyuanRePortActivity_ViewBinding(HuiyuanRePortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanRePortActivity_ViewBinding(final HuiyuanRePortActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing under source
    // or the view is not of the given class, so construction stops at the first view the layout
    // lacks.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mShuominTv = Utils.findRequiredViewAsType(source, R.id.shuomin_tv, "field 'mShuominTv'", ClearEditText.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    // The button is first found as a plain View because the same instance is both cast into the
    // field and kept as the click source.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    view2131297154 = view;
    // The debouncing listener ignores further clicks until the re-enable step posted by the
    // previous click has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanRePortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second call hits the exception above instead of
    // nulling fields again.
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mShuominTv = null;
    target.mLayout1 = null;
    target.mRecyclerView1 = null;
    target.mSubmitBtn = null;

    // Detaching the listener drops the anonymous class's hold on the activity, so a button that
    // outlives the activity does not keep it reachable.
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
  }
}
