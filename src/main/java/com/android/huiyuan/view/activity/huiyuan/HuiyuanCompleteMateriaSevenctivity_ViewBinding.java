/*
 * Hand-written ButterKnife-style binder that finds the required RecyclerView into the activity's
 * mRecyclerView, then clears it once in unbind.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

/**
 * Binds the views of HuiyuanCompleteMateriaSevenctivity and clears them in unbind.
 * Written by hand in the generated style: no annotation processor runs in this build.
 */
public class HuiyuanCompleteMateriaSevenctivity_ViewBinding implements Unbinder {
  private HuiyuanCompleteMateriaSevenctivity target;

  @UiThread
  public HuiyuanCompleteMateriaSevenctivity_ViewBinding(HuiyuanCompleteMateriaSevenctivity target) {
    // The window's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanCompleteMateriaSevenctivity_ViewBinding(HuiyuanCompleteMateriaSevenctivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout change fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanCompleteMateriaSevenctivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binder keeps no reference to the activity after unbind.
    this.target = null;

    target.mRecyclerView = null;
  }
}
