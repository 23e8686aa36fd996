/*
 * Runs one RxJava 2 request. client() returns a fresh instance, setModel and structureObservable
 * supply the response class and the request Observable, and then one of the executor overloads
 * subscribes. Both overloads check connectivity, run the request on an IO thread, deliver on the
 * Android main thread, and pass the body to dispatchResult, which parses it into the model and
 * routes it by code to the listener or to EventBus. Failures go to the listener with the raw
 * exception message and are then shown as a toast chosen by exception type. The presenter overload
 * also hands the subscription to the presenter so it can be disposed.
 */
package com.base.library.net;

import android.support.annotation.NonNull;
import android.util.Log;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.R;
import com.base.library.cons.ConfigConst;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.JsonUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.ToastUtil;
import com.google.gson.JsonParseException;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class RetrofitClient {
    private Retrofit retrofit;
    private Observable<ResponseBody> mObservable;
    public Class<? extends GsonBaseProtocol> parseClass;

    /**
     * Each call creates a new instance, so configuration is never shared between requests.
     */
    public static RetrofitClient client() {
        return new RetrofitClient();
    }

    public RetrofitClient setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
        return this;
    }

    /**
     * Must be set before a response arrives, because dispatchResult parses the body into this
     * class.
     */
    public RetrofitClient setModel(Class<? extends GsonBaseProtocol> cla) {
        this.parseClass = cla;
        return this;
    }


    /**
     * Must be called before either executor, since both subscribe to this Observable directly.
     */
    public RetrofitClient structureObservable(Observable<ResponseBody> observable) {
        mObservable = observable;
        return this;
    }

    public void executor(BasePresenter presenter, final ResultListener mResultListener) {
        if (!NetworkUtils.checkNetwork(MyApplication.getContext())) {
            // Without a network, both a toast and the listener error are issued, and nothing is
            // subscribed.
            ToastUtil.showToast(R.string.meiyouwangluo);
            mResultListener.error(null, "没有网络");
            return;
        }

        mObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the presenter cancel the request. The
                        // overload without a presenter drops it, so nothing outside can cancel
                        // that request.
                        presenter.addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            dispatchResult(responseBody, mResultListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener always receives the raw exception message first, before the
                        // toast text is chosen.
                        mResultListener.error(null, e.getMessage());
                        // 网络异常捕获
                        String message = "网络连接异常";
                        // Socket timeouts, HTTP errors, refused connections and unknown hosts all
                        // give the connection text, and TimeoutException gives the timeout text.
                        // JSON or parse errors show a detailed text only in test builds.
                        // IllegalArgumentException gets its own text only in test builds and
                        // otherwise falls to the generic retry text, as does any other exception.
                        if (e instanceof SocketTimeoutException || e instanceof HttpException ||
                                e instanceof ConnectException) {                 // 判断网络连接异常、http连接异常
                            message = "网络连接异常";
                        } else if (e instanceof TimeoutException) {              // 网络连接超时
                            message = "网络连接超时";
                        } else if (e instanceof JsonParseException || e instanceof JSONException ||
                                e instanceof ParseException) {                   // json解析异常
                            if (ConfigConst.isTest) {
                                message = "数据解析异常";
                            } else {
                                message = "获取数据失败，请稍后重试";
                            }
                        } else if (e instanceof UnknownHostException) {
                            message = "网络连接异常";
                        } else if (e instanceof IllegalArgumentException && ConfigConst.isTest) {
                            message = "参数错误";
                        } else {
                            message = "获取数据失败，请稍后重试";
                        }
                        ToastUtil.showToast(message);
                        Log.e("====================>", "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * rxjava2.0
     */
    public void executor(final ResultListener mResultListener) {
        // Same flow and error mapping as the presenter overload, except that the subscription is
        // not tracked anywhere.
        if (!NetworkUtils.checkNetwork(MyApplication.getContext())) {
            ToastUtil.showToast(R.string.meiyouwangluo);
            mResultListener.error(null, "没有网络");
            return;
        }

        mObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            dispatchResult(responseBody, mResultListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mResultListener.error(null, e.getMessage());
                        // 网络异常捕获
                        String message = "网络连接异常";
                        if (e instanceof SocketTimeoutException || e instanceof HttpException ||
                                e instanceof ConnectException) {                 // 判断网络连接异常、http连接异常
                            message = "网络连接异常";
                        } else if (e instanceof TimeoutException) {              // 网络连接超时
                            message = "网络连接超时";
                        } else if (e instanceof JsonParseException || e instanceof JSONException ||
                                e instanceof ParseException) {                   // json解析异常
                            if (ConfigConst.isTest) {
                                message = "数据解析异常";
                            } else {
                                message = "获取数据失败，请稍后重试";
                            }
                        } else if (e instanceof UnknownHostException) {
                            message = "网络连接异常";
                        } else if (e instanceof IllegalArgumentException && ConfigConst.isTest) {
                            message = "参数错误";
                        } else {
                            message = "获取数据失败，请稍后重试";
                        }
                        ToastUtil.showToast(message);
                        Log.e("====================>", "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void dispatchResult(ResponseBody responseData, @NonNull ResultListener listener) throws IOException {
        String responseStr = responseData.string();
        Log.e("====================>", "" + responseStr);
        // The fixed text is removed before parsing so that a body containing it can still be
        // parsed. replaceAll treats it as a regex, but the text has no special characters, so it
        // matches literally.
        if (responseStr.contains("cannot find user by this audience")) {
            responseStr = responseStr.replaceAll("cannot find user by this audience", "");
        }
        // Parsed before the empty check, so an empty body still reaches the final else branch with
        // the parser's result.
        GsonBaseProtocol model = JsonUtil.parseJsonToBean(responseStr, parseClass);
        if (!EmptyUtils.isEmpty(responseStr)) {
            if (model == null) {
                ToastUtil.showToast("解析失败");
                listener.error(model, "解析失败");
            } else if (200 == Integer.parseInt(model.getCode() + "")) {
                listener.success(model);
            } else if (300 == Integer.parseInt(model.getCode() + "")) {
                listener.error(model, model.getMsg());
                EventBus.getDefault().post(new EventCenter<>(111));
            } else if (205 == Integer.parseInt(model.getCode() + "")) {
                listener.success(model);
            } else if (408 == model.getCode()) {
                showVerificationDialog(model.getCode());
                listener.error(model, model.getMsg());
            } else if (409 == model.getCode()) {
                showVerificationDialog(model.getCode());
                listener.error(model, model.getMsg());
            } else if ("10000".equals(model.getCode() + "")) {
                listener.success(model);
            } else {
                ToastUtil.showToast(model.getMsg());
                listener.error(model, model.getMsg());
            }
        } else {
            listener.error(model, "未知异常");
        }
    }

    /**
     * 拦截并提醒验证码
     *
     * @param type 状态值
     */
    private void showVerificationDialog(int type) {
        // Only posts the event carrying the code; this class shows no dialog itself, leaving that
        // to whichever subscriber handles it.
        EventBus.getDefault().post(new EventCenter<>(type));
    }

}
