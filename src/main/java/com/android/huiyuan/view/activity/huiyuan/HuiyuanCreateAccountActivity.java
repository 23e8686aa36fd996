/*
 * Builds the account sign-up screen: a phone field, a verification-code field and a password
 * field, plus two clickable labels that the generated binding wires to onViewClicked. Tapping the
 * code label asks LoginPresenter for a code for the phone with the purpose "register".
 * getCodesuccess then starts a 60-second countdown that rewrites that label, and the label's text
 * is the only state telling onViewClicked whether a new request is allowed. Tapping the other
 * label checks all three fields and passes them to register. initData turns two phrases of the
 * notice text into links that open HuiyuanLinkActivity.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;

public class HuiyuanCreateAccountActivity extends BaseAppActivity<LoginView, LoginPresenter> implements LoginView {


    /**
     * Filled by HuiyuanCreateAccountActivity_ViewBinding when ButterKnife.bind runs; mTextView and
     * mTextView82 also get click listeners there, and mClearEditText, mClearEditText1 and
     * mClearEditText2 hold phone, code and password in the order register receives them.
     */
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView82)
    TextView mTextView82;
    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.clearEditText1)
    ClearEditText mClearEditText1;
    @BindView(R.id.clearEditText2)
    ClearEditText mClearEditText2;
    @BindView(R.id.textView83)
    TextView mTextView83;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.layout_2)
    LinearLayout mLayout2;
    @BindView(R.id.imageView12)
    ImageView mImageView12;
    @BindView(R.id.textView81)
    TextView mTextView81;
    @BindView(R.id.layout_3)
    LinearLayout mLayout3;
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

    /**
     * Link action for the first span set in initData; it launches HuiyuanLinkActivity with a page
     * address as a Serializable extra keyed "url".
     */
    ClickableSpan span = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class).putSerializable("url","https://admin.example/dist/index.html#/pact").launch();
        }
    };

    /**
     * Same as span but with a different page address, attached to the second phrase in initData.
     */
    ClickableSpan span1 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class).putSerializable("url","https://admin.example/dist/index.html#/per").launch();
        }
    };

    /**
     * Held so onDestroy can cancel the countdown; stays null until the first successful code
     * request reaches getCodesuccess.
     */
    private MyCountDownTimer mCountDownTimer;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_create_account_layout;
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout must already be in
        // place when this runs; every bound field is null before it.
        ButterKnife.bind(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.create_account;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String s = "请认真阅读用户协议和隐私协议\n注册即表示你已同意用户协议";
        builder.append(s);

        // indexOf returns the first match: the first four-character phrase starts at index 5 and
        // the second at 10, so the spans cover [5,9) and [10,14), and the repeat of the first
        // phrase after the newline gets no link; both phrases are literals inside s, so neither
        // index is -1.
        int i = s.indexOf("用户协议");
        int i1 = s.indexOf("隐私协议");
        builder.setSpan(span, i, i + 4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span1, i1, i1 + 4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // the links would show but never fire.
        mTextView83.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView83.setText(builder);

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @OnClick({R.id.textView, R.id.textView82})
    public void onViewClicked(View view) {
        // Checked before the switch, so both labels require a phone number first.
        if (EmptyUtils.isEmpty(mClearEditText.getText().toString())){
            ToastUtil.showToast(getString(R.string.please_input_phone));
            return;
        }

        switch (view.getId()) {
            case R.id.textView:
                // While the timer runs the label shows countdown text, and onFinish resets it to
                // this exact string, so any other text means a code was requested less than 60
                // seconds ago.
                if (!"获取验证码".equals(mTextView.getText().toString())){
                    ToastUtil.showToast("请耐心等待一会");
                    return;
                }

                getPresenter().getYangzhengma(mClearEditText.getText().toString(), "register");
                break;
            case R.id.textView82:

                // Code is checked before password, so when both are empty only the code prompt is
                // shown.
                if (EmptyUtils.isEmpty(mClearEditText1.getText().toString())){
                    ToastUtil.showToast(getString(R.string.please_input_get_identity_code));
                    return;
                }

                if (EmptyUtils.isEmpty(mClearEditText2.getText().toString())){
                    ToastUtil.showToast(getString(R.string.please_input_password));
                    return;
                }



                getPresenter().register(mClearEditText.getText().toString(), mClearEditText1.getText().toString(), mClearEditText2.getText().toString());


                break;
        }
    }

    public void getCodesuccess() {
        // 60000 ms in total with a 1000 ms interval; each tick passes the whole seconds left to
        // DateUtil.converMS, e.g. 59400 ms becomes 59 by integer division.
        mCountDownTimer = new MyCountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (EmptyUtils.isNotEmpty(mTextView))
                    mTextView.setText(DateUtil.converMS(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restoring the exact idle label is what lets onViewClicked accept the next code
                // request.
                mTextView.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would otherwise write to the
        // label after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
