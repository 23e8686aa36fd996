/*
 * Binds SystemMessageFragment's fields to views inside a given root view, and wires the four row
 * containers to its onViewClicked. The constructor resolves each id in turn and fails, with an
 * error naming the field, if a view is missing or has the wrong type. The four container views are
 * also kept in their own fields, because unbind must detach their click listeners after nulling
 * the fragment's fields. unbind can run once; a second call throws because the target has already
 * been cleared.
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
import com.android.huiyuan.wight.RoundRectImageView;

public class SystemMessageFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SystemMessageFragment target;

  /**
   * Kept only so unbind can remove the listener from this container; the other three click fields
   * follow the same rule.
   */
  private View constraintLayout1Click;

  private View constraintLayout2Click;

  private View constraintLayout3Click;

  private View constraintLayout4Click;

  @UiThread
  public SystemMessageFragment_ViewBinding(final SystemMessageFragment target, View source) {
    this.target = target;

    // Reused for each clickable container: it is found as a plain View first, then cast and stored
    // in both the fragment field and a click field.
    View view;
    target.mRoundRectImageView2 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView2, "field 'mRoundRectImageView2'", RoundRectImageView.class);
    target.mTextView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'mTextView12'", TextView.class);
    target.mTextView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'mTextView13'", TextView.class);
    target.mTextView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'mTextView17'", TextView.class);
    target.mTextView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'mTextView53'", TextView.class);
    // The message names both the field and the handler, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.constraintLayout_1, "field 'mConstraintLayout1' and method 'onViewClicked'");
    // castView checks the view's type separately from the plain lookup, so a wrong type still
    // fails with the field's name.
    target.mConstraintLayout1 = Utils.castView(view, R.id.constraintLayout_1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    constraintLayout1Click = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // processed, so a fast double tap opens the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four containers forward to the same method, which tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.mRoundRectImageView3 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView3, "field 'mRoundRectImageView3'", RoundRectImageView.class);
    target.mTextView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'mTextView15'", TextView.class);
    target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView.class);
    target.mTextView54 = Utils.findRequiredViewAsType(source, R.id.textView54, "field 'mTextView54'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_2, "field 'mConstraintLayout2' and method 'onViewClicked'");
    target.mConstraintLayout2 = Utils.castView(view, R.id.constraintLayout_2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    constraintLayout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRoundRectImageView4 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView4, "field 'mRoundRectImageView4'", RoundRectImageView.class);
    target.mTextView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'mTextView19'", TextView.class);
    target.mTextView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'mTextView20'", TextView.class);
    target.mRoundRectImageView5 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView5, "field 'mRoundRectImageView5'", RoundRectImageView.class);
    target.mTextView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'mTextView21'", TextView.class);
    target.mTextView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'mTextView22'", TextView.class);
    target.mRoundRectImageView6 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView6, "field 'mRoundRectImageView6'", RoundRectImageView.class);
    target.mTextView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'mTextView23'", TextView.class);
    target.mTextView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'mTextView24'", TextView.class);
    target.mTextView55 = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'mTextView55'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_3, "field 'mConstraintLayout3' and method 'onViewClicked'");
    target.mConstraintLayout3 = Utils.castView(view, R.id.constraintLayout_3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    constraintLayout3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRoundRectImageView7 = Utils.findRequiredViewAsType(source, R.id.roundRectImageView7, "field 'mRoundRectImageView7'", RoundRectImageView.class);
    target.mTextView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'mTextView25'", TextView.class);
    target.mTextView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'mTextView26'", TextView.class);
    target.mTextView56 = Utils.findRequiredViewAsType(source, R.id.textView56, "field 'mTextView56'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout_4, "field 'mConstraintLayout4' and method 'onViewClicked'");
    target.mConstraintLayout4 = Utils.castView(view, R.id.constraintLayout_4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    constraintLayout4Click = view;
    // The fourth container is wired the same way as the first three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Content text views for the system, application and comment rows, which getMessage writes.
    target.mTextView60 = Utils.findRequiredViewAsType(source, R.id.textView60, "field 'mTextView60'", TextView.class);
    target.mTextView61 = Utils.findRequiredViewAsType(source, R.id.textView61, "field 'mTextView61'", TextView.class);
    target.mTextView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'mTextView62'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so that this.target can be cleared before the fields are; any
    // later call then fails at the null check.
    SystemMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so any later access
    // through these fields gets null.
    target.mRoundRectImageView2 = null;
    target.mTextView12 = null;
    target.mTextView13 = null;
    target.mTextView17 = null;
    target.mTextView53 = null;
    target.mConstraintLayout1 = null;
    target.mRoundRectImageView3 = null;
    target.mTextView15 = null;
    target.mTextView14 = null;
    target.mTextView54 = null;
    target.mConstraintLayout2 = null;
    target.mRoundRectImageView4 = null;
    target.mTextView19 = null;
    target.mTextView20 = null;
    target.mRoundRectImageView5 = null;
    target.mTextView21 = null;
    target.mTextView22 = null;
    target.mRoundRectImageView6 = null;
    target.mTextView23 = null;
    target.mTextView24 = null;
    target.mTextView55 = null;
    target.mConstraintLayout3 = null;
    target.mRoundRectImageView7 = null;
    target.mTextView25 = null;
    target.mTextView26 = null;
    target.mTextView56 = null;
    target.mConstraintLayout4 = null;
    target.mTextView60 = null;
    target.mTextView61 = null;
    target.mTextView62 = null;

    // Removing the listener before dropping the reference stops a container view that is still
    // alive from calling into the fragment after unbind.
    constraintLayout1Click.setOnClickListener(null);
    constraintLayout1Click = null;
    constraintLayout2Click.setOnClickListener(null);
    constraintLayout2Click = null;
    constraintLayout3Click.setOnClickListener(null);
    constraintLayout3Click = null;
    constraintLayout4Click.setOnClickListener(null);
    constraintLayout4Click = null;
  }
}
