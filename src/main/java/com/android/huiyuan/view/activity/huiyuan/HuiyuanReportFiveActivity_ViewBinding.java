/*
 * Finds the toolbar views, the tab indicator and the pager of HuiyuanReportFiveActivity under a
 * root view and stores them in its fields, and unbind clears them again. The one-argument
 * constructor uses the window's decor view as that root. No listeners are attached, so unbind only
 * nulls fields, and it may be called only once.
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

public class HuiyuanReportFiveActivity_ViewBinding implements Unbinder {
    private HuiyuanReportFiveActivity target;

    @UiThread
    public HuiyuanReportFiveActivity_ViewBinding(HuiyuanReportFiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyuanReportFiveActivity_ViewBinding(HuiyuanReportFiveActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent under source
        // or the view has the wrong class, so construction stops at the first view that does not
        // match.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The found views must be MagicIndicator and MyViewpager or subclasses of them, because
        // the check casts to exactly these classes.
        target.mMagicIndicator8 = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'mMagicIndicator8'", MagicIndicator.class);
        target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", MyViewpager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanReportFiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any second call reaches the exception above.
        this.target = null;

        // Nulling the fields lets the activity drop its views after unbind; any later use of them
        // by the activity gets null.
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
