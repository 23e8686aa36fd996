/*
 * Finds the status view, balance text and list of ConsumeDetailsActivity by id and stores them in
 * its fields, and clears those fields again on unbind. The one-argument constructor searches from
 * the window's decor view, so the activity's content view has to be set first. unbind can run only
 * once per binding; a second call throws.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class ConsumeDetailsActivity_ViewBinding implements Unbinder {
  private ConsumeDetailsActivity target;

  @UiThread
  public ConsumeDetailsActivity_ViewBinding(ConsumeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDetailsActivity_ViewBinding(ConsumeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, and the field name appears
    // in the message.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.aibiNumTv = Utils.findRequiredViewAsType(source, R.id.aibi_num_tv, "field 'aibiNumTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.mStatus = null;
    target.aibiNumTv = null;
    target.recyclerview = null;
  }
}
