/*
 * Connects a HomeHeaderViewHolder to its header view. The constructor looks up every required view
 * in source, assigns each one to the target's matching field, and gives the eight clickable views
 * a debounced listener that forwards to target.onViewClick. It keeps references to the clickable
 * views so unbind can remove those listeners later. unbind clears the target's fields and
 * listeners, and may be called only once.
 */
package com.android.huiyuan.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Once it is null, a second unbind throws.
     */
    private HomeHeaderViewHolder target;

    /**
     * The eight view fields hold the clickable views in the order they were bound, only so that
     * unbind can remove their listeners.
     */
    private View view2131296597;
    private View view2131297176;
    private View view2131296598;
    private View view2131296599;
    private View view2131296600;
    private View view2131297177;
    private View view2131297178;
    private View view2131297179;

    @UiThread
    public HomeHeaderViewHolder_ViewBinding(final HomeHeaderViewHolder target, View source) {
        this.target = target;

        // The banner is only looked up and cast, with no click handler.
        target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
        View view;
        // Each clickable view follows the same three steps: look it up, cast it into the target
        // field, then store it locally and attach a listener. The error text names both the field
        // and the method so a failure points to the annotation.
        view = Utils.findRequiredView(source, R.id.imageView15, "field 'mImageView15' and method 'onViewClick'");
        target.mImageView15 = Utils.castView(view, R.id.imageView15, "field 'mImageView15'", ImageView.class);
        view2131296597 = view;
        // DebouncingOnClickListener drops a second click that arrives while a previous one is
        // still being handled, so one fast double tap does not start a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView104, "field 'mTextView104' and method 'onViewClick'");
        target.mTextView104 = Utils.castView(view, R.id.textView104, "field 'mTextView104'", TextView.class);
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView16, "field 'mImageView16' and method 'onViewClick'");
        target.mImageView16 = Utils.castView(view, R.id.imageView16, "field 'mImageView16'", ImageView.class);
        view2131296598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView17, "field 'mImageView17' and method 'onViewClick'");
        target.mImageView17 = Utils.castView(view, R.id.imageView17, "field 'mImageView17'", ImageView.class);
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView18, "field 'mImageView18' and method 'onViewClick'");
        target.mImageView18 = Utils.castView(view, R.id.imageView18, "field 'mImageView18'", ImageView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView105, "field 'mTextView105' and method 'onViewClick'");
        target.mTextView105 = Utils.castView(view, R.id.textView105, "field 'mTextView105'", TextView.class);
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView106, "field 'mTextView106' and method 'onViewClick'");
        target.mTextView106 = Utils.castView(view, R.id.textView106, "field 'mTextView106'", TextView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView107, "field 'mTextView107' and method 'onViewClick'");
        target.mTextView107 = Utils.castView(view, R.id.textView107, "field 'mTextView107'", TextView.class);
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // null_tv is bound last and, like the banner, has no click handler.
        target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHeaderViewHolder target = this.target;
        // A second call finds target already null and throws, rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binding no longer refers to the holder even if a later
        // step fails.
        this.target = null;

        // Clearing the target's fields leaves the holder without view references. Its getters
        // return null after this.
        target.bannerNormal = null;
        target.mImageView15 = null;
        target.mTextView104 = null;
        target.mImageView16 = null;
        target.mImageView17 = null;
        target.mImageView18 = null;
        target.mTextView105 = null;
        target.mTextView106 = null;
        target.mTextView107 = null;
        target.null_tv = null;

        // Listeners are removed before each stored view is dropped, so the views no longer call
        // back into the holder.
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297179.setOnClickListener(null);
        view2131297179 = null;
    }
}
