/*
 * Reads the last stored location values from shared preferences through SPUtils, returning an
 * empty string when a key is absent. Latitude and longitude instead fall back to "0.0", so callers
 * can always parse them as numbers. The city, province and area getters take no context and use
 * the application context, so they can be called outside an activity.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;

import com.base.library.net.MyApplication;
import com.base.library.util.SPUtils;

public class CurrentLocationHelp {
    public static String getCurrentAddress(Context context){
        return (String) SPUtils.get(context,"current_address","");
    }
    public static String getCurrentLatitude(Context context){
        String latitude = (String) SPUtils.get(context,"latitude","");
        if (latitude.isEmpty()){
            latitude="0.0";
        }
        return  latitude;
    }
    public static String getCurrentLongitude(Context context){
        String longitude = (String) SPUtils.get(context,"longitude","");
        if (longitude.isEmpty()){
            longitude="0.0";
        }
        return  longitude;
    }
    public static String getCurrentCity(){
        return (String) SPUtils.get(MyApplication.getContext(),"city","");
    }
    public static String getCurrentProvice(){
        return (String) SPUtils.get(MyApplication.getContext(),"provice","");
    }
    public static String getCurrentArena(){
        return (String) SPUtils.get(MyApplication.getContext(),"arena","");
    }

}
