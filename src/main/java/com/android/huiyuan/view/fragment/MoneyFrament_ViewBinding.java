/*
 * Binds the wallet fragment's views. The constructor looks up eleven ids in source, stores them in
 * the fragment's fields and routes taps on textView46 to onViewClicked. unbind then clears the
 * fields and that listener, once.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class MoneyFrament_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MoneyFrament target;

  /**
   * Kept so unbind can still remove the listener after it has set the fragment's mTextView46 to
   * null.
   */
  private View mTextView46View;

  @UiThread
  public MoneyFrament_ViewBinding(final MoneyFrament target, View source) {
    this.target = target;

    View view;
    target.mTextView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'mTextView31'", TextView.class);
    target.mTextView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'mTextView32'", TextView.class);
    target.mTextView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'mTextView37'", TextView.class);
    target.mTextView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'mTextView39'", TextView.class);
    target.mTextView40 = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'mTextView40'", TextView.class);
    target.mTextView41 = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'mTextView41'", TextView.class);
    target.mTextView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'mTextView42'", TextView.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    // mView2 is a plain View, so it needs only the presence check and no cast.
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    // Fetched as a plain View first, so one object serves the field, the saved reference and the
    // listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.textView46, "field 'mTextView46' and method 'onViewClicked'");
    target.mTextView46 = Utils.castView(view, R.id.textView46, "field 'mTextView46'", TextView.class);
    mTextView46View = view;
    // Only one tap gets through until the main thread runs the listener's posted reset, so a quick
    // double tap shows one toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFrament target = this.target;
    // Throws on a second call, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView31 = null;
    target.mTextView32 = null;
    target.mTextView37 = null;
    target.mTextView39 = null;
    target.mTextView40 = null;
    target.mTextView41 = null;
    target.mTextView42 = null;
    target.mConstraintLayout2 = null;
    target.mView2 = null;
    target.mTextView46 = null;
    target.mConstraintLayout = null;

    // The listener captures the fragment, so clearing it leaves the detached view holding no
    // reference back to it.
    mTextView46View.setOnClickListener(null);
    mTextView46View = null;
  }
}
