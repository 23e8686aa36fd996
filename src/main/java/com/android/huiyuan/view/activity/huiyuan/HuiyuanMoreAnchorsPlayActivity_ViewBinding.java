/*
 * Extends the base live binding with click handlers for close_iv and imageView88, which call
 * closeIv and imageView88 on the activity. unbind detaches these listeners before delegating to
 * the base unbind.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanMoreAnchorsPlayActivity_ViewBinding extends BaseLiveActivity_ViewBinding {
    private HuiyuanMoreAnchorsPlayActivity target;

    /**
     * Both views are kept so that unbind can remove their listeners.
     */
    private View view2131296408;
    private View view2131296678;

    @UiThread
    public HuiyuanMoreAnchorsPlayActivity_ViewBinding(HuiyuanMoreAnchorsPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyuanMoreAnchorsPlayActivity_ViewBinding(final HuiyuanMoreAnchorsPlayActivity target, View source) {
        // The base class binds its own fields first; only the two click targets are handled here.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeIv'");
        view2131296408 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so closeIv is not called twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeIv();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView88, "method 'imageView88'");
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageView88();
            }
        });
    }

    /**
     * A second call throws. The listeners are removed before super.unbind, which clears the base
     * bindings.
     */
    @Override
    public void unbind() {
        HuiyuanMoreAnchorsPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;

        super.unbind();
    }
}
