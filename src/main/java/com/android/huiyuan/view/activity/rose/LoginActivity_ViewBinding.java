/*
 * Connects LoginActivity's views and clicks. The constructor looks up each required view under
 * source and stores it in the activity's fields. It gives login_tv, register_tv and weixin_iv a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by clearing fields and
 * listeners, and it may run only once.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296853;

  private View view2131297008;

  private View view2131297713;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so each bound id must exist.
    target.mBeijingIv = Utils.findRequiredViewAsType(source, R.id.beijing_iv, "field 'mBeijingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    view2131296853 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'onViewClicked'");
    target.mRegisterTv = Utils.castView(view, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    // weixin_iv has no field in the activity; only its listener is set, and the view is held only
    // in view2131297713.
    view = Utils.findRequiredView(source, R.id.weixin_iv, "method 'onViewClicked'");
    view2131297713 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeijingIv = null;
    target.mLoginTv = null;
    target.mRegisterTv = null;
    target.mStatus = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
  }
}
