/*
 * Binds the status view and list of HuihuanMyAibiActivity by id and routes taps on pay_tv to the
 * activity's onClick. The pay view is kept in a field so that unbind can remove its listener as
 * well as null the activity's fields. unbind works once per binding; a second call throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuihuanMyAibiActivity_ViewBinding implements Unbinder {
  private HuihuanMyAibiActivity target;

  /**
   * The pay_tv view, held so that unbind can detach the click listener from it.
   */
  private View view2131296945;

  @UiThread
  public HuihuanMyAibiActivity_ViewBinding(HuihuanMyAibiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuihuanMyAibiActivity_ViewBinding(final HuihuanMyAibiActivity target, View source) {
    this.target = target;

    View view;
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onClick'");
    view2131296945 = view;
    // ButterKnife's DebouncingOnClickListener filters out taps that follow each other quickly
    // before calling doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuihuanMyAibiActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mStatus = null;
    target.recyclerview = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
