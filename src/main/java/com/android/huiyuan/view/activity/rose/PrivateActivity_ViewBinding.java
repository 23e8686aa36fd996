/*
 * Attaches the views of a PrivateActivity layout to the activity's fields and routes clicks on six
 * of them to its onViewClicked method. Either constructor resolves every view once under a root
 * view and stores the clickable ones in this binding's own view fields as well. unbind later
 * reverses both steps: it nulls the activity's fields and detaches the six listeners. The binding
 * works only once, because unbind clears target first and a second call finds it null and throws.
 */
package com.android.huiyuan.view.activity.rose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class PrivateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set by the constructor and cleared by unbind, which reads null as
     * already unbound.
     */
    private PrivateActivity target;

    /**
     * Kept only so unbind can remove the click listener set on layout_1; the next five fields do
     * the same for layout_2, layout_3 and image_4 to image_6.
     */
    private View view2131296758;

    private View view2131296759;

    private View view2131296760;

    private View view2131296683;

    private View view2131296684;

    private View view2131296685;

    @UiThread
    public PrivateActivity_ViewBinding(PrivateActivity target) {
        // Using the window's decor view as the search root means every id is looked up across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found once, cast into its typed
        // field, remembered for unbind and given a listener.
        View view;
        // findRequiredView throws, naming the quoted field in its message, when the id is absent,
        // so a layout missing any of these ids fails here rather than later through a null field.
        target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'mImage1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_1, "field 'mLayout1' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and reports the field name if it
        // is not.
        target.mLayout1 = Utils.castView(view, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
        view2131296758 = view;
        // The debouncing listener ignores further clicks until a re-enable message it posts to the
        // view has run, so rapid repeat taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'mImage2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_2, "field 'mLayout2' and method 'onViewClicked'");
        target.mLayout2 = Utils.castView(view, R.id.layout_2, "field 'mLayout2'", LinearLayout.class);
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'mImage3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_3, "field 'mLayout3' and method 'onViewClicked'");
        target.mLayout3 = Utils.castView(view, R.id.layout_3, "field 'mLayout3'", LinearLayout.class);
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the three layouts, image_4 to image_6 are themselves the click targets.
        view = Utils.findRequiredView(source, R.id.image_4, "field 'mImage4' and method 'onViewClicked'");
        target.mImage4 = Utils.castView(view, R.id.image_4, "field 'mImage4'", ImageView.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_5, "field 'mImage5' and method 'onViewClicked'");
        target.mImage5 = Utils.castView(view, R.id.image_5, "field 'mImage5'", ImageView.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_6, "field 'mImage6' and method 'onViewClicked'");
        target.mImage6 = Utils.castView(view, R.id.image_6, "field 'mImage6'", ImageView.class);
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateActivity target = this.target;
        // A second unbind finds target already null and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so the binding counts as unbound from here on; the local
            // copy keeps access to the activity for the remaining steps.
            this.target = null;
            target.mStatus = null;
            target.mToolbarSubtitle = null;
            target.mLeftImgToolbar = null;
            target.mToolbarTitle = null;
            target.mToolbarComp = null;
            target.mToolbarSearch = null;
            target.mToolbar = null;
            target.mImage1 = null;
            target.mLayout1 = null;
            target.mImage2 = null;
            target.mLayout2 = null;
            target.mImage3 = null;
            target.mLayout3 = null;
            target.mImage4 = null;
            target.mImage5 = null;
            target.mImage6 = null;
            // Removing each listener drops the anonymous instance that captures the activity, and
            // nulling the field releases this binding's own reference to the view.
            this.view2131296758.setOnClickListener(null);
            this.view2131296758 = null;
            this.view2131296759.setOnClickListener(null);
            this.view2131296759 = null;
            this.view2131296760.setOnClickListener(null);
            this.view2131296760 = null;
            this.view2131296683.setOnClickListener(null);
            this.view2131296683 = null;
            this.view2131296684.setOnClickListener(null);
            this.view2131296684 = null;
            this.view2131296685.setOnClickListener(null);
            this.view2131296685 = null;
        }
    }
}
