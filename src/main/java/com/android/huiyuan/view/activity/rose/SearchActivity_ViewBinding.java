/*
 * Connects SearchActivity's annotated fields to its layout and routes the close icon to
 * onViewClicked and the search label to search. Each view is found by id under the source root and
 * cast to its field's type. The two clickable views are kept so that unbind can detach their
 * listeners. unbind clears every field and throws if it is called again.
 */
package com.android.huiyuan.view.activity.rose;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296357;

  private View view2131297092;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The edit box and the list get no listener here; SearchActivity attaches its own in
    // initListener and initRecyclerview.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_cet, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'mCancleTv' and method 'onViewClicked'");
    target.mCancleTv = Utils.castView(view, R.id.cancle_tv, "field 'mCancleTv'", ImageView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, because the bound method takes no view.
        target.onViewClicked();
      }
    });
    target.mPeopleRecyclerview = Utils.findRequiredViewAsType(source, R.id.people_recyclerview, "field 'mPeopleRecyclerview'", RecyclerView.class);
    target.mSearchViewLl = Utils.findRequiredViewAsType(source, R.id.search_view_ll, "field 'mSearchViewLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'search'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mCancleTv = null;
    target.mPeopleRecyclerview = null;
    target.mSearchViewLl = null;
    target.mSearchTv = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
  }
}
