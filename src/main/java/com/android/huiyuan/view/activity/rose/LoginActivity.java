/*
 * Entry screen that offers account login, registration and WeChat authorization. initData runs
 * first. It registers this activity as the WeChat listener, creates the IWXAPI and requests
 * runtime permissions. If user info is already stored, it launches HomeActivity and finishes this
 * screen. Clicks go to LoginOneActivity or RegisterActivity, or send a SendAuth request. When
 * WxListenerManager later calls success, the presenter's toThereLogin runs with the open id held
 * in Constant.
 */
package com.android.huiyuan.view.activity.rose;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.helper.utils.WxListenerManager;
import com.android.huiyuan.port.meigui.LoginView;
import com.android.huiyuan.port.meigui.WxOnListener;
import com.android.huiyuan.presenter.meigui.LoginPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.view.BaseView;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录页面
 */
public class LoginActivity extends BaseAppActivity<LoginView, LoginPresenter> implements BaseView, WxOnListener {
    /**
     * 背景图片
     */
    @BindView(R.id.beijing_iv)
    ImageView mBeijingIv;
    /**
     * 登录
     */
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    /**
     * 注册
     */
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    /**
     * 状态栏占位
     */
    @BindView(R.id.status)
    View mStatus;

    /**
     * 注册微信api
     */
    private IWXAPI api;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // The window is made transparent behind the status bar, which is why mStatus is later
        // sized and painted as a placeholder.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public View getLoadingTargeView() {
        // No view is offered as a target for loading or empty states on this screen.
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initData() {
        // The listener is registered here, before any click can send an auth request, so a later
        // success callback reaches this instance.
        WxListenerManager.getmWxListenerManager().setWxOnListener(this);
        // The third argument, false, turns off the SDK's signature check; api stays null until
        // this runs, which the click handler guards against.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // User info is read before the permission request, and a non-empty result is treated as an
        // existing session.
        LoginBean.DataBean infoUtils = UserInfoUtils.getUserInfo();
        // The permissions are requested even when the screen is about to hand over to
        // HomeActivity; 1005 is the request code reported back with the result.
        requestPermission(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                1005);
        if (EmptyUtils.isNotEmpty(infoUtils)) {
            Router.newIntent(getActivity())
                    .to(HomeActivity.class)
                    .launch();
            // The login screen is closed through the activity cache after home is launched, so it
            // does not stay on the back stack.
            CacheActivity.finishSingleActivityByClass(LoginActivity.class);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the layout is already in the window; it fills the
        // @BindView fields and the click handler through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three ids and dispatches on view.getId().
     */
    @OnClick({R.id.login_tv, R.id.register_tv, R.id.weixin_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                Router.newIntent(this)
                        .to(LoginOneActivity.class)
                        .launch();
                break;
            case R.id.register_tv:
                Router.newIntent(this)
                        .to(RegisterActivity.class)
                        .launch();
                break;
            case R.id.weixin_iv:
                // A null api or missing WeChat app shows a toast, and the break leaves the switch
                // without sending a request.
                if (api == null || !api.isWXAppInstalled()) {
                    Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
                    break;
                }
                final SendAuth.Req req = new SendAuth.Req();
                // The scope is a comma-separated list of requested permissions; state is a fixed
                // string that the auth response carries back.
                req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                req.state = "none";
                api.sendReq(req);
                break;
        }
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void success(SendAuth.Resp resp) {
        // The open id comes from Constant, not from fields of resp.
        getPresenter().toThereLogin(Constant.getOpen_id());
    }


}
