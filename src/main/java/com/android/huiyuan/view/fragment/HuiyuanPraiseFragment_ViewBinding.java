/*
 * Looks up the fragment's list, container and one text view in the given view and stores them in
 * the fragment's fields. unbind nulls all three and may be called only once.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds the views of HuiyuanPraiseFragment and clears them in unbind.
 * Written by hand in the generated style: no annotation processor runs in this build.
 */
public class HuiyuanPraiseFragment_ViewBinding implements Unbinder {
  private HuiyuanPraiseFragment target;

  /**
   * Only this two-argument form exists. The caller passes the fragment's inflated root view,
   * because a fragment has no window of its own to search.
   */
  @UiThread
  public HuiyuanPraiseFragment_ViewBinding(HuiyuanPraiseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextView198 = Utils.findRequiredViewAsType(source, R.id.textView198, "field 'mTextView198'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanPraiseFragment target = this.target;
    // The guard makes a second unbind fail loudly instead of silently clearing a target that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mConstraintLayout = null;
    target.mTextView198 = null;
  }
}
