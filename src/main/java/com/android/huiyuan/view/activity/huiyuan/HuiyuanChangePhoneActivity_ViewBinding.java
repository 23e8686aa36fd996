/*
 * Connects HuiyuanChangePhoneActivity's annotated fields to views found under a source view, and
 * wires two clickable views, the code image and textView82. Both call onViewClicked with the
 * clicked view, and that method tells them apart by id. Every lookup throws if the id is absent or
 * has the wrong type, naming the field in the message. The two clickable views are also kept in
 * their own fields, so unbind can detach both listeners after nulling the activity's fields.
 * unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.weight.ClearEditText;

/**
 * ================================================
 * View绑定的框架
 * ================================================
 */
public class HuiyuanChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HuiyuanChangePhoneActivity target;

  /**
   * Own reference to the textView image view, kept so its listener can be removed in unbind.
   */
  private View view2131297169;

  /**
   * Own reference to the textView82 view, used for the same listener cleanup.
   */
  private View view2131297481;

  @UiThread
  public HuiyuanChangePhoneActivity_ViewBinding(HuiyuanChangePhoneActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanChangePhoneActivity_ViewBinding(final HuiyuanChangePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'mImageView12'", ImageView.class);
    target.mTextView81 = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'mTextView81'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mClearEditText1 = Utils.findRequiredViewAsType(source, R.id.clearEditText1, "field 'mClearEditText1'", ClearEditText.class);
    // The view is fetched untyped first, so the same reference can be cast to RoundRectImageView,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.textView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.textView, "field 'mTextView'", RoundRectImageView.class);
    view2131297169 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can branch on getId().
    // Rapid repeat taps are dropped, so they do not start two image reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textView82, "field 'mTextView82' and method 'onViewClicked'");
    target.mTextView82 = Utils.castView(view, R.id.textView82, "field 'mTextView82'", TextView.class);
    view2131297481 = view;
    // The same routing as the image. Debouncing also keeps a double tap from sending
    // validationphone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView276 = Utils.findRequiredViewAsType(source, R.id.textView276, "field 'mTextView276'", TextView.class);
    target.mTextView277 = Utils.findRequiredViewAsType(source, R.id.textView277, "field 'mTextView277'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanChangePhoneActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mImageView12 = null;
    target.mTextView81 = null;
    target.mClearEditText = null;
    target.mLayout1 = null;
    target.mClearEditText1 = null;
    target.mTextView = null;
    target.mLayout2 = null;
    target.mTextView82 = null;
    target.mTextView276 = null;
    target.mTextView277 = null;

    // Removing both listeners drops their anonymous classes' references to the activity.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
  }
}
