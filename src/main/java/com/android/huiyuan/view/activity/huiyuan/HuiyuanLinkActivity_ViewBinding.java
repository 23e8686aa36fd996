/*
 * Connects HuiyuanLinkActivity's annotated fields to views found by id, searching either the
 * activity's decor view or a given source view, and clears them again in unbind. No click
 * listeners are set here, so only field references are bound and released.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanLinkActivity_ViewBinding implements Unbinder {
  private HuiyuanLinkActivity target;

  @UiThread
  public HuiyuanLinkActivity_ViewBinding(HuiyuanLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanLinkActivity_ViewBinding(HuiyuanLinkActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another class, so the searched view tree must contain all twelve ids.
    target.tiantianWeb = Utils.findRequiredViewAsType(source, R.id.tiantian_web, "field 'tiantianWeb'", WebView.class);
    target.mTestbtn = Utils.findRequiredViewAsType(source, R.id.testbtn, "field 'mTestbtn'", Button.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'tvClose'", TextView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanLinkActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that runs in the
    // activity after unbind must not use them.
    target.tiantianWeb = null;
    target.mTestbtn = null;
    target.tvClose = null;
    target.root_view = null;
    target.mProgressBar = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
  }
}
