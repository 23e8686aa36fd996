/*
 * Second step of a phone-number change. On start it asks the presenter for the service info, which
 * fangpian shows as a tappable phone number. Get-code checks the button is idle and a phone is
 * entered, then requests an SMS code of type "replacephone"; getCodesuccess then runs a 60 second
 * countdown on that button. Submit checks both fields and sends code and phone to editphone.
 * onDestroy cancels any running countdown.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.helper.utils.MyCountDownTimer;
import com.android.huiyuan.helper.utils.RxDeviceTool;
import com.android.huiyuan.port.huiyuan.HuiyuanIdentityPhoneView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanIdentityPhonePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

/**
 * 更换手机号第二步：旧手机号验证通过后（HuiyuanChangePhoneActivity）输入新手机号和短信验证码，
 * 提交成功后两个页面一起关闭。
 */
public class HuiyuanIdentityPhoneActivity extends BaseAppActivity<HuiyuanIdentityPhoneView, HuiyuanIdentityPhonePresenter> implements HuiyuanIdentityPhoneView {
    /**
     * 新手机号
     */
    @BindView(R.id.identity_phone_et)
    ClearEditText mPhoneEt;
    /**
     * SMS verification code input, sent as the first argument of editphone.
     */
    @BindView(R.id.identity_code_et)
    ClearEditText mCodeEt;
    /**
     * 获取验证码，倒计时时显示剩余时间
     */
    @BindView(R.id.identity_get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.identity_submit_tv)
    TextView mSubmitTv;
    /**
     * 客服电话，点击拨打
     */
    @BindView(R.id.identity_service_tv)
    TextView mServiceTv;

    /**
     * Set only once a code has been sent; null until then, which onDestroy checks.
     */
    private MyCountDownTimer mCountDownTimer;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // The only startup request; its answer arrives in fangpian.
        getPresenter().service();
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.identity_get_code_tv, R.id.identity_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.identity_get_code_tv:
                // While counting down the button shows the remaining time, so any text but the
                // idle label, the same one onFinish restores, means a code is still pending and a
                // second request is refused.
                if (!"获取验证码".equals(mGetCodeTv.getText().toString())) {
                    ToastUtil.showToast("请耐心等待一会");
                    return;
                }
                // The phone is checked before any request is made; an empty field only shows a
                // toast.
                if (EmptyUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtil.showToast(R.string.please_input_phone);
                    return;
                }
                // "replacephone" is the code type sent with the new number; success comes back
                // through getCodesuccess.
                getPresenter().getYangzhengma(mPhoneEt.getText().toString(), "replacephone");
                break;
            case R.id.identity_submit_tv:
                // Submit repeats the phone check, since the user may clear the field after
                // requesting a code.
                if (EmptyUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtil.showToast(R.string.please_input_phone);
                    return;
                }
                if (EmptyUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtil.showToast(R.string.please_input_get_identity_code);
                    return;
                }
                // Argument order is code first, then phone.
                getPresenter().editphone(mCodeEt.getText().toString(), mPhoneEt.getText().toString());
                break;
        }
    }

    /**
     * 验证码已发送：60 秒倒计时
     */
    public void getCodesuccess() {
        // 60000 ms total with a tick every 1000 ms, so the button counts down about 60 times
        // before onFinish.
        mCountDownTimer = new MyCountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Guards against the view reference being null, for example after unbind, since
                // the timer runs on its own schedule.
                if (EmptyUtils.isNotEmpty(mGetCodeTv)) {
                    // Whole seconds left are shown through DateUtil.converMS; 45500 ms left gives
                    // 45 passed in, as the division truncates.
                    mGetCodeTv.setText(DateUtil.converMS(millisUntilFinished / 1000));
                }
            }

            public void onFinish() {
                if (EmptyUtils.isNotEmpty(mGetCodeTv)) {
                    // Restoring the idle label is what lets the check at the top of the get-code
                    // branch accept a new request.
                    mGetCodeTv.setText("获取验证码");
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void fangpian(final FangpianBean fangpianBean) {
        // The phone number from the answer is shown and also used for the call, so both always
        // match.
        mServiceTv.setText(fangpianBean.getData().getPhone());
        mServiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxDeviceTool.callPhone(getActivity(), fangpianBean.getData().getPhone());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            // Cancelling stops ticks and onFinish from touching the label after the activity is
            // gone.
            mCountDownTimer.cancel();
        }
    }

    @NonNull
    @Override
    public HuiyuanIdentityPhonePresenter createPresenter() {
        return new HuiyuanIdentityPhonePresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_identity_phone_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.change_phone_number;
    }

    @Override
    public View getLoadingTargeView() {
        // No view is given to the base class as a loading target.
        return null;
    }
}
