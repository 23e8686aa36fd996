/*
 * Connects the join-people screen's view fields to views found by id, and releases them again.
 * Twelve fields are filled, among them the toolbar parts, the two grids, the two count labels and
 * the constraint layout. Each lookup fails with the quoted field name if the view is missing or
 * has another type. unbind sets the same twelve fields back to null, so the activity stops
 * referencing its views.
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
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanOfflineJoinPeopleActivity_ViewBinding implements Unbinder {
  private HuiyuanOfflineJoinPeopleActivity target;

  @UiThread
  public HuiyuanOfflineJoinPeopleActivity_ViewBinding(
      HuiyuanOfflineJoinPeopleActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanOfflineJoinPeopleActivity_ViewBinding(
      HuiyuanOfflineJoinPeopleActivity target, View source) {
    this.target = target;

    // The field names in the messages match the activity's declarations, which points straight at
    // the field whose layout id did not resolve.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The women's count label has the id nv_tv1 while the field is named mNvTv.
    target.mNvTv = Utils.findRequiredViewAsType(source, R.id.nv_tv1, "field 'mNvTv'", TextView.class);
    target.mRecyclerView0 = Utils.findRequiredViewAsType(source, R.id.recyclerView_0, "field 'mRecyclerView0'", RecyclerView.class);
    target.mNanTv = Utils.findRequiredViewAsType(source, R.id.nan_tv, "field 'mNanTv'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanOfflineJoinPeopleActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any further unbind call stops at the check above.
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mNvTv = null;
    target.mRecyclerView0 = null;
    target.mNanTv = null;
    target.mRecyclerView1 = null;
    target.mConstraintLayout1 = null;
  }
}
