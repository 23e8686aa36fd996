/*
 * Retrofit declaration of one POST call that sends its map as query parameters.
 */
package com.hyphenate.easeui.model;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GroupApisevice {
    @POST("social/getGroupName")
    Observable<ResponseBody> getGroupData(@QueryMap HashMap<String,Object> map);
}
