/*
 * Retrofit call that fetches a Baidu static map image for a center point, size and zoom. It
 * returns the raw body, so callers read the image bytes themselves.
 */
package com.hyphenate.easeui.model;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpSendLocationApiServies {
    @Headers({"Content-Type: application/form-data;charset=GBK"})
    @GET("http://api.map.baidu.com/staticimage?")
    Observable<ResponseBody> getbaiduIcon(@Query("ak") String ak,
                                                  @Query("mcode") String mcode,
                                                  @Query("center") String center,
                                                  @Query("width") String width,
                                                  @Query("height") String height,
                                                  @Query("zoom") String zoom);
}
