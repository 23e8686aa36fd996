/*
 * Wires BindPhoneActivity's fields and click handlers to its layout. The constructor resolves each
 * id under the source view into the matching field. For the code button and the submit button, it
 * also installs ButterKnife's debouncing click listener, which calls get_yanzyengma_tv or
 * update_password_btn on the activity. Those two views are kept in the numbered fields so that
 * unbind can remove their listeners after nulling every field on the target.
 */
package com.android.huiyuan.view.activity.rose;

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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Holds the code button so unbind can detach its click listener; cleared there.
   */
  private View view2131296555;

  /**
   * Holds the submit button for the same purpose.
   */
  private View view2131297672;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: first found untyped, then cast
    // into the field, then given the listener.
    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPassword1 = Utils.findRequiredViewAsType(source, R.id.password_1, "field 'mPassword1'", ClearEditText.class);
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mPassword3 = Utils.findRequiredViewAsType(source, R.id.password_3, "field 'mPassword3'", ClearEditText.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // the thrown message.
    view = Utils.findRequiredView(source, R.id.get_yanzyengma_tv, "field 'mGetYanzyengmaTv' and method 'get_yanzyengma_tv'");
    target.mGetYanzyengmaTv = Utils.castView(view, R.id.get_yanzyengma_tv, "field 'mGetYanzyengmaTv'", TextView.class);
    view2131296555 = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable it posts to the
    // main thread has run, so a quick double tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_yanzyengma_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password_btn, "field 'mUpdatePasswordBtn' and method 'update_password_btn'");
    target.mUpdatePasswordBtn = Utils.castView(view, R.id.update_password_btn, "field 'mUpdatePasswordBtn'", Button.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update_password_btn();
      }
    });
    target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
    target.mPasswordLoginCet = Utils.findRequiredViewAsType(source, R.id.password_login_cet, "field 'mPasswordLoginCet'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mPassword1 = null;
    target.mLine3 = null;
    target.mPassword3 = null;
    target.mGetYanzyengmaTv = null;
    target.mUpdatePasswordBtn = null;
    target.mLine4 = null;
    target.mPasswordLoginCet = null;

    // Removing the listeners drops the activity reference captured inside them.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
