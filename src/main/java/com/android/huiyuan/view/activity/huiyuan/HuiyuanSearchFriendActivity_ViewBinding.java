/*
 * Connects HuiyuanSearchFriendActivity's fields and click handlers to its layout. The constructor
 * finds six required views under a root, and for the cancel and search views it also installs
 * listeners that call onViewClicked and search. Those two clickable views are kept in fields so
 * unbind can detach their listeners after nulling the activity's fields. unbind works once only.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class HuiyuanSearchFriendActivity_ViewBinding implements Unbinder {
  private HuiyuanSearchFriendActivity target;

  /**
   * Held only so unbind can remove the listener that was set on this view.
   */
  private View cancleTvView;

  private View searchTvView;

  @UiThread
  public HuiyuanSearchFriendActivity_ViewBinding(HuiyuanSearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanSearchFriendActivity_ViewBinding(final HuiyuanSearchFriendActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    // The view is fetched once and then cast, so the same reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'mCancleTv' and method 'onViewClicked'");
    target.mCancleTv = Utils.castView(view, R.id.cancle_tv, "field 'mCancleTv'", ImageView.class);
    cancleTvView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_cet, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'search'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mPeopleRecyclerview = Utils.findRequiredViewAsType(source, R.id.people_recyclerview, "field 'mPeopleRecyclerview'", RecyclerView.class);
    target.mSearchViewLl = Utils.findRequiredViewAsType(source, R.id.search_view_ll, "field 'mSearchViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanSearchFriendActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mCancleTv = null;
    target.etSearch = null;
    target.mSearchTv = null;
    target.mPeopleRecyclerview = null;
    target.mSearchViewLl = null;

    // Listeners are removed so the views no longer reach back to the activity through the
    // handlers.
    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
