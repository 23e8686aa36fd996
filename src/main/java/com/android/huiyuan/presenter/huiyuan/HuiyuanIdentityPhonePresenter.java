/*
 * Handles phone verification for several account screens: fetching service info, requesting a code
 * for a phone, and changing the bound phone number. service passes the parsed FangpianBean to the
 * view's fangpian. getYangzhengma sends a phone and type, toasts the server's message, and tells
 * whichever of five known activities is the current view that the code was sent. editphone submits
 * the code and new mobile with the stored token and, on success, closes both the identity-check
 * and change-phone screens. Every request opens a progress dialog, which both of its callbacks
 * dismiss.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.content.Context;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanIdentityPhoneView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanChangePhoneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAccountActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanForgetPasswordActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanIdentityPhoneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.rose.RegisterActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanIdentityPhonePresenter extends BasePresenter<HuiyuanIdentityPhoneView> {

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void service() {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        // The service request carries no parameters, not even the token or member id.
        Observable<ResponseBody> observable = apiService.service();
        RetrofitClient.client().setRetrofit(retrofit).
                setModel(FangpianBean.class).
                structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dismissProgressDialog();
                // The cast relies on FangpianBean.class being passed to setModel above.
                FangpianBean bean = (FangpianBean) model;
                getView().fangpian(bean);
            }

            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                dismissProgressDialog();

            }
        });
    }


    /**
     * type is forwarded unchanged; this method does not check its value, so each calling screen
     * chooses it.
     */
    public void getYangzhengma(String phone,String type) {
        showProgressDialog("");
        HashMap<String, Object> modelMap = new HashMap<>();
        modelMap.put("phone", phone);
        modelMap.put("type", type);
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getCode(modelMap);
        RetrofitClient.client().setRetrofit(retrofit).
                setModel(GsonBaseProtocol.class).
                structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                // The toast uses the application context and runs before the null check, so the
                // server's message shows even when the view has already gone.
                ToastUtils.showLongToast(MyApplication.getContext(), model.getMsg());
                dismissProgressDialog();
                if (getView() == null) {
                    return;
                }
                // Several activities can act as this view, so the result is routed by concrete
                // class. The checks run in order and the first match wins; a view of any other
                // class gets only the toast.
                if(getView() instanceof RegisterActivity){
                    ((RegisterActivity) getView()).getCodesuccess();
                }else if (getView() instanceof HuiyuanCreateAccountActivity){
                    ((HuiyuanCreateAccountActivity) getView()).getCodesuccess();
                }else if (getView() instanceof HuiyuanLoginTwoActivity){
                    ((HuiyuanLoginTwoActivity) getView()).getCodesuccess();
                }else if (getView() instanceof HuiyuanForgetPasswordActivity){
                    ((HuiyuanForgetPasswordActivity) getView()).getCodesuccess();
                }else if (getView() instanceof HuiyuanIdentityPhoneActivity){
                    ((HuiyuanIdentityPhoneActivity) getView()).getCodesuccess();
                }

            }

            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    public void editphone(String code,String mobile) {
        showProgressDialog("");
        HashMap<String, Object> modelMap = new HashMap<>();
        modelMap.put("code", code);
        modelMap.put("mobile", mobile);
        // Unlike the code request, this one adds only the token, read directly from UserInfoUtils,
        // and no member id.
        modelMap.put("token", UserInfoUtils.getToken());
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.editphone(modelMap);
        RetrofitClient.client().setRetrofit(retrofit).
                setModel(GsonBaseProtocol.class).
                structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dismissProgressDialog();
                // getView is cast to Context, so the view must be an Activity or another Context
                // for this toast.
                ToastUtils.showLongToast((Context) getView(), model.getMsg());
                // Both screens of the change-phone flow are closed once the server accepts the new
                // number, which ends the flow.
                CacheActivity.finishSingleActivityByClass(HuiyuanIdentityPhoneActivity.class);
                CacheActivity.finishSingleActivityByClass(HuiyuanChangePhoneActivity.class);
            }

            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
