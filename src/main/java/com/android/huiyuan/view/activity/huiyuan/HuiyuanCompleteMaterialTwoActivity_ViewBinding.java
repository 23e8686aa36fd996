/*
 * Connects the activity's annotated fields to views found under a root view, routes taps on
 * textView75 to onViewClicked, and undoes all of this in unbind. Each lookup fails when the id is
 * absent or the view has a different type, and the quoted field text appears in that error. The
 * tapped view is also kept in a separate field so unbind can detach its listener. unbind can
 * succeed only once per instance.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.lvfq.pickerview.lib.WheelView;

public class HuiyuanCompleteMaterialTwoActivity_ViewBinding implements Unbinder {
    private HuiyuanCompleteMaterialTwoActivity target;

    /**
     * Keeps the textView75 view so that unbind can remove its click listener after the activity's
     * fields have been cleared.
     */
    private View view7f090322;

    @UiThread
    public HuiyuanCompleteMaterialTwoActivity_ViewBinding(HuiyuanCompleteMaterialTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyuanCompleteMaterialTwoActivity_ViewBinding(final HuiyuanCompleteMaterialTwoActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
        target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
        target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
        // Found once as a plain View and then cast, because the same instance serves both the
        // field and the click listener below.
        view = Utils.findRequiredView(source, R.id.textView75, "field 'mTextView75' and method 'onViewClicked'");
        target.mTextView75 = Utils.castView(view, R.id.textView75, "field 'mTextView75'", TextView.class);
        view7f090322 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mWv1 = Utils.findRequiredViewAsType(source, R.id.wv_1, "field 'mWv1'", WheelView.class);
        target.mWv2 = Utils.findRequiredViewAsType(source, R.id.wv_2, "field 'mWv2'", WheelView.class);
        target.mWv3 = Utils.findRequiredViewAsType(source, R.id.wv_3, "field 'mWv3'", WheelView.class);
        target.mWv4 = Utils.findRequiredViewAsType(source, R.id.wv_4, "field 'mWv4'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanCompleteMaterialTwoActivity target = this.target;
        // A second call throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        // Releases every view reference the activity holds, so the views can be collected after
        // unbinding.
        target.mToolbarSubtitle = null;
        target.mLeftImgToolbar = null;
        target.mToolbarTitle = null;
        target.mToolbarComp = null;
        target.mToolbarSearch = null;
        target.mToolbar = null;
        target.mImageView11 = null;
        target.mTextView71 = null;
        target.mTextView72 = null;
        target.mTextView75 = null;
        target.mWv1 = null;
        target.mWv2 = null;
        target.mWv3 = null;
        target.mWv4 = null;

        // The listener is removed through the kept view, because target.mTextView75 is already
        // null by this point.
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
    }
}
