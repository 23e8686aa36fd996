/*
 * Retrofit declarations for two POST calls that send their map as query parameters and emit the
 * raw response body.
 */
package com.hyphenate.easeui.listener;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface APIServies {
    @POST("social/getFriendRemark")
    Observable<ResponseBody> getFriendData(@QueryMap HashMap<String,Object> map);

    @POST("order/agreeService")
    Observable<ResponseBody> agreeService(@QueryMap HashMap<String,Object> map);
}
