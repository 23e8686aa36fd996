/*
 * Changes four privacy settings for the signed-in user. Each method sends one integer field with
 * the token: state, is_hidden, hidden_distance or hidden_social. Each shows a progress dialog and
 * acts only after the server confirms. It then writes the same value into the LoginBean.DataBean
 * it was given, calls the view's success, and posts EventCenter events on the default EventBus.
 * All four post code 4, and setIsHidden also posts code 5. A failure only closes the dialog, so
 * the local object keeps its old value.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.PrivateView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class PrivatePresenter extends BasePresenter<PrivateView> {
    /**
     * userInfo must be non-null, because the success callback writes the new state into it.
     */
    public void setState(final int state, final LoginBean.DataBean userInfo) {
        // The empty message still shows the dialog; both callbacks dismiss it.
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("state",state);
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).setState(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        // If the view has detached, the local object is not updated even though
                        // the server accepted the change.
                        if (getView() == null) {
                            return;
                        }
                        // Updates the caller's object only after the server confirms, so local
                        // data changes only once the request has succeeded.
                        userInfo.setState(state);
                        getView().success();
                        // Subscribers on the default bus receive event code 4 after the view has
                        // been told.
                        EventBus.getDefault().post(new EventCenter<>(4));
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        // A failure sends no message to the view and leaves userInfo unchanged.
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Same flow as setState, but it sends is_hidden and updates the is_hidden field.
     */
    public void setIsHidden(final int state, final LoginBean.DataBean userInfo) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("is_hidden",state);
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).setIsHidden(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // The int passed as state becomes the new is_hidden value.
                        userInfo.setIs_hidden(state);
                        getView().success();
                        EventBus.getDefault().post(new EventCenter<>(4));
                        // Only this setting also posts code 5, after code 4.
                        EventBus.getDefault().post(new EventCenter<>(5));
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Same flow, sending hidden_distance and storing it with setHidden_distance on success.
     */
    public void setHiddenDistance(final int state, final LoginBean.DataBean userInfo) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("hidden_distance",state);
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).setHiddenDistance(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        userInfo.setHidden_distance(state);
                        getView().success();
                        EventBus.getDefault().post(new EventCenter<>(4));
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Same flow, sending hidden_social and storing it with setHidden_social on success.
     */
    public void setHiddenSocial(final int state, final LoginBean.DataBean userInfo) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("hidden_social",state);
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).setHiddenSocial(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // The local field is written only after the server accepts, as in the
                        // other three setters.
                        userInfo.setHidden_social(state);
                        getView().success();
                        EventBus.getDefault().post(new EventCenter<>(4));
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }
}
