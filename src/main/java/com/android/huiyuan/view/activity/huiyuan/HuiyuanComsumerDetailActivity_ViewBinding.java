/*
 * Connects each @BindView field of HuiyuanComsumerDetailActivity to the view with the matching id
 * under a root view, and sets all of them back to null on unbind. The activity constructor uses
 * the window's decor view as the root. The two-argument constructor does the lookups. unbind may
 * run only once per binding.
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
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanComsumerDetailActivity_ViewBinding implements Unbinder {
  private HuiyuanComsumerDetailActivity target;

  @UiThread
  public HuiyuanComsumerDetailActivity_ViewBinding(HuiyuanComsumerDetailActivity target) {
    // The decor view holds the content view only after it has been set, so binding must happen
    // after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanComsumerDetailActivity_ViewBinding(HuiyuanComsumerDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class. The quoted text names the
    // field in that error.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail with IllegalStateException
    // instead of silently running again.
    HuiyuanComsumerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released while the activity object still
    // exists.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
