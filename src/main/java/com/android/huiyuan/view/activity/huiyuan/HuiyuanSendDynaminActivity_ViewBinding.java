/*
 * Binds the views of HuiyuanSendDynaminActivity's layout into its annotated fields and routes taps
 * on the location row and the submit button to onViewClicked. The constructor does every lookup in
 * one pass. unbind later nulls each field and detaches both click listeners, and it may run only
 * once.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.base.library.weight.ClearEditText;

public class HuiyuanSendDynaminActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private HuiyuanSendDynaminActivity target;

    /**
     * Kept so unbind can remove the click listener; holds the submit button.
     */
    private View view2131296850;
    /**
     * Holds the location row, for the same reason.
     */
    private View view2131296849;

    @UiThread
    public HuiyuanSendDynaminActivity_ViewBinding(HuiyuanSendDynaminActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyuanSendDynaminActivity_ViewBinding(final HuiyuanSendDynaminActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is absent or
        // the view has another type, so a layout missing any of these views fails at bind time.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbarSearchRight = Utils.findRequiredViewAsType(source, R.id.toolbar_search_right, "field 'mToolbarSearchRight'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mShuominTv = Utils.findRequiredViewAsType(source, R.id.shuomin_tv, "field 'mShuominTv'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up untyped first so the same view can be both cast into the field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.location_ll, "field 'mMapLocationLl' and method 'onViewClicked'");
        target.mMapLocationLl = Utils.castView(view, R.id.location_ll, "field 'mMapLocationLl'", LinearLayout.class);
        view2131296849 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
        target.mCurrentLocationTv = Utils.findRequiredViewAsType(source, R.id.current_location_tv, "field 'mCurrentLocationTv'", TextView.class);
        target.resLl = Utils.findRequiredViewAsType(source, R.id.res_ll, "field 'resLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanSendDynaminActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarSubtitle = null;
        target.mLeftImgToolbar = null;
        target.mToolbarTitle = null;
        target.mToolbarComp = null;
        target.mToolbarSearch = null;
        target.mToolbarSearchRight = null;
        target.mToolbar = null;
        target.mShuominTv = null;
        target.mRecyclerView = null;
        target.mMapLocationLl = null;
        target.mLoginBtn = null;
        target.mRootLayout = null;
        target.mCurrentLocationTv = null;
        target.resLl = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call into the activity.
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
    }
}
