/*
 * Looks up each @BindView view of HuiyuanReportThreeActivity by its resource id and assigns it to
 * the matching field, then sets those fields back to null on unbind. Each lookup requires the view
 * to exist with the declared type and fails with an error naming the field otherwise. The
 * constructors and unbind touch the same nine fields, so a field added to the activity needs a
 * line in both.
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

public class HuiyuanReportThreeActivity_ViewBinding implements Unbinder {
  private HuiyuanReportThreeActivity target;

  @UiThread
  public HuiyuanReportThreeActivity_ViewBinding(HuiyuanReportThreeActivity target) {
    // ButterKnife.bind(activity) comes through here. The window's decor view is the root searched
    // for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanReportThreeActivity_ViewBinding(HuiyuanReportThreeActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
    target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
    target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMagicIndicator8 = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'mMagicIndicator8'", MagicIndicator.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", MyViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanReportThreeActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views. Any later use of them
    // meets null.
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
