/*
 * Base for one-shot HTTP calls. A subclass supplies the request as an RxJava 1 Observable through
 * structureObservable, and this class runs it on an IO thread, delivers results on the Android
 * main thread, and turns the raw body into listener callbacks. The constructor builds the Retrofit
 * instance once, which fixes the base URL, timeouts and log level for the loader's whole life.
 * executor parses the body into parseClass and routes it by its code, while imageUpLoad parses it
 * into ImageEntity and routes it by its message code; both check connectivity first and return
 * without subscribing when there is none.
 */
package com.base.library.net;

import android.support.annotation.NonNull;
import android.util.Log;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ImageResultListener;
import com.base.library.Event.ResultListener;
import com.base.library.cons.ConfigConst;
import com.base.library.model.ImageEntity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.JsonUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class HttpLoader {

    public static final String TAG = "HttpLoader";
    /**
     * 请求超时时间
     */
    public static int DEFAULT_TIMEOUT = 60;

    private Retrofit mRetrofit;

    /**
     * The class that dispatchResult parses the response JSON into. It must extend GsonBaseProtocol
     * so that getCode and getMsg are available.
     */
    public Class<? extends GsonBaseProtocol> parseClass;

    public HttpLoader(Class<? extends GsonBaseProtocol> parseClass) {
        this.parseClass = parseClass;
        // Built once here, then reused by every executor or imageUpLoad call on this loader, each
        // of which passes it to structureObservable.
        mRetrofit = buildRetrofit();

    }

    public void executor(final ResultListener mResultListener) {
        if (!NetworkUtils.checkNetwork(MyApplication.getContext())) {
            // Without a network, the listener gets an error with a null model and no request is
            // made.
            mResultListener.error(null, "没有网络");
            return;
        }
        structureObservable(mRetrofit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and exceptions from the call arrive here. The
                        // listener's message is the fixed prefix followed by the exception's own
                        // text.
                        mResultListener.error(null, "服务器异常" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            dispatchResult(responseBody, mResultListener);
                        } catch (IOException e) {
                            // If reading the body throws, only the stack trace is printed and the
                            // listener gets no callback at all.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Subclasses build the request from the given Retrofit and return an Observable that emits the
     * raw ResponseBody.
     */
    public abstract Observable<ResponseBody> structureObservable(Retrofit retrofit);

    private Retrofit buildRetrofit() {
        // log信息拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // Test builds log full request and response bodies; other builds log nothing.
        if (ConfigConst.isTest) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // OKHttpClient设置
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                // 设置连接超时时间
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                // 设置写的超时时间
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                // 设置读取超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit
                .Builder()
                .baseUrl(CommonUrl.getRootUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    private void dispatchResult(ResponseBody responseData, @NonNull ResultListener listener) throws IOException {
        String responseStr = responseData.string();
        Log.e("====================>", "" + responseStr);
        // Parsing happens before the emptiness check, so an empty body reaches the final else
        // branch with whatever the parser returned.
        GsonBaseProtocol model = JsonUtil.parseJsonToBean(responseStr, parseClass);
        if (!EmptyUtils.isEmpty(responseStr)) {
            if (model == null) {
                listener.error(model, "解析失败");
            } else if (200 == Integer.parseInt(model.getCode() + "")) {
                listener.success(model);
            } else if (205 == model.getCode()) {
                listener.success(model);
            } else if (300 == Integer.parseInt(model.getCode() + "")) {
                EventBus.getDefault().post(new EventCenter<>(111));
            } else {
                ToastUtil.showToast(model.getMsg());
                listener.error(model, model.getMsg());
            }
        } else {
            listener.error(model, "未知异常");
        }
    }

    /**
     * 上传图片
     */
    public void imageUpLoad(final ImageResultListener mResultListener) {
        // Same connectivity guard as executor, but the image listener's error takes only a
        // message.
        if (!NetworkUtils.checkNetwork(MyApplication.getContext())) {
            mResultListener.error("没有网络");
            return;
        }
        structureObservable(mRetrofit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mResultListener.error("服务器异常");
                        // Unlike executor, the exception text goes only to the log, not to the
                        // listener.
                        Log.e("====================>", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            dispatchImageResult(responseBody, mResultListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void dispatchImageResult(ResponseBody responseData, @NonNull ImageResultListener listener) throws IOException {
        String responseStr = responseData.string();
        ImageEntity mImageEntity = JsonUtil.parseJsonToBean(responseStr, ImageEntity.class);

        if (!EmptyUtils.isEmpty(responseStr)) {
            // Success requires msg_code to equal the string "0" exactly; any other value,
            // including null, reports an upload failure.
            if ("0".equals(mImageEntity.getMsg_code())) {
                listener.success(mImageEntity);
            } else {
                listener.error("上传图片失败");
            }
        } else {
            listener.error("未知异常");
        }

    }
}
