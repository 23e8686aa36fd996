/*
 * Looks up each @BindView view of SelectDatingRangeActivity by id, stores it in the activity's
 * fields, and nulls those fields in unbind. The one-argument constructor searches the activity's
 * decor view, and the other constructor searches any given root.
 */
package com.android.huiyuan.view.activity.rose;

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

public class SelectDatingRangeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    private SelectDatingRangeActivity target;

    @UiThread
    public SelectDatingRangeActivity_ViewBinding(SelectDatingRangeActivity target) {
        // The decor view is the root of the whole window, so the toolbar views and both lists can
        // all be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDatingRangeActivity_ViewBinding(SelectDatingRangeActivity target, View source) {
        this.target = target;

        // mStatus needs no cast because it is a plain View; if the id is missing, ButterKnife
        // throws and names the quoted field.
        target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
        // Besides finding the view, this variant casts it to the given class and fails if the view
        // has a different type.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDatingRangeActivity target = this.target;
        // Calling unbind twice throws rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so the check above rejects any repeat call.
        this.target = null;

        // Clearing the references lets the views be released even while the activity object
        // remains.
        target.mStatus = null;
        target.mToolbarSubtitle = null;
        target.mLeftImgToolbar = null;
        target.mToolbarTitle = null;
        target.mToolbarComp = null;
        target.mToolbarSearch = null;
        target.mToolbar = null;
        target.mRvProvince = null;
        target.mRvCity = null;
    }
}
