package com.android.huiyuan.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.Call;

/**
 * Loads GlideUrl models through a given OkHttp client: the okhttp3 integration's OkHttpUrlLoader
 * under the name MyGildeModule uses.
 */
public class OkHttpGlideUrlLoader extends OkHttpUrlLoader {

    public OkHttpGlideUrlLoader(@NonNull Call.Factory client) {
        super(client);
    }

    public static class Factory extends OkHttpUrlLoader.Factory {
        public Factory(@NonNull Call.Factory client) {
            super(client);
        }
    }
}
