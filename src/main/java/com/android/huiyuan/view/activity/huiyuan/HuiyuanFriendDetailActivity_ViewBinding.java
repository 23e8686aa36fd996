/*
 * Connects the friend-detail activity's fields to views found by id under a root view, and sends
 * taps on the send-message and match-maker views to the activity's onViewClicked. The constructor
 * fills every field and attaches the two click listeners. unbind nulls the fields, removes those
 * listeners and drops the activity reference. Fields are usable only between the constructor and
 * unbind, and unbind may run only once.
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

public class HuiyuanFriendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings were already cleared.
   */
  private HuiyuanFriendDetailActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View sendMessageTvView;
  private View matchMakerTvView;

  @UiThread
  public HuiyuanFriendDetailActivity_ViewBinding(HuiyuanFriendDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanFriendDetailActivity_ViewBinding(final HuiyuanFriendDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the quoted text names the field in that
    // error.
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks the type, and
    // the message names both uses for error reports.
    view = Utils.findRequiredView(source, R.id.send_message_tv, "field 'mSendMessageTv' and method 'onViewClicked'");
    target.mSendMessageTv = Utils.castView(view, R.id.send_message_tv, "field 'mSendMessageTv'", TextView.class);
    sendMessageTvView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled.
    // Both views call the same onViewClicked, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_maker_tv, "field 'mMatchMakerTv' and method 'onViewClicked'");
    target.mMatchMakerTv = Utils.castView(view, R.id.match_maker_tv, "field 'mMatchMakerTv'", TextView.class);
    matchMakerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanFriendDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mToolbarSearchRight = null;
    target.mSendMessageTv = null;
    target.mMatchMakerTv = null;
    target.mLayout1 = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // classes after unbind.
    sendMessageTvView.setOnClickListener(null);
    sendMessageTvView = null;
    matchMakerTvView.setOnClickListener(null);
    matchMakerTvView = null;
  }
}
