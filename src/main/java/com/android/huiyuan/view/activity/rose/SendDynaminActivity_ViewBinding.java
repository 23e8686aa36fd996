/*
 * Binds SendDynaminActivity's fields to views found by id under a root view. Clicks on both the
 * no-comments icon and the submit button go to onViewClicked(View), which tells them apart by view
 * id. unbind nulls every bound field, detaches both listeners and clears target, and it throws if
 * called a second time.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class SendDynaminActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SendDynaminActivity target;

  /**
   * The two views that carry click listeners, kept so unbind can detach them.
   */
  private View view2131296752;

  private View view2131296850;

  @UiThread
  public SendDynaminActivity_ViewBinding(SendDynaminActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDynaminActivity_ViewBinding(final SendDynaminActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field when the id is missing. The typed
    // lookups also throw on a wrong view class, for example when shuomin_tv is not a
    // ClearEditText.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mShuominTv = Utils.findRequiredViewAsType(source, R.id.shuomin_tv, "field 'mShuominTv'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jinzhi_pinglun_iv, "field 'mJinzhiPinglunIv' and method 'onViewClicked'");
    target.mJinzhiPinglunIv = Utils.castView(view, R.id.jinzhi_pinglun_iv, "field 'mJinzhiPinglunIv'", ImageView.class);
    view2131296752 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same View overload, which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mCurrentShengyuGoldTv = Utils.findRequiredViewAsType(source, R.id.current_shengyu_gold_tv, "field 'mCurrentShengyuGoldTv'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDynaminActivity target = this.target;
    // target is checked and then cleared first, so calling unbind twice throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mShuominTv = null;
    target.mRecyclerView = null;
    target.mJinzhiPinglunIv = null;
    target.mLoginBtn = null;
    target.mCurrentShengyuGoldTv = null;
    target.mRootLayout = null;

    // Removing the listeners stops the views from holding listener objects that reference the
    // activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
  }
}
