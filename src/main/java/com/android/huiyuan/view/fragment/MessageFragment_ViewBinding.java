/*
 * Binds the message fragment's views. The constructor looks up each view id in the source view and
 * stores it, typed, in a field of the fragment. It also hooks clicks on the two chat rows to the
 * fragment's methods of the same names, and unbind reverses all of this. The fragment is held in
 * target between the two calls. The two clickable views are also kept here so their listeners can
 * be removed later. The constructor needs a fully inflated source on the UI thread, and unbind may
 * be called only once.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.android.huiyuan.wight.RoundRectImageView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private MessageFragment target;

  /**
   * Kept beside the field on the fragment because unbind nulls the fragment's field before it
   * removes this view's click listener.
   */
  private View chatSwipeLayoutView;
  private View chatSwipeLayoutTwoView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another class,
    // naming the field in the message. A layout change that drops or retypes one of these views
    // therefore fails here rather than later.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mFlErrorItem = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'mFlErrorItem'", FrameLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'mRivPic'", RoundRectImageView.class);
    target.mUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mMsgState = Utils.findRequiredViewAsType(source, R.id.msg_state, "field 'mMsgState'", ImageView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mItemContainerLl = Utils.findRequiredViewAsType(source, R.id.item_container_ll, "field 'mItemContainerLl'", LinearLayout.class);
    target.mShangchuLl = Utils.findRequiredViewAsType(source, R.id.shangchu_ll, "field 'mShangchuLl'", LinearLayout.class);
    // The first chat row is fetched once as a plain View, so the same object can be cast into the
    // field, saved for unbind and given the click listener. The description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.chat_swipe_layout, "field 'mChatSwipeLayout' and method 'mChatSwipeLayout'");
    target.mChatSwipeLayout = Utils.castView(view, R.id.chat_swipe_layout, "field 'mChatSwipeLayout'", LinearLayout.class);
    chatSwipeLayoutView = view;
    // DebouncingOnClickListener lets only one click through until the main thread has run its
    // posted reset, so a rapid double tap calls mChatSwipeLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mChatSwipeLayout();
      }
    });
    target.mRivPicTwo = Utils.findRequiredViewAsType(source, R.id.riv_pic_two, "field 'mRivPicTwo'", RoundRectImageView.class);
    target.mUnreadMsgNumberTwo = Utils.findRequiredViewAsType(source, R.id.unread_msg_number_two, "field 'mUnreadMsgNumberTwo'", TextView.class);
    target.mNameTvTwo = Utils.findRequiredViewAsType(source, R.id.name_tv_two, "field 'mNameTvTwo'", TextView.class);
    target.mTimeTvTwo = Utils.findRequiredViewAsType(source, R.id.time_tv_two, "field 'mTimeTvTwo'", TextView.class);
    target.mMsgStateTwo = Utils.findRequiredViewAsType(source, R.id.msg_state_two, "field 'mMsgStateTwo'", ImageView.class);
    target.mDesTvTwo = Utils.findRequiredViewAsType(source, R.id.des_tv_two, "field 'mDesTvTwo'", TextView.class);
    target.mItemContainerLlTwo = Utils.findRequiredViewAsType(source, R.id.item_container_ll_two, "field 'mItemContainerLlTwo'", LinearLayout.class);
    // The second chat row takes the same three steps, with its own saved view and its own target
    // method.
    view = Utils.findRequiredView(source, R.id.chat_swipe_layout_two, "field 'mChatSwipeLayoutTwo' and method 'mChatSwipeLayoutTwo'");
    target.mChatSwipeLayoutTwo = Utils.castView(view, R.id.chat_swipe_layout_two, "field 'mChatSwipeLayoutTwo'", LinearLayout.class);
    chatSwipeLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mChatSwipeLayoutTwo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call finds target null and throws, so each constructed binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a line below
    // throws.
    this.target = null;

    // Dropping every view reference lets the detached view tree be collected while the fragment
    // object lives on.
    target.mRecyclerview = null;
    target.mRefreshView = null;
    target.mFlErrorItem = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mRivPic = null;
    target.mUnreadMsgNumber = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mMsgState = null;
    target.mDesTv = null;
    target.mItemContainerLl = null;
    target.mShangchuLl = null;
    target.mChatSwipeLayout = null;
    target.mRivPicTwo = null;
    target.mUnreadMsgNumberTwo = null;
    target.mNameTvTwo = null;
    target.mTimeTvTwo = null;
    target.mMsgStateTwo = null;
    target.mDesTvTwo = null;
    target.mItemContainerLlTwo = null;
    target.mChatSwipeLayoutTwo = null;

    // The listeners capture target, so removing them leaves the detached views with no path back
    // to the fragment.
    chatSwipeLayoutView.setOnClickListener(null);
    chatSwipeLayoutView = null;
    chatSwipeLayoutTwoView.setOnClickListener(null);
    chatSwipeLayoutTwoView = null;
  }
}
