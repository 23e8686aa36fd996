/*
 * Drives a password-reset screen where the user enters a phone number, requests an SMS code, then
 * submits the phone, the code and a new password. Both taps go through onViewClicked, which checks
 * the inputs locally and passes them to the presenter. getCodesuccess starts a 60-second countdown
 * that writes the remaining time into the send-code label. That label doubles as the cooldown
 * state, so a second code request is refused until the countdown puts the idle text back.
 */
package com.android.huiyuan.view.activity.rose;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.MyCountDownTimer;
import com.android.huiyuan.port.meigui.ResetView;
import com.android.huiyuan.presenter.meigui.ResetPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.RegexUtil;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

public class ResetActivity extends BaseAppActivity<ResetView, ResetPresenter> implements ResetView {
    /**
     * Null until the first getCodesuccess call; read again by getCodesuccess and by onDestroy.
     */
    private MyCountDownTimer mCountDownTimer;
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.linearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout mLinearLayout3;
    @BindView(R.id.linearLayout4)
    LinearLayout mLinearLayout4;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.cet_phone)
    ClearEditText mCetPhone;
    @BindView(R.id.cet_sms_code)
    ClearEditText mCetSmsCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.cet_set_password)
    ClearEditText mCetSetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields stay null until this call binds them to the layout and hooks
        // up onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_reset_password_layout;
    }

    @Override
    public void initData() {
        // mStatus is passed to CommonUtil.setStatusHight and painted white; it sits in the strip
        // left open by the transparent status bar set in initBefore.
        CommonUtil.setStatusHight(getActivity(),mStatus);
        mStatus.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter();
    }


    @Override
    public int getTopTitle() {
        return R.string.reset_password;
    }

    /**
     * Returns null, so no view is named as the target for loading states on this screen.
     */
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Makes the status bar transparent; the white mStatus view configured in initData fills
        // the space behind it.
        StatusBarUtil.setTransparentForWindow(this);
    }


    @OnClick({R.id.tv_send_code, R.id.login_tv})
    public void onViewClicked(View view) {
        // One handler serves both the submit label and the send-code label, so the branch is
        // chosen by view id.
        switch (view.getId()) {
            case R.id.login_tv:
                //重置密码
                if (mCetPhone.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_phone);
                    return;
                } else if (mCetSmsCode.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_get_identity_code);
                    return;
                } else if (mCetSetPassword.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_password);
                    return;
                }
                // Passes the raw strings in the order phone, SMS code, new password.
                getPresenter().resetPassword(mCetPhone.getText().toString(), mCetSmsCode.getText().toString()
                        , mCetSetPassword.getText().toString());
                break;
            case R.id.tv_send_code://发送
                // Three gates come before a code is requested: a non-empty phone, a phone that
                // RegexUtil.isMobileNumber accepts, and a send label still showing its idle text.
                if (EmptyUtils.isEmpty(mCetPhone.getText().toString())) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                } else {
                    if (!RegexUtil.isMobileNumber(mCetPhone.getText().toString())) {
                        ToastUtil.showToast("请输入正确的手机号");
                        return;
                    }
                    // While a countdown runs the label shows remaining time, so any text other
                    // than the idle label means a timer is active and the tap is refused; onFinish
                    // writes back this exact literal, so the two strings must stay identical.
                    if (!"获取验证码".equals(mTvSendCode.getText().toString())) {
                        ToastUtil.showToast("请耐心等待一会");
                        return;
                    }
                    getPresenter().getYangzhengma(mCetPhone.getText().toString());

                }
                break;
        }
    }

    /**
     * Cancels any earlier timer before creating a new one, so two timers never write to the label
     * at once.
     */
    public void getCodesuccess() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 60000 ms in total, ticking every 1000 ms, which gives about sixty label updates before
        // onFinish.
        mCountDownTimer = new MyCountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the sub-second part, so 45999 ms remaining passes 45 to
                // DateUtil.converMS.
                if (EmptyUtils.isNotEmpty(mTvSendCode))
                    mTvSendCode.setText(DateUtil.converMS(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restoring the idle text is what re-enables sending, through the label check in
                // onViewClicked.
                mTvSendCode.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the activity is gone. Only the latest timer is held; starting a
        // new one cancels the previous, so one countdown runs at a time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
