/*
 * Registers an app-wide Glide module that sends GlideUrl-to-InputStream loads through an OkHttp
 * client carrying GlideProgressInterceptor, in place of Glide's default loader for that pairing.
 */
package com.android.huiyuan.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGildeModule extends AppGlideModule {
    /**
     * Keeps every GlideBuilder default unchanged.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new GlideProgressInterceptor())
                .build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpGlideUrlLoader.Factory
                (okHttpClient));
    }
}
