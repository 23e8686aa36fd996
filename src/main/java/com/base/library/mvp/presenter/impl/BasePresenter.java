/*
 * Shared presenter base. attachView stores the view and registers this presenter with the default
 * EventBus. detachView dismisses the progress dialog, clears pending Rx subscriptions, unregisters
 * and nulls the view. Network calls use a per-instance Retrofit built on CommonUrl's root with
 * Gson and RxJava2 adapters, and anything added through addSubscription is disposed on detach.
 * EventCenter posts reach onReceiverEvent on the main thread.
 */
package com.base.library.mvp.presenter.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;
import com.base.library.net.CommonUrl;
import com.base.library.net.HttpLoader;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：Presenter 基类。持有界面（解绑后为 null）、网络请求用的 Retrofit、进度框，
 * 解绑时取消未完成的请求；EventBus 事件转给 onReceiverEvent。
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    /**
     * Built once per presenter instance; the connect, write and read timeouts all use
     * HttpLoader.DEFAULT_TIMEOUT in seconds.
     */
    protected Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(CommonUrl.getRootUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(new OkHttpClient.Builder()
                    .connectTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build())
            .build();

    private V view;
    /**
     * CompositeDisposable.clear disposes its members but leaves the container usable, so the
     * presenter can be attached again after a detach.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog progressDialog;
    /**
     * The activity the current dialog was made for; a different activity forces a new dialog.
     */
    private Activity dialogOwner;

    @Override
    public void attachView(V view) {
        this.view = view;
        // The isRegistered check stops a second attachView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        dismissProgressDialog();
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        view = null;
    }

    public V getView() {
        return view;
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 进度框挂在界面所在的 Activity 上；界面已解绑或不在 Activity 里时不显示
     */
    public void showProgressDialog(String msg) {
        // A view that is neither an Activity nor a Fragment, or a null view after detach, yields
        // null, and then no dialog is shown.
        Activity activity = view instanceof Activity ? (Activity) view
                : view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is reused while the owning activity stays the same; otherwise the old one is
        // dismissed and replaced.
        if (progressDialog == null || dialogOwner != activity) {
            dismissProgressDialog();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            dialogOwner = activity;
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * EventBus 2 按方法名在主线程投递
     */
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped before they reach subclasses.
        if (eventCenter != null) {
            onReceiverEvent(eventCenter);
        }
    }

    public abstract void onReceiverEvent(EventCenter eventCenter);
}
