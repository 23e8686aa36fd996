/*
 * Collects a phone number, SMS code and password for registration and hands them to
 * LoginPresenter. The send-code button validates the number and asks the presenter for a code with
 * the purpose string "register". getCodesuccess then runs a 60-second countdown that writes the
 * remaining time into that same button. The button's text doubles as the lock that blocks new
 * requests until the countdown's onFinish restores the idle label, and onDestroy cancels the
 * countdown.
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
import com.android.huiyuan.port.meigui.LoginView;
import com.android.huiyuan.presenter.meigui.LoginPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.RegexUtil;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

public class RegisterActivity extends BaseAppActivity<LoginView, LoginPresenter> implements LoginView {


    @BindView(R.id.status)
    View          mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView      mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView     mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView      mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView      mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView     mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar       mToolbar;
    @BindView(R.id.linearLayout2)
    LinearLayout  mLinearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout  mLinearLayout3;
    @BindView(R.id.linearLayout4)
    LinearLayout  mLinearLayout4;
    @BindView(R.id.login_tv)
    TextView      mLoginTv;
    @BindView(R.id.cet_phone)
    ClearEditText mCetPhone;
    @BindView(R.id.cet_sms_code)
    ClearEditText mCetSmsCode;
    @BindView(R.id.tv_send_code)
    TextView      mTvSendCode;
    @BindView(R.id.cet_set_password)
    ClearEditText mCetSetPassword;
    /**
     * The most recent countdown, held so onDestroy can cancel it; it is null until getCodesuccess
     * first runs.
     */
    private MyCountDownTimer mCountDownTimer;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.phone_number_register;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @OnClick(R.id.login_tv)
    public void next() {
        // Fields are checked in screen order and only the first empty one is reported; only a
        // zero-length value counts as empty, so a value of spaces passes and is sent as it is.
        if (mCetPhone.getText().toString().isEmpty()) {
            ToastUtil.showToast(R.string.please_input_phone);
        } else if (mCetSmsCode.getText().toString().isEmpty()) {
            ToastUtil.showToast(R.string.please_input_get_identity_code);
        } else if (mCetSetPassword.getText().toString().isEmpty()) {
            ToastUtil.showToast(R.string.please_input_password);
        } else {
            getPresenter().register(mCetPhone.getText().toString(), mCetSmsCode.getText().toString(), mCetSetPassword.getText().toString());
        }

    }

    @OnClick(R.id.tv_send_code)
    public void onViewClicked() {
        //验证手机号
        if (EmptyUtils.isEmpty(mCetPhone.getText().toString())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        // The mobile-number pattern check rejects a number that is non-empty but malformed before
        // any request is made.
        if (!RegexUtil.isMobileNumber(mCetPhone.getText().toString())) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }

        // a countdown is still running
        if (!"获取验证码".equals(mTvSendCode.getText().toString())) {
            ToastUtil.showToast("请耐心等待一会");
            return;
        }

        getPresenter().getYangzhengma(mCetPhone.getText().toString(), "register");

    }

    public void getCodesuccess() {
        // 60000 ms in total with a tick every 1000 ms: a tick with 45000 ms left shows
        // converMS(45), and the label keeps differing from the idle literal until onFinish.
        mCountDownTimer = new MyCountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the button field being null when a tick fires.
                if (EmptyUtils.isNotEmpty(mTvSendCode)) {
                    mTvSendCode.setText(DateUtil.converMS(millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                mTvSendCode.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from writing to the button after the
        // activity is gone; null means no code was ever requested.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }
}
