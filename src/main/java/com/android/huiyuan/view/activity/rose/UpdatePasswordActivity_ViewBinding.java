/*
 * Connects an UpdatePasswordActivity to its layout. The constructor finds each required view by id
 * under a source view and assigns it to the activity's field. Only the update button gets a
 * debouncing listener, and that listener calls the activity's no-argument onViewClicked. The
 * button is also kept in the binder so unbind can remove its listener after nulling the activity's
 * fields. Only one unbind per binder is allowed; a second call throws IllegalStateException.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null marks the binding as already
   * released.
   */
  private UpdatePasswordActivity target;

  /**
   * Keeps the update button in the binder so its listener can still be removed after the
   * activity's field is nulled.
   */
  private View view2131297672;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.update_password_btn, "field 'mUpdatePasswordBtn' and method 'onViewClicked'");
    target.mUpdatePasswordBtn = Utils.castView(view, R.id.update_password_btn, "field 'mUpdatePasswordBtn'", Button.class);
    view2131297672 = view;
    // The debouncing listener drops a click that follows an earlier debounced click before that
    // click's posted reset, so one double tap submits the passwords only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    // The status view is bound last and uncast, as a plain View.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second call throws here instead of clearing the bindings again.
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

    // The binder's own reference is used here because the activity's mUpdatePasswordBtn was nulled
    // above. The listener is removed before that reference is dropped.
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
