/*
 * Connects the fragment's four view fields to the views in an inflated layout and later clears
 * them. The constructor looks each id up in source and checks its type, using the field name in
 * the error if a view is missing; unbind nulls the same fields.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.huiyuan.R;

public class HuiyuanReportFragment_ViewBinding implements Unbinder {
    private HuiyuanReportFragment target;

    @UiThread
    public HuiyuanReportFragment_ViewBinding(HuiyuanReportFragment target, View source) {
        this.target = target;

        target.mTextView198 = Utils.findRequiredViewAsType(source, R.id.textView198, "field 'mTextView198'", TextView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mConstraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout_4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiyuanReportFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView198 = null;
        target.mConstraintLayout = null;
        target.mRecyclerView = null;
        target.mConstraintLayout4 = null;
    }
}
