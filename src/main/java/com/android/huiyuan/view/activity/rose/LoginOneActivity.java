/*
 * Phone and password login screen. initData sizes the status-bar placeholder and pre-fills the
 * phone and password saved in SPUtils. initCustomToolBar turns the toolbar's right-hand text into
 * a forget-password link to ResetActivity. Tapping login checks that both fields are filled, then
 * passes them to the presenter's login. It declares LoginView as its view type for the presenter.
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
import com.android.huiyuan.port.meigui.LoginView;
import com.android.huiyuan.presenter.meigui.LoginPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.SPUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;

/**
 * 登录
 */
public class LoginOneActivity extends BaseAppActivity<LoginView, LoginPresenter> implements LoginView {
    /**
     * 状态栏占位
     */
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.linearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.view)
    View mView;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login_one_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // The window is drawn under the status bar, so mStatus stands in for its height.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getTopTitle() {
        // String resource for the toolbar title.
        return R.string.login;
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(Color.WHITE);
        // SPUtils.get returns the stored value or the default "", cast to String, so both keys
        // must hold strings.
        String phone = (String) SPUtils.get(this, "phone", "");
        String password = (String) SPUtils.get(this, "password", "");
        // The password is restored only when a phone number was saved; with no phone, both fields
        // stay blank.
        if (EmptyUtils.isNotEmpty(phone)) {
            mCetPhone.setText(phone);
            mCetSetPassword.setText(password);
        }
    }

    @Override
    protected void initCustomToolBar(View headView) {
        super.initCustomToolBar(headView);
        // toolbar_comp is looked up on the header view passed in, not through the bound
        // mToolbarComp field.
        TextView toolbar_comp = headView.findViewById(R.id.toolbar_comp);
        toolbar_comp.setTextColor(getResources().getColor(R.color.blue));
        toolbar_comp.setVisibility(View.VISIBLE);
        // The right-hand toolbar text becomes the forget-password action.
        toolbar_comp.setText(R.string.forget_password);
        toolbar_comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(getActivity()).to(ResetActivity.class).launch();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 手机号
     */
    @BindView(R.id.cet_phone)
    ClearEditText mCetPhone;
    /**
     * 密码
     */
    @BindView(R.id.cet_set_password)
    ClearEditText mCetSetPassword;
    /**
     * 登录
     */
    @BindView(R.id.login_tv)
    TextView mLoginTv;

    @OnClick(R.id.login_tv)
    public void onViewClicked() {
        // Values are read exactly as typed, with no trimming.
        String phone = mCetPhone.getText().toString();
        String password = mCetSetPassword.getText().toString();
        // The phone is checked first, so at most one toast appears; for example, with both fields
        // empty only please_input_phone is shown.
        if (EmptyUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.please_input_phone);
            return;
        }
        if (EmptyUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.please_input_password);
            return;
        }
        // The third argument is always an empty string on this path.
        getPresenter().login(phone, password, "");
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }
}
