/*
 * Connects ResetActivity's annotated fields to views in its layout and sends clicks on the submit
 * and send-code labels to onViewClicked. The constructor looks up each id under the source view
 * and casts it to the field's type. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind nulls every field and listener, and a second call throws.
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

public class ResetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private ResetActivity target;

  /**
   * The submit label, kept only so unbind can remove its click listener.
   */
  private View view2131296853;

  /**
   * The send-code label, kept for the same reason.
   */
  private View view2131297636;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing under source it fails, using the quoted description
    // in the error.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    // The AsType variant also casts the found view to the given class, failing if the view has a
    // different type.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'mLinearLayout3'", LinearLayout.class);
    target.mLinearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'mLinearLayout4'", LinearLayout.class);
    // Found once into the shared local so the same view serves as the field, as the listener host
    // and as the stored reference.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    view2131296853 = view;
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'mCetPhone'", ClearEditText.class);
    target.mCetSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_sms_code, "field 'mCetSmsCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCetSetPassword = Utils.findRequiredViewAsType(source, R.id.cet_set_password, "field 'mCetSetPassword'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mLinearLayout2 = null;
    target.mLinearLayout3 = null;
    target.mLinearLayout4 = null;
    target.mLoginTv = null;
    target.mCetPhone = null;
    target.mCetSmsCode = null;
    target.mTvSendCode = null;
    target.mCetSetPassword = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on the
    // activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
  }
}
