/*
 * Finds the login screen's five views under a root view, assigns them to the activity's fields,
 * and forwards clicks on textView67 and textView69 to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. unbind may run once: it nulls the target and fields,
 * then removes the two listeners through the views kept here.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanLoginactivity_ViewBinding implements Unbinder {
  private HuiyuanLoginactivity target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View textView67;

  private View textView69;

  @UiThread
  public HuiyuanLoginactivity_ViewBinding(HuiyuanLoginactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanLoginactivity_ViewBinding(final HuiyuanLoginactivity target, View source) {
    this.target = target;

    View view;
    target.mImageView10 = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'mImageView10'", ImageView.class);
    // The untyped view is fetched once, cast for the field, stored here, and given the listener.
    view = Utils.findRequiredView(source, R.id.textView67, "field 'mTextView67' and method 'onViewClicked'");
    target.mTextView67 = Utils.castView(view, R.id.textView67, "field 'mTextView67'", TextView.class);
    textView67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, which picks its action by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTextView68 = Utils.findRequiredViewAsType(source, R.id.textView68, "field 'mTextView68'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView69, "field 'mTextView69' and method 'onViewClicked'");
    target.mTextView69 = Utils.castView(view, R.id.textView69, "field 'mTextView69'", TextView.class);
    textView69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView70 = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'mTextView70'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanLoginactivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView10 = null;
    target.mTextView67 = null;
    target.mTextView68 = null;
    target.mTextView69 = null;
    target.mTextView70 = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity.
    textView67.setOnClickListener(null);
    textView67 = null;
    textView69.setOnClickListener(null);
    textView69 = null;
  }
}
