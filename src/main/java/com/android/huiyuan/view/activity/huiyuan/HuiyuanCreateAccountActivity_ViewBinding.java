/*
 * Connects HuiyuanCreateAccountActivity's annotated fields to views under a root view and routes
 * clicks on its two clickable labels to the activity's onViewClicked(View). It passes the tapped
 * view on so the activity can switch on its id. The constructor writes every field straight into
 * the target. unbind reverses this by nulling the same fields and detaching both listeners through
 * the two saved view references. One binding object serves one bind/unbind cycle: a second unbind
 * throws.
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

public class HuiyuanCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; the null check there depends on it.
   */
  private HuiyuanCreateAccountActivity target;

  /**
   * Kept only so unbind can remove the listener set on the textView82 view.
   */
  private View view7f0904c9;

  /**
   * Kept only so unbind can remove the listener set on the textView view.
   */
  private View view7f090391;

  @UiThread
  public HuiyuanCreateAccountActivity_ViewBinding(HuiyuanCreateAccountActivity target) {
    // With no explicit root, the activity's decor view is searched, so the window's content must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCreateAccountActivity_ViewBinding(final HuiyuanCreateAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change that drops or retypes any of these ids fails at
    // bind time rather than later.
    target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    target.mImageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'mImageView12'", ImageView.class);
    target.mTextView81 = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'mTextView81'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout2'", LinearLayout.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'mLayout3'", LinearLayout.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.textView82, "field 'mTextView82' and method 'onViewClicked'");
    target.mTextView82 = Utils.castView(view, R.id.textView82, "field 'mTextView82'", TextView.class);
    view7f0904c9 = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself, which
    // keeps one tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView83 = Utils.findRequiredViewAsType(source, R.id.textView83, "field 'mTextView83'", TextView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mClearEditText1 = Utils.findRequiredViewAsType(source, R.id.clearEditText1, "field 'mClearEditText1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.textView, "field 'mTextView'", TextView.class);
    view7f090391 = view;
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
    HuiyuanCreateAccountActivity target = this.target;
    // Catches a second unbind, because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTextView83 = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mClearEditText1 = null;
    target.mTextView = null;
    target.mClearEditText2 = null;

    // Removing the listeners drops the anonymous classes' hold on target, which they captured as a
    // final parameter.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
  }
}
