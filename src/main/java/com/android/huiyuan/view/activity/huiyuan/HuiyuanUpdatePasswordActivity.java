/*
 * Screen where the user enters three passwords and submits them to UpdatePasswordPresenter; on
 * success it drops the saved session and returns to the login screen. onCreate binds the views,
 * and a tap on the update button reads the three fields and hands them to the presenter. The
 * presenter then calls back success() through UpdatePasswordView. Several base-class hooks are
 * left empty.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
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
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.UpdatePasswordView;
import com.android.huiyuan.presenter.meigui.UpdatePasswordPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.CacheActivity;
import com.base.library.util.SPUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;

public class HuiyuanUpdatePasswordActivity extends BaseAppActivity<UpdatePasswordView, UpdatePasswordPresenter> implements UpdatePasswordView {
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
    @BindView(R.id.password_2)
    ClearEditText mPassword2;
    @BindView(R.id.password_3)
    ClearEditText mPassword3;
    @BindView(R.id.update_password_btn)
    Button mUpdatePasswordBtn;
    @BindView(R.id.status)
    View mStatus;
    private String mInfo;


    @Override
    public void initBefore(Bundle savedInstanceState) {
    }


    @Override
    public UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_update_password_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.update_password;
    }

    @Override
    protected void onReceiverEvent(EventCenter cevent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window, so it follows super.onCreate; if a required view
        // were not present yet, the binding would throw.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.update_password_btn)
    public void onViewClicked() {
        // The values are trimmed, so input made only of spaces reaches the presenter as an empty
        // string. No check is made here, and the three strings go to the presenter in field order.
        String mPassword1Str = mPassword1.getText().toString().trim();
        String mPassword2Str = mPassword2.getText().toString().trim();
        String mPassword3Str = mPassword3.getText().toString().trim();
        getPresenter().updatePassword(mPassword1Str,mPassword2Str,mPassword3Str);

    }

    @Override
    public void success() {
        // The token is overwritten with an empty string and the stored user info removed before
        // the login screen is launched, so the old credentials are no longer stored once this
        // screen is left.
        SPUtils.put(this,"token","");
        UserInfoUtils.remoreUserInfo(MyApplication.getContext());
        Router.newIntent(this).to(HuiyuanLoginactivity.class).launch();
        CacheActivity.finishActivity();
    }
}
