/*
 * Login screen with two input modes: password, which is active on start because initData hides
 * layout_2, and SMS code, which shows layout_2. textView83 switches between them, and textView82
 * checks the phone and the current mode's field, then sends phone, password and code together to
 * the presenter. textView requests a code only while its label shows the idle text, because
 * getCodesuccess replaces that label with a 60 second countdown and restores it at the end.
 * onResume pre-fills phone and password from SharedPreferences, and event code 29 also triggers a
 * login with the current field values.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.SPUtils;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

/**
 * <pre>
 * Class Information:
 * @Description: 会员登录
 * </pre>
 */
public class HuiyuanLoginTwoActivity extends BaseAppActivity<LoginView, LoginPresenter> implements LoginView {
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
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.clearEditText2)
    ClearEditText mClearEditText2;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.clearEditText1)
    ClearEditText mClearEditText1;
    @BindView(R.id.layout_2)
    LinearLayout mLayout2;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.layout_3)
    LinearLayout mLayout3;
    @BindView(R.id.layout_4)
    LinearLayout mLayout4;
    @BindView(R.id.textView81)
    TextView mTextView81;
    @BindView(R.id.textView82)
    TextView mTextView82;
    @BindView(R.id.textView83)
    TextView mTextView83;
    @BindView(R.id.imageView12)
    ImageView mImageView12;
    @BindView(R.id.textView91)
    TextView mTextView91;
    /**
     * Countdown started after a code request succeeds; kept so onDestroy can cancel it.
     */
    private MyCountDownTimer mCountDownTimer;
    /**
     * Link text shown in password mode; restored when switching back from code mode.
     */
    private String mValue;

    @Override
    protected void onReceiverEvent(EventCenter pCenter) {
        // Sends the same three field values as the login button, but skips its empty-field checks.
        if (pCenter.getEventCode() == 29) {
            getPresenter().login(mClearEditText.getText().toString(), mClearEditText2.getText().toString(), mClearEditText1.getText().toString());
        }
    }

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, HuiyuanLoginTwoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getTopTitle() {
        return R.string.login;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_login_two_layout;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        mValue = "不知道密码?使用手机验证码登录";
        mTextView83.setText(Html.fromHtml(mValue));
        // Hides the code-input block so the screen opens in password mode.
        mLayout2.setVisibility(View.GONE);


    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fall back to an empty string when nothing is stored.
        String tPhone = (String) SPUtils.get(this, "phone", "");
        String tPwd = (String) SPUtils.get(this, "password", "");
        // Fields are filled only when a phone is stored, and again on every resume, so text typed
        // before pausing is replaced.
        if (EmptyUtils.isNotEmpty(tPhone)) {
            mClearEditText.setText(tPhone);
            mClearEditText2.setText(tPwd);
        }
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the click handler below to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.textView, R.id.textView83, R.id.textView91, R.id.textView82})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView:
                // Any label other than the idle text means a countdown is still running, so a
                // second request is refused.
                if (!"获取验证码".equals(mTextView.getText().toString())) {
                    ToastUtil.showToast("请耐心等待一会");
                    return;
                }
                getPresenter().getYangzhengma(mClearEditText.getText().toString(), "login");
                break;
            case R.id.textView82:
                if (EmptyUtils.isEmpty(mClearEditText.getText().toString())) {
                    ToastUtil.showToast(R.string.please_input_phone);
                    return;
                }
                // layout_2 visible means code mode, which needs the code field; otherwise the
                // password field is required.
                if (mLayout2.getVisibility() == View.VISIBLE) {
                    if (EmptyUtils.isEmpty(mClearEditText1.getText().toString())) {
                        ToastUtil.showToast(R.string.please_input_get_identity_code);
                        return;
                    }
                } else {
                    if (EmptyUtils.isEmpty(mClearEditText2.getText().toString())) {
                        ToastUtil.showToast(R.string.please_input_password);
                        return;
                    }
                }

                // All three values are sent in both modes; the unused one is whatever that field
                // holds.
                getPresenter().login(mClearEditText.getText().toString(), mClearEditText2.getText().toString(), mClearEditText1.getText().toString());
                break;
            case R.id.textView83:
                // Going from code mode to password mode shows layout_3 and the forgot-password
                // link again; the other branch hides them and shows the code input.
                if (mLayout2.getVisibility() == View.VISIBLE) {
                    mLayout2.setVisibility(View.GONE);
                    mLayout3.setVisibility(View.VISIBLE);
                    mTextView83.setText(mValue);
                    mTextView91.setVisibility(View.VISIBLE);
                } else {
                    mLayout2.setVisibility(View.VISIBLE);
                    mLayout3.setVisibility(View.GONE);
                    mTextView83.setText(R.string.use_phone_password_login);
                    mTextView91.setVisibility(View.GONE);
                }
                break;
            case R.id.textView91:
                HuiyuanForgetPasswordActivity.getInstance(getActivity());
                break;
        }
    }

    public void getCodesuccess() {
        // 60,000 ms in total with a tick every 1,000 ms.
        mCountDownTimer = new MyCountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long pMillisUntilFinished) {
                if (EmptyUtils.isNotEmpty(mTextView)) {
                    // Passes whole seconds left, e.g. 45,000 ms remaining gives 45.
                    mTextView.setText(DateUtil.converMS(pMillisUntilFinished / 1000));
                }

            }

            @Override
            public void onFinish() {
                // Putting the idle label back is what lets the click handler request a new code.
                mTextView.setText("获取验证码");

            }
        };
        mCountDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the label after this activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
