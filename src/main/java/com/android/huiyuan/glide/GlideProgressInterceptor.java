package com.android.huiyuan.glide;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps each image response body so its download progress reaches the listener registered in
 * GlideUtils for that url.
 */
public class GlideProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new GlideProgressResponseBody(response.body(), request.url().toString()))
                .build();
    }
}
