/*
 * Connects AmountActivity's view fields to the views of its layout. The constructor looks up each
 * resource id under a source view and writes the result straight into the matching field. unbind
 * writes null back into every one of those fields. findRequiredView and findRequiredViewAsType
 * throw when an id is absent, and the typed form also throws when the view is of another class,
 * naming the field in the message.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AmountActivity_ViewBinding implements Unbinder {
  private AmountActivity target;

  @UiThread
  public AmountActivity_ViewBinding(AmountActivity target) {
    // Searches the activity's whole window, so the layout must already be inflated into it or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountActivity_ViewBinding(AmountActivity target, View source) {
    this.target = target;

    target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'magicIndicator'", MagicIndicator.class);
    // mStatus and mView1 use the untyped lookup because their fields are declared as plain View.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mToolbarSubtitle = null;
    target.mLeftImgToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarComp = null;
    target.mToolbarSearch = null;
    target.mToolbar = null;
    target.magicIndicator = null;
    target.mView1 = null;
    target.mViewpage = null;
  }
}
