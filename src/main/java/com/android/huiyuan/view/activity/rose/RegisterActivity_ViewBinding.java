/*
 * Finds RegisterActivity's views under a root view, assigns them to its fields and connects two
 * click handlers: login_tv calls next and tv_send_code calls onViewClicked. The two clickable
 * views are also kept in this binding's own fields, so that unbind can detach their listeners
 * after nulling every activity field. A second unbind throws.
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
import com.base.library.weight.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Holds login_tv for unbind; the next field holds tv_send_code.
     */
    private View view2131296853;

    private View view2131297636;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view as root means the ids are searched across the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Scratch variable for the two views that are both a field and a click target; each is
        // found once and then cast, so one lookup serves both.
        View view;
        target.mStatus = Utils.findRequiredView(source, R.id.status, "field 'mStatus'");
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mLeftImgToolbar = Utils.findRequiredViewAsType(source, R.id.left_img_toolbar, "field 'mLeftImgToolbar'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarComp = Utils.findRequiredViewAsType(source, R.id.toolbar_comp, "field 'mToolbarComp'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolbarSearch'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
        target.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'mLinearLayout3'", LinearLayout.class);
        target.mLinearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'mLinearLayout4'", LinearLayout.class);
        // The quoted description names both the field and the method, so a missing id reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'next'");
        target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
        view2131296853 = view;
        // The debouncing listener ignores taps until a re-enable message it posts to the view has
        // run, so a quick double tap on the button submits the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        target.mCetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'mCetPhone'", ClearEditText.class);
        target.mCetSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_sms_code, "field 'mCetSmsCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
        target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
        view2131297636 = view;
        // onViewClicked takes no view argument, so the listener discards p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCetSetPassword = Utils.findRequiredViewAsType(source, R.id.cet_set_password, "field 'mCetSetPassword'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Fails loudly on repeat calls, since target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mStatus = null;
            target.mToolbarSubtitle = null;
            target.mLeftImgToolbar = null;
            target.mToolbarTitle = null;
            target.mToolbarComp = null;
            target.mToolbarSearch = null;
            target.mToolbar = null;
            target.mLinearLayout2 = null;
            target.mLinearLayout3 = null;
            target.mLinearLayout4 = null;
            target.mLoginTv = null;
            target.mCetPhone = null;
            target.mCetSmsCode = null;
            target.mTvSendCode = null;
            target.mCetSetPassword = null;
            // Listeners are removed because each anonymous instance captures the activity; nulling
            // the fields then drops this binding's hold on the two views.
            this.view2131296853.setOnClickListener(null);
            this.view2131296853 = null;
            this.view2131297636.setOnClickListener(null);
            this.view2131297636 = null;
        }
    }
}
