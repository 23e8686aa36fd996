/*
 * Fills the shop activity's widget fields from a root view and clears them again on unbind. Every
 * lookup is required and checked against its type, and no click listeners are attached here. Each
 * binding object serves one activity and must be unbound only once, on the UI thread.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuiyuanShopActivity_ViewBinding implements Unbinder {
  private HuiyuanShopActivity target;

  @UiThread
  public HuiyuanShopActivity_ViewBinding(HuiyuanShopActivity target) {
    // Searches the window's decor view, so both the toolbar and the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanShopActivity_ViewBinding(HuiyuanShopActivity target, View source) {
    // The target is kept only so that unbind can clear the same activity's fields.
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type. Binding therefore
    // succeeds only when the layout has all thirteen views.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
    target.mViewpage1 = Utils.findRequiredViewAsType(source, R.id.viewpage1, "field 'mViewpage1'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mMagicIndicator8 = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'mMagicIndicator8'", MagicIndicator.class);
    target.mConstaint = Utils.findRequiredViewAsType(source, R.id.constaint, "field 'mConstaint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanShopActivity target = this.target;
    // Calling unbind a second time finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views once unbinding is
    // done.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mViewpage = null;
    target.mViewpage1 = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mMagicIndicator8 = null;
    target.mConstaint = null;
  }
}
