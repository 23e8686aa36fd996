/*
 * Connects LoginOneActivity's views and its single click. The constructor looks up each required
 * view under source and stores it in the activity's fields, including the toolbar parts, the two
 * ClearEditText inputs and login_tv. Only login_tv gets a debouncing listener, which calls the
 * no-argument onViewClicked. unbind clears every field, detaches that listener, and throws if
 * called twice.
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
import com.base.library.weight.ClearEditText;

public class LoginOneActivity_ViewBinding implements Unbinder {
  private LoginOneActivity target;

  /**
   * Held only so unbind can remove the login button's listener.
   */
  private View view2131296853;

  @UiThread
  public LoginOneActivity_ViewBinding(LoginOneActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOneActivity_ViewBinding(final LoginOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout must contain every toolbar id listed here or binding
    // throws.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, matching the activity's no-argument onViewClicked.
        target.onViewClicked();
      }
    });
    // The inputs are bound after the button, but all lookups finish inside the constructor, before
    // any click can read them.
    target.mCetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'mCetPhone'", ClearEditText.class);
    target.mCetSetPassword = Utils.findRequiredViewAsType(source, R.id.cet_set_password, "field 'mCetSetPassword'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOneActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mView = null;
    target.mLinearLayout = null;
    target.mLinearLayout2 = null;
    target.mLoginTv = null;
    target.mCetPhone = null;
    target.mCetSetPassword = null;

    // The listener is detached before the reference is dropped, so a late click cannot reach the
    // cleared activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
