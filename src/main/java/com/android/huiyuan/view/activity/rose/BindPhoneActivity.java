/*
 * Collects a phone number and SMS code and hands them to BindPhonePresenter through one of three
 * calls chosen by the "type" intent extra. Without a type, the number is bound to the logged-in
 * account using the stored token. With a type, checkPhone runs first; once weizhuce reveals the
 * extra password field and locks the number field, the next submit calls registerByWechat instead.
 * Requesting a code starts a 60-second countdown shown in the code button's text, and that text
 * doubles as the flag that blocks repeat requests.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.MyCountDownTimer;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.BindPhoneView;
import com.android.huiyuan.presenter.meigui.BindPhonePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.RegexUtil;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

import java.util.HashMap;

/**
 * 功能描述：绑定手机页面
 */
public class BindPhoneActivity extends BaseAppActivity<BindPhoneView, BindPhonePresenter> implements BindPhoneView{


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
    @BindView(R.id.password_1)
    ClearEditText mPassword1;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.password_3)
    ClearEditText mPassword3;
    @BindView(R.id.get_yanzyengma_tv)
    TextView mGetYanzyengmaTv;
    @BindView(R.id.update_password_btn)
    Button mUpdatePasswordBtn;
    @BindView(R.id.line4)
    View mLine4;
    @BindView(R.id.password_login_cet)
    ClearEditText mPasswordLoginCet;

    /**
     * Created anew on each successful code request and cancelled in onDestroy; stays null until
     * the first one.
     */
    private MyCountDownTimer mCountDownTimer;

    /**
     * Any non-empty value selects the checkPhone/registerByWechat flow and the empty code_type in
     * both click handlers; a missing or empty extra selects the plain bind flow.
     */
    private String mType;

    private LoginBean mInfo;


    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Read as a LoginBean from the "info" extra; null when the extra is absent.
        mInfo = (LoginBean) getIntent().getSerializableExtra("info");
        mType = getIntent().getStringExtra("type");
    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {
        mPassword1.setHint(R.string.qingshurushoujihao);

    }

    @OnClick(R.id.update_password_btn)
    public void update_password_btn() {
        if(mPassword1.getText().toString().isEmpty()){
            ToastUtil.showToast(R.string.qingshurushoujihao);
            return;
        }
        if(mPassword3.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(R.string.qingshuruyanzhengma);
            return;
        }
        if(EmptyUtils.isNotEmpty(mType)){
            //微信登录
            //手机号未注册就需要输入额外的密码
            if(mPasswordLoginCet.isShown()){
                if(mPasswordLoginCet.getText().toString().isEmpty()){
                    ToastUtil.showToast(R.string.qingshezhimima);
                    return;
                }
                // Reached only after weizhuce has made the password field visible; isShown is
                // false while the field or any of its parents is hidden.
                getPresenter().registerByWechat(mPassword1.getText().toString(),
                        mPassword3.getText().toString(),mPasswordLoginCet.getText().toString());
            }else{
                // The password field starts hidden, so the first submit in this flow lands here.
                getPresenter().checkPhone(mPassword1.getText().toString(),
                        mPassword3.getText().toString(),mPasswordLoginCet.getText().toString());
            }
        }else{
            // Only this branch trims both values and sends the stored login token.
            getPresenter().bind(mPassword1.getText().toString().trim(),mPassword3.getText().toString().trim(),
                    UserInfoUtils.getToken());
        }
    }



    @OnClick(R.id.get_yanzyengma_tv)
    public void get_yanzyengma_tv() {
        // Rejects taps while a countdown runs: onTick replaces the button text, and only onFinish
        // writes this exact literal back, so a new request passes only after the full 60 seconds
        // have elapsed.
        if(!"获取验证码".equals(mGetYanzyengmaTv.getText().toString())){
            ToastUtil.showToast(R.string.qingshaohouchongshi);
            return;
        }
        if(EmptyUtils.isEmpty(mPassword1.getText().toString().trim())){
            ToastUtil.showToast(R.string.qingshurrushoujihaoma);
            return;
        }
        if(!RegexUtil.isMobileNumber(mPassword1.getText().toString().trim())){
            ToastUtil.showToast(R.string.qingshuruzhengquedeshoujihao);
            return;
        }
        HashMap<String,Object> mParam = new HashMap<>();
        mParam.put("user_phone", mPassword1.getText().toString().trim());
        if(EmptyUtils.isEmpty(mType)){
            mParam.put("code_type", "bindingPhone");
        }else{
            mParam.put("code_type", "");

        }
        getPresenter().smsCode(mParam);

    }

    @NonNull
    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.shoujibangdin;
    }

    /**
     * Builds and starts a fresh timer of 60,000 ms ticking every 1,000 ms, replacing the reference
     * kept for onDestroy; millisUntilFinished / 1000 truncates, so 42,700 ms left is passed on as
     * 42 seconds.
     */
    @Override
    public void getSmsCodeSuccess() {
        //发送成功，倒计时开始
        mCountDownTimer = new MyCountDownTimer(60000, 1000) {
            //设置倒计时总时间以及间隔时间，从构造函数最后两个参数可以看出
            @Override
            public void onTick(long millisUntilFinished) {
                //将当前剩余时间转为时分秒显示
                mGetYanzyengmaTv.setText("倒计时 :" + DateUtil.converHMS(millisUntilFinished / 1000));

            }

            // Restores the literal that get_yanzyengma_tv compares against, which re-enables code
            // requests.
            @Override
            public void onFinish() {

                mGetYanzyengmaTv.setText("获取验证码");
            }
        };
        //启动定时器
        mCountDownTimer.start();
    }

    @Override
    public void weizhuce() {
        // Tells the user the number is unregistered, shows the password field and disables the
        // number field so the checked number cannot change before registerByWechat is sent.
        ToastUtils.showLongToast(this ,getResources().getString(R.string.shoujiweizhuceqingshezhimima));
        mPasswordLoginCet.setVisibility(View.VISIBLE);
        mPassword1.setEnabled(false);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onTick from writing to the text view after the activity is destroyed; the null
        // check covers a screen where no code request ever succeeded.
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }
}
