/*
 * Screen for resetting a password: the user enters a phone number, a new password and a
 * verification code, and two clickable text views drive a LoginPresenter. Tapping the code view
 * asks the presenter for a code with the "editpassword" purpose. When getCodesuccess is called, it
 * turns that same view into a 60-second countdown whose text also blocks repeat requests until the
 * label is restored. Tapping the submit view checks the three fields and passes them to the
 * presenter's editpassword. The countdown timer is the only shared state and is cancelled in
 * onDestroy.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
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
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

/**
 * 忘记密码界面
 */
public class HuiyuanForgetPasswordActivity extends BaseAppActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.clearEditText1)
    ClearEditText mClearEditText1;
    @BindView(R.id.clearEditText2)
    ClearEditText mClearEditText2;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.imageView12)
    ImageView mImageView12;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.layout_2)
    LinearLayout mLayout2;
    @BindView(R.id.layout_3)
    LinearLayout mLayout3;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.textView81)
    TextView mTextView81;
    @BindView(R.id.textView82)
    TextView mTextView82;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Created anew by each getCodesuccess call and kept so onDestroy can cancel it; null until the
     * first call.
     */
    private MyCountDownTimer mCountDownTimer;

    /**
     * Starts this screen from any Context with a plain Intent carrying no extras; despite its name
     * it returns nothing.
     */
    public static void getInstance(Context context){
        Intent intent = new Intent(context, HuiyuanForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_forget_password_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.retrieve_password;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Populates the @BindView fields and wires onViewClicked; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.textView82, R.id.textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fields are checked in the order phone, password, code, so only the first empty one
            // is reported. The presenter takes them as phone, password (mClearEditText2), then
            // code (mClearEditText1), which is not the field numbering order.
            case R.id.textView82:
                if(EmptyUtils.isEmpty(mClearEditText.getText().toString())){
                    ToastUtil.showToast(R.string.please_input_phone);
                    return;
                }
                if(EmptyUtils.isEmpty(mClearEditText2.getText().toString())){
                    ToastUtil.showToast(R.string.please_input_password);
                    return;
                }
                if(EmptyUtils.isEmpty(mClearEditText1.getText().toString())){
                    ToastUtil.showToast(R.string.please_input_get_identity_code);
                    return;
                }
                getPresenter().editpassword(mClearEditText.getText().toString(),mClearEditText2.getText().toString(),
                        mClearEditText1.getText().toString());
                break;
            case R.id.textView:
                // The view's own text acts as the lock: during a countdown it shows the remaining
                // time, so any text other than the original label makes the click only show a wait
                // toast. A click before any countdown sends the phone as entered, even if it is
                // empty.
                if(!"获取验证码".equals(mTextView.getText().toString())){
                    ToastUtil.showToast("请耐心等待一会");
                    return;
                }
                getPresenter().getYangzhengma(mClearEditText.getText().toString(),"editpassword");

                break;
        }
    }
    public void getCodesuccess(){
        // Runs for 60000 ms with a 1000 ms interval, and the label shows converMS of whole
        // seconds; for example, 45000 ms left gives 45000 / 1000 = 45.
        mCountDownTimer = new MyCountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // 防止上一页面关闭,倒计时未关闭崩溃
                if (EmptyUtils.isNotEmpty(mTextView)) {
                    mTextView.setText(DateUtil.converMS(millisUntilFinished / 1000));
                }
            }

            public void onFinish() {
                // Restoring this exact string re-enables the code request check in onViewClicked.
                mTextView.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not keep updating this screen's views; the field
        // is null when no code was ever requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
