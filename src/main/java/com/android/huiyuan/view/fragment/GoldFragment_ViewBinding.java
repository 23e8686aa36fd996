/*
 * Binds GoldFragment's thirteen view fields by id and routes clicks on textView45 and textView46
 * to onViewClicked. The views that get a click handler are found first and then cast. They are
 * also kept in their own fields so unbind can detach their listeners. unbind nulls every field and
 * removes both listeners, and it throws IllegalStateException if called a second time.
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

public class GoldFragment_ViewBinding implements Unbinder {
  private GoldFragment target;

  /**
   * Holds the textView45 view so unbind can remove its click listener.
   */
  private View view2131297440;

  /**
   * Holds the textView46 view for the same reason.
   */
  private View view2131297441;

  @UiThread
  public GoldFragment_ViewBinding(final GoldFragment target, View source) {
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
    // view2 is bound as a plain View, so no type cast is checked for it.
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    // The view is looked up once and reused for both the field and the listener. The message names
    // both uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.textView45, "field 'mTextView45' and method 'onViewClicked'");
    target.mTextView45 = Utils.castView(view, R.id.textView45, "field 'mTextView45'", TextView.class);
    view2131297440 = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still pending, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView46, "field 'mTextView46' and method 'onViewClicked'");
    target.mTextView46 = Utils.castView(view, R.id.textView46, "field 'mTextView46'", TextView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView47 = Utils.findRequiredViewAsType(source, R.id.textView47, "field 'mTextView47'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldFragment target = this.target;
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
    target.mTextView45 = null;
    target.mTextView46 = null;
    target.mTextView47 = null;
    target.mConstraintLayout = null;

    // Listeners are removed after the fields are cleared, so these views no longer hold a callback
    // that refers to the fragment.
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
  }
}
