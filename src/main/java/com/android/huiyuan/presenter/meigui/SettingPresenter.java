/*
 * Logs the user out. loginOut first tells the server through ApiService, and only when that
 * succeeds does it log out of the chat SDK through DemoHelper. If the SDK logout succeeds, it
 * clears the stored token and user info on the main thread, opens the login screen that matches
 * the settings screen in use, and finishes the current activity. An SDK failure only closes the
 * dialog and shows a short toast, and a server error only closes the dialog, so in both cases the
 * saved session stays.
 */
package com.android.huiyuan.presenter.meigui;

import android.app.Activity;
import android.widget.Toast;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.helper.easeui.DemoHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.SettingView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSettingActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.SPUtils;
import com.base.library.util.ThreadUtils;
import com.base.library.util.router.Router;
import com.hyphenate.EMCallBack;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SettingPresenter extends BasePresenter<SettingView> {

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void loginOut(){
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        // A saved user has to exist, because its id is read directly while the request is built.
        params.put("id", UserInfoUtils.getUserInfo().getId());
        Observable<ResponseBody> zixunshi = apiService.loginOut(params);

        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(zixunshi)
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        // The SDK logout starts only after the server accepts the logout; the
                        // progress dialog shown at the start stays open until one of these
                        // callbacks runs.
                        DemoHelper.getInstance().logout(false,new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                // The callback thread is not assumed, so the dialog, preference
                                // and navigation work is posted to the main thread through
                                // ThreadUtils.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    public void run() {
                                        dismissProgressDialog();
                                        // The token is overwritten with an empty string rather
                                        // than removed, and then the saved user info is dropped.
                                        SPUtils.put(MyApplication.getContext(), "token", "");
                                        UserInfoUtils.remoreUserInfo(MyApplication.getContext());
                                        // Each program's settings screen goes back to its own
                                        // login. Login is launched before the current activity is
                                        // finished.
                                        Router.newIntent((Activity) getView()).to(getView() instanceof HuiyuanSettingActivity ? HuiyuanLoginTwoActivity.class : LoginActivity.class).launch();
                                        CacheActivity.finishActivity();
                                    }
                                });
                            }

                            @Override
                            public void onError(int error, String errorMsg) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    public void run() {
                                        dismissProgressDialog();
                                        // Only the dialog is closed and a fixed English toast
                                        // shown; the token and user info stay saved, so the user
                                        // remains signed in locally.
                                        Toast.makeText(MyApplication.getContext(), "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String msg) {
                        // A server-side failure skips the SDK logout completely and only closes
                        // the dialog.
                        dismissProgressDialog();
                    }
                });

    }


}
