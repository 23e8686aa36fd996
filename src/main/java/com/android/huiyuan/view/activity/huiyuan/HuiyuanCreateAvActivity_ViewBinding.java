/*
 * Connects HuiyuanCreateAvActivity's annotated fields to views under a root view and wires the
 * single clickable view, textView323, to the activity's no-argument onViewClicked. The constructor
 * fills every field in the target. unbind nulls the same fields and removes the listener through
 * the saved view reference. One binding object serves one bind/unbind cycle, and a second unbind
 * throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanCreateAvActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated call is detected.
   */
  private HuiyuanCreateAvActivity target;

  /**
   * Reference to the textView323 view, kept only so unbind can remove its listener.
   */
  private View view7f090490;

  @UiThread
  public HuiyuanCreateAvActivity_ViewBinding(HuiyuanCreateAvActivity target) {
    // Uses the decor view as the search root, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCreateAvActivity_ViewBinding(final HuiyuanCreateAvActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing or the view is
    // not of the stated type, so all seventeen of these ids plus textView323 must exist in the
    // layout.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView85 = Utils.findRequiredViewAsType(source, R.id.imageView85, "field 'mImageView85'", ImageView.class);
    target.mTextView320 = Utils.findRequiredViewAsType(source, R.id.textView320, "field 'mTextView320'", TextView.class);
    target.mConstraintLayout13 = Utils.findRequiredViewAsType(source, R.id.constraintLayout13, "field 'mConstraintLayout13'", ConstraintLayout.class);
    target.mTextView321 = Utils.findRequiredViewAsType(source, R.id.textView321, "field 'mTextView321'", TextView.class);
    target.mImageView86 = Utils.findRequiredViewAsType(source, R.id.imageView86, "field 'mImageView86'", ImageView.class);
    target.mTextView322 = Utils.findRequiredViewAsType(source, R.id.textView322, "field 'mTextView322'", TextView.class);
    target.mConstraintLayout14 = Utils.findRequiredViewAsType(source, R.id.constraintLayout14, "field 'mConstraintLayout14'", ConstraintLayout.class);
    target.mImageView87 = Utils.findRequiredViewAsType(source, R.id.imageView87, "field 'mImageView87'", ImageView.class);
    target.mTextView324 = Utils.findRequiredViewAsType(source, R.id.textView324, "field 'mTextView324'", TextView.class);
    target.mConstraintLayout15 = Utils.findRequiredViewAsType(source, R.id.constraintLayout15, "field 'mConstraintLayout15'", ConstraintLayout.class);
    // Fetched as a plain View so the same object can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.textView323, "field 'mTextView323' and method 'onViewClicked'");
    target.mTextView323 = Utils.castView(view, R.id.textView323, "field 'mTextView323'", TextView.class);
    view7f090490 = view;
    // The tapped view p0 is not passed on because onViewClicked takes no arguments;
    // DebouncingOnClickListener suppresses a repeat tap that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanCreateAvActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mImageView85 = null;
    target.mTextView320 = null;
    target.mConstraintLayout13 = null;
    target.mTextView321 = null;
    target.mImageView86 = null;
    target.mTextView322 = null;
    target.mConstraintLayout14 = null;
    target.mImageView87 = null;
    target.mTextView324 = null;
    target.mConstraintLayout15 = null;
    target.mTextView323 = null;

    // Clearing the listener releases the anonymous class's hold on the final target parameter.
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
  }
}
