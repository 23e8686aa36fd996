/*
 * Connects HuiyuanMyAlumActivity's annotated fields to views found under a root view and routes
 * textView234's click to onViewClicked; unbind undoes both. Each lookup is required, so an id
 * missing from the layout makes construction throw. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanMyAlumActivity_ViewBinding implements Unbinder {
  private HuiyuanMyAlumActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View view2131297321;

  @UiThread
  public HuiyuanMyAlumActivity_ViewBinding(HuiyuanMyAlumActivity target) {
    // The single-argument form uses the window's decor view as root, so lookups cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanMyAlumActivity_ViewBinding(final HuiyuanMyAlumActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Kept in a local because the same view is both a field and a click target; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.textView234, "field 'mTextView234' and method 'onViewClicked'");
    target.mTextView234 = Utils.castView(view, R.id.textView234, "field 'mTextView234'", TextView.class);
    view2131297321 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the first one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanMyAlumActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTextView234 = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
  }
}
