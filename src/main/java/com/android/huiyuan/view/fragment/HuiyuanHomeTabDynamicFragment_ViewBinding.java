/*
 * Binds the eleven toolbar, tab strip, pager, movable button and loading container views from a
 * root view onto a HuiyuanHomeTabDynamicFragment, and unbind later nulls those same fields.
 * Construction happens on the UI thread before the fragment uses any of them, and unbind may be
 * called only once.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.android.huiyuan.wight.MovableViewTwo;
import com.hyphenate.easeui.widget.MyViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuiyuanHomeTabDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private HuiyuanHomeTabDynamicFragment target;

  @UiThread
  public HuiyuanHomeTabDynamicFragment_ViewBinding(HuiyuanHomeTabDynamicFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, with the
    // quoted field name in the message; the fragment's unbinder field is not set here.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMagicIndicator8 = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'mMagicIndicator8'", MagicIndicator.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", MyViewpager.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mMovableView = Utils.findRequiredViewAsType(source, R.id.movableView, "field 'mMovableView'", MovableViewTwo.class);
    // The constraintLayout id is cast to RelativeLayout, so the layout must declare that id on a
    // RelativeLayout or a subclass.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanHomeTabDynamicFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.mMagicIndicator8 = null;
    target.mViewpage = null;
    target.mToolbarSearchRight = null;
    target.mMovableView = null;
    target.mConstraintLayout = null;
  }
}
