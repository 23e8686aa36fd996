/*
 * Binds four views from the given root onto a HuiyuanGiftFragment's fields and later clears them;
 * the constructor must run before unbind, which may be called only once.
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

public class HuiyuanGiftFragment_ViewBinding implements Unbinder {
  private HuiyuanGiftFragment target;

  @UiThread
  public HuiyuanGiftFragment_ViewBinding(HuiyuanGiftFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given type, so a layout missing any of these four ids cannot be bound.
    target.mTextView198 = Utils.findRequiredViewAsType(source, R.id.textView198, "field 'mTextView198'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_4, "field 'mConstraintLayout4'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a second unbind hits the check above.
    this.target = null;

    target.mTextView198 = null;
    target.mConstraintLayout = null;
    target.mRecyclerView = null;
    target.mConstraintLayout4 = null;
  }
}
