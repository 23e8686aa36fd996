/*
 * Loads two paged lists of ApplyBean records and withdraws a single record. All three methods
 * follow one pattern: build a parameter map with the token, create the ApiService observable, and
 * run it through RetrofitClient with the model class to parse. applyList and myApplyList differ
 * only in the endpoint they call. Both hand the parsed ApplyBean to getSuccess and, on failure,
 * show an error page whose retry asks for the same page. backoutApply sends an id and, on success,
 * calls the view's backoutApply. When it fails, it only closes the dialog.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.ApplyBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MyShengqingView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class MyShengqingPresenter extends BasePresenter<MyShengqingView> {
    public void applyList(final int page) {
        //2、封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("pageNo",page);
        // pageNo goes in as an int while pageSize goes in as the string "20", in the same map.
        params.put("pageSize","20");
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).applyList(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(ApplyBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        // Stops handling once the view has detached, so a closed screen is never
                        // updated.
                        if (getView() == null) {
                            return;
                        }
                        // Restores the normal page before delivering data, which clears an earlier
                        // error page.
                        getView().pageRestore();
                        ApplyBean protocol = (ApplyBean) model;
                        getView().getSuccess(protocol);
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // page is final and captured, so the retry asks for exactly the
                                // page that failed.
                                applyList(page);
                            }
                        });
                    }
                });
    }

    /**
     * Same flow as applyList, but it calls the myApplyList endpoint and its retry reruns
     * myApplyList.
     */
    public void myApplyList(final int page) {
        //2、封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("pageNo",page);
        params.put("pageSize","20");
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).myApplyList(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(ApplyBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        getView().pageRestore();
                        ApplyBean protocol = (ApplyBean) model;
                        getView().getSuccess(protocol);
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retries the same page through myApplyList, not applyList.
                                myApplyList(page);
                            }
                        });
                    }
                });
    }

    public void backoutApply(String id) {
        //2、封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        // The id is sent exactly as given, with no check for null or empty.
        params.put("id",id);
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).backoutApply(params);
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
                        // After a successful withdrawal, pageRestore runs before the view is
                        // notified.
                        getView().pageRestore();
                        getView().backoutApply();
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        // A failure only closes the dialog; the view gets no error page or
                        // callback.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }

}
