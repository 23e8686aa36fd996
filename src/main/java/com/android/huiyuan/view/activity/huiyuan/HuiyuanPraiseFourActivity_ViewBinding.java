/*
 * Links the praise screen's toolbar, tab strip and pager fields to the views of the same ids,
 * looked up under a source view, and unbind() later clears them. None of these views get click
 * handlers, so binding only assigns fields and unbinding only nulls them. Every lookup is required
 * and typed, so a missing id or a wrong view class fails at bind time.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.hyphenate.easeui.widget.MyViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuiyuanPraiseFourActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind(); a null value marks a binding that was already
   * cleared.
   */
  private HuiyuanPraiseFourActivity target;

  @UiThread
  public HuiyuanPraiseFourActivity_ViewBinding(HuiyuanPraiseFourActivity target) {
    // Searches the whole window from the decor view, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanPraiseFourActivity_ViewBinding(HuiyuanPraiseFourActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The pager field must be the MyViewpager type; a plain ViewPager under this id fails the
    // typed lookup.
    target.mMagicIndicator8 = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'mMagicIndicator8'", MagicIndicator.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", MyViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanPraiseFourActivity target = this.target;
    // Calling unbind() twice throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled after the target reference is dropped, so a failure partway
    // through still leaves this object unusable.
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbarSearchRight = null;
    target.mToolbar = null;
    target.mMagicIndicator8 = null;
    target.mViewpage = null;
  }
}
