/*
 * Wires the password screen's views into HuiyuanUpdatePasswordActivity and routes taps on the
 * update button to its onViewClicked. The constructor fills every bound field from a root view,
 * which is the decor view by default. unbind nulls the same fields and detaches the click
 * listener, and a second unbind throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class HuiyuanUpdatePasswordActivity_ViewBinding implements Unbinder {
  private HuiyuanUpdatePasswordActivity target;

  /**
   * Keeps the update button so that unbind can remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131297672;

  @UiThread
  public HuiyuanUpdatePasswordActivity_ViewBinding(HuiyuanUpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanUpdatePasswordActivity_ViewBinding(final HuiyuanUpdatePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPassword1 = Utils.findRequiredViewAsType(source, R.id.password_1, "field 'mPassword1'", ClearEditText.class);
    target.mPassword2 = Utils.findRequiredViewAsType(source, R.id.password_2, "field 'mPassword2'", ClearEditText.class);
    target.mPassword3 = Utils.findRequiredViewAsType(source, R.id.password_3, "field 'mPassword3'", ClearEditText.class);
    // The button is found as a plain View first, so the same reference serves both the typed field
    // and the listener registration. The message names both the field and the method in case the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.update_password_btn, "field 'mUpdatePasswordBtn' and method 'onViewClicked'");
    target.mUpdatePasswordBtn = Utils.castView(view, R.id.update_password_btn, "field 'mUpdatePasswordBtn'", Button.class);
    view2131297672 = view;
    // DebouncingOnClickListener ignores further taps until a runnable posted to the main thread
    // re-enables it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // mStatus is looked up without a type check because the field is a plain View.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanUpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mPassword1 = null;
    target.mPassword2 = null;
    target.mPassword3 = null;
    target.mUpdatePasswordBtn = null;
    target.mStatus = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
