/*
 * Connects the views of CertifictionCenterActivity's layout to its fields and later removes that
 * link. The constructor looks up each id under the source view and casts it where the field has a
 * specific type. It also attaches a click listener to login_tv that calls the activity's
 * onViewClicked. unbind clears every field and removes that listener. The one-argument constructor
 * uses the window's decor view as the source, so the layout must already be in place.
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

public class CertifictionCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CertifictionCenterActivity target;

  /**
   * Holds the login_tv view so unbind can detach its click listener.
   */
  private View view2131296853;

  @UiThread
  public CertifictionCenterActivity_ViewBinding(CertifictionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifictionCenterActivity_ViewBinding(final CertifictionCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent, and the quoted string names the field in that
    // error.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mTextView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'mTextView18'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout_1, "field 'mLinearLayout1'", LinearLayout.class);
    // login_tv is fetched once as a plain View and then cast, so the field, the listener and the
    // stored reference all share the same instance.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    view2131296853 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvAppNumber = Utils.findRequiredViewAsType(source, R.id.tv_app_number, "field 'mTvAppNumber'", TextView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout_2, "field 'mLinearLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifictionCenterActivity target = this.target;
    // A second unbind throws, so it must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mImageView2 = null;
    target.mTextView18 = null;
    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mLoginTv = null;
    target.mTvAppNumber = null;
    target.mLayout1 = null;
    target.mTvStatus = null;
    target.mTvReason = null;
    target.mLinearLayout2 = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
