/*
 * Connects HuiyuanForgetPasswordActivity's annotated fields to views in its layout and routes
 * clicks on the two tappable views to onViewClicked. Every lookup is required, so a missing id or
 * wrong view type throws during construction. unbind reverses this: it clears the target's fields
 * and removes both click listeners, and it may be called only once.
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
import com.base.library.weight.ClearEditText;

public class HuiyuanForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HuiyuanForgetPasswordActivity target;

  /**
   * Kept so unbind can remove the listener from the submit view (textView82).
   */
  private View view2131297481;

  /**
   * Kept so unbind can remove the listener from the code-request view (textView).
   */
  private View view2131297169;

  @UiThread
  public HuiyuanForgetPasswordActivity_ViewBinding(HuiyuanForgetPasswordActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set
    // before binding; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanForgetPasswordActivity_ViewBinding(final HuiyuanForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    target.mImageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'mImageView12'", ImageView.class);
    target.mTextView81 = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'mTextView81'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout2'", LinearLayout.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'mLayout3'", LinearLayout.class);
    // This view is both a field and a click source, so it is found untyped first, then cast, and
    // the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.textView82, "field 'mTextView82' and method 'onViewClicked'");
    target.mTextView82 = Utils.castView(view, R.id.textView82, "field 'mTextView82'", TextView.class);
    view2131297481 = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // quick double tap reaches onViewClicked once. Both listeners pass the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mClearEditText1 = Utils.findRequiredViewAsType(source, R.id.clearEditText1, "field 'mClearEditText1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.textView, "field 'mTextView'", TextView.class);
    view2131297169 = view;
    // Same debouncing as above; the shared handler tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClearEditText2 = Utils.findRequiredViewAsType(source, R.id.clearEditText2, "field 'mClearEditText2'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanForgetPasswordActivity target = this.target;
    // A second unbind fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so its code must not use
    // them after this point.
    target.mImageView11 = null;
    target.mTextView71 = null;
    target.mTextView72 = null;
    target.mImageView12 = null;
    target.mTextView81 = null;
    target.mClearEditText = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mTextView82 = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mToolbarSearchRight = null;
    target.mClearEditText1 = null;
    target.mTextView = null;
    target.mClearEditText2 = null;

    // Listeners are removed before the stored views are dropped, so later clicks no longer reach
    // the activity.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
