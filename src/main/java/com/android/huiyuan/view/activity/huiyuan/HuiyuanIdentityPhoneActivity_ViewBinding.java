/*
 * Binder for the phone-change screen: finds both inputs, the get-code and submit texts, each with
 * a debouncing listener calling onViewClicked, and the service text. unbind nulls every field and
 * detaches both listeners.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

/**
 * Binds HuiyuanIdentityPhoneActivity's inputs and texts; the get-code and submit texts forward their
 * clicks to onViewClicked.
 */
public class HuiyuanIdentityPhoneActivity_ViewBinding implements Unbinder {
  private HuiyuanIdentityPhoneActivity target;

  /**
   * Kept so unbind can remove the listeners it set.
   */
  private View clickGetCode;
  private View clickSubmit;

  @UiThread
  public HuiyuanIdentityPhoneActivity_ViewBinding(HuiyuanIdentityPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanIdentityPhoneActivity_ViewBinding(final HuiyuanIdentityPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The two inputs get no listener here; only their references are bound.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.identity_phone_et, "field 'mPhoneEt'", ClearEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.identity_code_et, "field 'mCodeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.identity_get_code_tv, "field 'mGetCodeTv' and method 'onViewClicked'");
    target.mGetCodeTv = Utils.castView(view, R.id.identity_get_code_tv, "field 'mGetCodeTv'", TextView.class);
    clickGetCode = view;
    // The debouncing listener drops quick repeat taps, which add to the countdown check in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identity_submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.identity_submit_tv, "field 'mSubmitTv'", TextView.class);
    clickSubmit = view;
    // Submit shares onViewClicked; the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener here; fangpian sets its click handler once the service number is
    // known.
    target.mServiceTv = Utils.findRequiredViewAsType(source, R.id.identity_service_tv, "field 'mServiceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanIdentityPhoneActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mGetCodeTv = null;
    target.mSubmitTv = null;
    target.mServiceTv = null;

    // Listeners are removed before the references are dropped so the views stop calling the
    // unbound activity.
    clickGetCode.setOnClickListener(null);
    clickGetCode = null;
    clickSubmit.setOnClickListener(null);
    clickSubmit = null;
  }
}
