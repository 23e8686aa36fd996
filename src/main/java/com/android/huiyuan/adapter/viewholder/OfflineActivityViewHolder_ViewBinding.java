/*
 * Connects the banner field of OfflineActivityViewHolder to a view and clears it again. The
 * constructor finds R.id.banner_normal under the given root and stores it as an MZBannerView, and
 * it fails if the view is absent or of another type.
 */
package com.android.huiyuan.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.zhouwei.mzbanner.MZBannerView;

public class OfflineActivityViewHolder_ViewBinding implements Unbinder {
    private OfflineActivityViewHolder target;

    @UiThread
    public OfflineActivityViewHolder_ViewBinding(OfflineActivityViewHolder target, View source) {
        this.target = target;

        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mBannerView'", MZBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineActivityViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBannerView = null;
    }
}
