/*
 * Connects SettingActivity's annotated fields and click method to views in a layout. The
 * constructor looks up each field's view by id, casting it to the declared type. On four rows it
 * also installs a debouncing listener that forwards the tapped view to onViewClicked. The
 * clickable views are kept in private fields so that unbind can detach their listeners after
 * clearing the activity's fields, and unbind may run only once.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View updatePasswordLlView;
  private View qinglihuancunLlView;
  private View loginOutLlView;
  private View messageSendLlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field if the id is absent, so a
    // layout that drops one of these views fails at bind time.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    // The AsType variants also check that the found view is of the requested class.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    // Clickable rows are found once and reused for both the field cast and the listener, which is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.update_password_ll, "field 'mUpdatePasswordLl' and method 'onViewClicked'");
    target.mUpdatePasswordLl = Utils.castView(view, R.id.update_password_ll, "field 'mUpdatePasswordLl'", LinearLayout.class);
    updatePasswordLlView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qinglihuancun_ll, "field 'mQinglihuancunLl' and method 'onViewClicked'");
    target.mQinglihuancunLl = Utils.castView(view, R.id.qinglihuancun_ll, "field 'mQinglihuancunLl'", LinearLayout.class);
    qinglihuancunLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'mLlXieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_out_ll, "field 'mLoginOutLl' and method 'onViewClicked'");
    target.mLoginOutLl = Utils.castView(view, R.id.login_out_ll, "field 'mLoginOutLl'", LinearLayout.class);
    loginOutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    // This row has no field in the activity; only its click is bound, and the view is kept solely
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.message_send_ll, "method 'onViewClicked'");
    messageSendLlView = view;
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
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mTvUserPhone = null;
    target.mUserPhone = null;
    target.mUpdatePasswordLl = null;
    target.mCacheTv = null;
    target.mQinglihuancunLl = null;
    target.mLlXieyi = null;
    target.mLoginOutLl = null;
    target.mRootLayout = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    updatePasswordLlView.setOnClickListener(null);
    updatePasswordLlView = null;
    qinglihuancunLlView.setOnClickListener(null);
    qinglihuancunLlView = null;
    loginOutLlView.setOnClickListener(null);
    loginOutLlView = null;
    messageSendLlView.setOnClickListener(null);
    messageSendLlView = null;
  }
}
