/*
 * Wires the charge-amount screen's views into the activity's fields and routes clicks on two of
 * them to the activity's onViewClicked method. The constructor looks up each view by id under a
 * root view and assigns it to the matching field. For the two clickable views it also keeps a
 * reference and attaches a debouncing listener. unbind later reverses all of this, so binding must
 * come first, and unbind may run only once per binding.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanChargeAmountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HuiyuanChargeAmountActivity target;

  /**
   * Kept only so unbind can detach the click listeners; each anonymous listener captures the
   * activity, so a listener left attached keeps the activity reachable through its view.
   */
  private View view89;
  private View view90;

  @UiThread
  public HuiyuanChargeAmountActivity_ViewBinding(HuiyuanChargeAmountActivity target) {
    // Searches the whole window starting at its decor view, so the activity's layout must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanChargeAmountActivity_ViewBinding(final HuiyuanChargeAmountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is missing under source or
    // the view is not of the requested class. A layout change that drops or retypes one of these
    // ids therefore fails here instead of leaving a null field.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextView270 = Utils.findRequiredViewAsType(source, R.id.textView270, "field 'mTextView270'", TextView.class);
    target.mImageView74 = Utils.findRequiredViewAsType(source, R.id.imageView74, "field 'mImageView74'", ImageView.class);
    target.mTextView271 = Utils.findRequiredViewAsType(source, R.id.textView271, "field 'mTextView271'", TextView.class);
    // Fetched as a plain View first so the same object can be cast into the field and also
    // remembered in view89 for unbind.
    view = Utils.findRequiredView(source, R.id.imageView75, "field 'mImageView75' and method 'onViewClicked'");
    target.mImageView75 = Utils.castView(view, R.id.imageView75, "field 'mImageView75'", ImageView.class);
    view89 = view;
    // The debouncing listener drops clicks that arrive before it has re-enabled itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView272 = Utils.findRequiredViewAsType(source, R.id.textView272, "field 'mTextView272'", TextView.class);
    target.mTextView273 = Utils.findRequiredViewAsType(source, R.id.textView273, "field 'mTextView273'", TextView.class);
    target.mTextView274 = Utils.findRequiredViewAsType(source, R.id.textView274, "field 'mTextView274'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mTextView280 = Utils.findRequiredViewAsType(source, R.id.textView280, "field 'mTextView280'", TextView.class);
    target.mConstraintLayout11 = Utils.findRequiredViewAsType(source, R.id.constraintLayout11, "field 'mConstraintLayout11'", ConstraintLayout.class);
    // Both listeners pass the clicked view itself to the one shared handler, so the handler
    // receives which of the two views was tapped.
    view = Utils.findRequiredView(source, R.id.textView275, "field 'mTextView275' and method 'onViewClicked'");
    target.mTextView275 = Utils.castView(view, R.id.textView275, "field 'mTextView275'", TextView.class);
    view90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanChargeAmountActivity target = this.target;
    // Fails loudly on a second call rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mTextView270 = null;
    target.mImageView74 = null;
    target.mTextView271 = null;
    target.mImageView75 = null;
    target.mTextView272 = null;
    target.mTextView273 = null;
    target.mTextView274 = null;
    target.mEditText = null;
    target.mTextView280 = null;
    target.mConstraintLayout11 = null;
    target.mTextView275 = null;

    // Listeners are detached before the references are dropped. Calling this with view89 already
    // null would throw, which the guard above prevents.
    view89.setOnClickListener(null);
    view89 = null;
    view90.setOnClickListener(null);
    view90 = null;
  }
}
