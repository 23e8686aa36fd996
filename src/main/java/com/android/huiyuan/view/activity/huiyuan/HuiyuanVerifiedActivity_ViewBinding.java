/*
 * Binds the verification screen's seventeen views into HuiyuanVerifiedActivity and connects taps
 * on textView247 to its onViewClicked. Construction fills the fields from a root view, which is
 * the window's decor view when none is given, and registers the one click listener. unbind
 * reverses both steps and may run only once, since a second call throws IllegalStateException.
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
import com.base.library.weight.ClearEditText;

public class HuiyuanVerifiedActivity_ViewBinding implements Unbinder {
  private HuiyuanVerifiedActivity target;

  /**
   * Keeps the clickable text view so that unbind can detach its listener after the target
   * reference is cleared.
   */
  private View view2131297339;

  @UiThread
  public HuiyuanVerifiedActivity_ViewBinding(HuiyuanVerifiedActivity target) {
    // The decor view is only useful once the activity's content is set, since the lookups below
    // search within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanVerifiedActivity_ViewBinding(final HuiyuanVerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Any id absent from the layout, or a view of another class, makes construction throw with the
    // field named in the message.
    target.mImageView69 = Utils.findRequiredViewAsType(source, R.id.imageView69, "field 'mImageView69'", ImageView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextView244 = Utils.findRequiredViewAsType(source, R.id.textView244, "field 'mTextView244'", TextView.class);
    target.mClearEditText4 = Utils.findRequiredViewAsType(source, R.id.clearEditText4, "field 'mClearEditText4'", ClearEditText.class);
    target.mTextView245 = Utils.findRequiredViewAsType(source, R.id.textView245, "field 'mTextView245'", TextView.class);
    target.mTextView246 = Utils.findRequiredViewAsType(source, R.id.textView246, "field 'mTextView246'", TextView.class);
    target.mClearEditText5 = Utils.findRequiredViewAsType(source, R.id.clearEditText5, "field 'mClearEditText5'", ClearEditText.class);
    // textView247 is both a bound field and the click source, so it is found once as a View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.textView247, "field 'mTextView247' and method 'onViewClicked'");
    target.mTextView247 = Utils.castView(view, R.id.textView247, "field 'mTextView247'", TextView.class);
    view2131297339 = view;
    // The debouncing listener drops further taps until the main thread re-enables it, so a double
    // tap does not run the empty-field checks twice and start two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mConstraintLayout10 = Utils.findRequiredViewAsType(source, R.id.constraintLayout10, "field 'mConstraintLayout10'", ConstraintLayout.class);
    target.mTextView248 = Utils.findRequiredViewAsType(source, R.id.textView248, "field 'mTextView248'", TextView.class);
    target.mTextView249 = Utils.findRequiredViewAsType(source, R.id.textView249, "field 'mTextView249'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanVerifiedActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is already null, so a repeated
    // call fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView69 = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mTextView244 = null;
    target.mClearEditText4 = null;
    target.mTextView245 = null;
    target.mTextView246 = null;
    target.mClearEditText5 = null;
    target.mTextView247 = null;
    target.mConstraintLayout10 = null;
    target.mTextView248 = null;
    target.mTextView249 = null;

    // Detaching the listener drops the anonymous class's hold on the activity, which it captured
    // as a final variable.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
  }
}
