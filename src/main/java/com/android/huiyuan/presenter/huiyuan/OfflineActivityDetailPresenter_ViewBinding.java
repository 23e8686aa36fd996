/*
 * Binds views from a layout root into the fields of an OfflineActivityDetailPresenter and routes
 * taps on five of them to its onViewClicked, and unbind undoes both. The constructor must run
 * before unbind, and unbind may run only once: it clears the target reference first and throws if
 * called again. Besides the target, the binding keeps its own references to the five clickable
 * views, so it can still detach their listeners after the target's fields have been nulled.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class OfflineActivityDetailPresenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings were
   * already cleared.
   */
  private OfflineActivityDetailPresenter target;

  /**
   * These five references exist only so unbind can remove the click listeners; they mirror the
   * clickable fields set on the target.
   */
  private View constraintLayout2View;
  private View constraintLayout3View;
  private View constraintLayout4View;
  private View constraintLayout5View;
  private View textView311View;

  @UiThread
  public OfflineActivityDetailPresenter_ViewBinding(final OfflineActivityDetailPresenter target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found with a description naming both the field
    // and the method, then cast, so a missing id or wrong type fails with a message that names the
    // field.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the layout must contain every id bound below.
    target.mTextView205 = Utils.findRequiredViewAsType(source, R.id.textView205, "field 'mTextView205'", TextView.class);
    target.mImageView47 = Utils.findRequiredViewAsType(source, R.id.imageView47, "field 'mImageView47'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    constraintLayout2View = view;
    // A debouncing listener collapses rapid repeated taps; all five clickable views call the same
    // onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView206 = Utils.findRequiredViewAsType(source, R.id.textView206, "field 'mTextView206'", TextView.class);
    target.mImageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'mImageView48'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'mConstraintLayout3' and method 'onViewClicked'");
    target.mConstraintLayout3 = Utils.castView(view, R.id.constraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    constraintLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView207 = Utils.findRequiredViewAsType(source, R.id.textView207, "field 'mTextView207'", TextView.class);
    target.mImageView49 = Utils.findRequiredViewAsType(source, R.id.imageView49, "field 'mImageView49'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'mConstraintLayout4' and method 'onViewClicked'");
    target.mConstraintLayout4 = Utils.castView(view, R.id.constraintLayout4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    constraintLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView208 = Utils.findRequiredViewAsType(source, R.id.textView208, "field 'mTextView208'", TextView.class);
    target.mImageView50 = Utils.findRequiredViewAsType(source, R.id.imageView50, "field 'mImageView50'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout5, "field 'mConstraintLayout5' and method 'onViewClicked'");
    target.mConstraintLayout5 = Utils.castView(view, R.id.constraintLayout5, "field 'mConstraintLayout5'", ConstraintLayout.class);
    constraintLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is filled with a LinearLayout, so the view with this id must be a LinearLayout or
    // the cast fails.
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'mConstraintLayout1'", LinearLayout.class);
    target.mTextView306 = Utils.findRequiredViewAsType(source, R.id.textView306, "field 'mTextView306'", TextView.class);
    target.mImageView83 = Utils.findRequiredViewAsType(source, R.id.imageView83, "field 'mImageView83'", ImageView.class);
    target.mTextView307 = Utils.findRequiredViewAsType(source, R.id.textView307, "field 'mTextView307'", TextView.class);
    target.mTextView308 = Utils.findRequiredViewAsType(source, R.id.textView308, "field 'mTextView308'", TextView.class);
    target.mClearEditText8 = Utils.findRequiredViewAsType(source, R.id.clearEditText8, "field 'mClearEditText8'", ClearEditText.class);
    target.mTextView309 = Utils.findRequiredViewAsType(source, R.id.textView309, "field 'mTextView309'", TextView.class);
    target.mClearEditText11 = Utils.findRequiredViewAsType(source, R.id.clearEditText11, "field 'mClearEditText11'", ClearEditText.class);
    target.mTextView310 = Utils.findRequiredViewAsType(source, R.id.textView310, "field 'mTextView310'", TextView.class);
    // The fifth and last clickable view, bound the same way as the four layouts above.
    view = Utils.findRequiredView(source, R.id.textView311, "field 'mTextView311' and method 'onViewClicked'");
    target.mTextView311 = Utils.castView(view, R.id.textView311, "field 'mTextView311'", TextView.class);
    textView311View = view;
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
    // The target is copied to a local and the field is nulled before anything else, so a second
    // call reaches the IllegalStateException instead of clearing twice.
    OfflineActivityDetailPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView205 = null;
    target.mImageView47 = null;
    target.mConstraintLayout2 = null;
    target.mTextView206 = null;
    target.mImageView48 = null;
    target.mConstraintLayout3 = null;
    target.mTextView207 = null;
    target.mImageView49 = null;
    target.mConstraintLayout4 = null;
    target.mTextView208 = null;
    target.mImageView50 = null;
    target.mConstraintLayout5 = null;
    target.mConstraintLayout1 = null;
    target.mTextView306 = null;
    target.mImageView83 = null;
    target.mTextView307 = null;
    target.mTextView308 = null;
    target.mClearEditText8 = null;
    target.mTextView309 = null;
    target.mClearEditText11 = null;
    target.mTextView310 = null;
    target.mTextView311 = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null; this drops the anonymous listeners, which hold the target.
    constraintLayout2View.setOnClickListener(null);
    constraintLayout2View = null;
    constraintLayout3View.setOnClickListener(null);
    constraintLayout3View = null;
    constraintLayout4View.setOnClickListener(null);
    constraintLayout4View = null;
    constraintLayout5View.setOnClickListener(null);
    constraintLayout5View = null;
    textView311View.setOnClickListener(null);
    textView311View = null;
  }
}
