/*
 * Binds the detail activity's views from its layout with ButterKnife and sends clicks on the send
 * button to the activity's no-argument onViewClicked. Each lookup in the constructor throws if the
 * view is missing or is of another class. unbind may run only once; it clears every field the
 * constructor set and detaches the send listener.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class OfflineActivityDetailactivity_ViewBinding implements Unbinder {
  private OfflineActivityDetailactivity target;

  /**
   * Kept only so unbind can detach the send button's listener.
   */
  private View sendTvView;

  @UiThread
  public OfflineActivityDetailactivity_ViewBinding(OfflineActivityDetailactivity offlineActivityDetailactivity) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(offlineActivityDetailactivity, offlineActivityDetailactivity.getWindow().getDecorView());
  }

  @UiThread
  public OfflineActivityDetailactivity_ViewBinding(final OfflineActivityDetailactivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    // Bound as a plain View, so no cast is made.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // Found without a type so the same view can be cast into mSendTv and also kept as the click
    // target.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.send_tv, "field 'mSendTv'", TextView.class);
    sendTvView = view;
    // The listener ignores rapid repeat taps. It drops the clicked view because the activity's
    // handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mCetComment = Utils.findRequiredViewAsType(source, R.id.cet_comment, "field 'mCetComment'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineActivityDetailactivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mToolbarSearchRight = null;
    target.mLine1 = null;
    target.mSendTv = null;
    target.mLayout1 = null;
    target.mCetComment = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // captured.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
