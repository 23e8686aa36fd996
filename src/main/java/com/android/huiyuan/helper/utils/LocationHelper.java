/*
 * Wraps an AMap location client that keeps reporting fixes with a resolved address. startLocate
 * replaces any running client, and stopLocate destroys it. Every non-null result goes to the
 * optional callback, and successful fixes also overwrite preference keys for address, coordinates,
 * city, province and district.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.library.util.SPUtils;

/**
 * 持续定位（带地址）。每次定位结果都回调；成功的结果同时存为“当前位置”，
 * 供 CurrentLocationHelp 读取。结果异步到达，所以回调可在 startLocate 之后设置。
 */
public class LocationHelper implements AMapLocationListener {

    private ILocationCallBack callBack;
    private Context mContext;
    private AMapLocationClient mClient;

    /** 再次调用时先停掉上一次的定位 */
    public void startLocate(Context context) {
        stopLocate();
        // The application context is kept because the listener later writes preferences with it,
        // long after the caller may be gone.
        mContext = context.getApplicationContext();
        mClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Without this option getAddress on the result would have no address to report.
        option.setNeedAddress(true);
        mClient.setLocationOption(option);
        mClient.setLocationListener(this);
        mClient.startLocation();
    }

    /** 停止定位并释放定位客户端；界面销毁时调用 */
    public void stopLocate() {
        // The null check makes stopLocate safe to call repeatedly or before any start.
        if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
        }
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /** 成功时 str 为地址，失败时为错误说明；aMapLocation 总是原样给出 */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        String str;
        // An error code of 0 marks a successful fix.
        if (location.getErrorCode() == 0) {
            str = location.getAddress();
            SPUtils.put(mContext, "current_address", str);
            // Coordinates are stored as strings; readers must parse them back to double.
            SPUtils.put(mContext, "latitude", String.valueOf(location.getLatitude()));
            SPUtils.put(mContext, "longitude", String.valueOf(location.getLongitude()));
            SPUtils.put(mContext, "city", location.getCity());
            SPUtils.put(mContext, "provice", location.getProvince());
            SPUtils.put(mContext, "arena", location.getDistrict());
        } else {
            str = "定位失败：" + location.getErrorCode() + " " + location.getErrorInfo();
        }
        if (callBack != null) {
            // On failure the latitude and longitude passed are whatever the failed location object
            // holds.
            callBack.callBack(str, location.getLatitude(), location.getLongitude(), location);
        }
    }

    public interface ILocationCallBack {
        void callBack(String str, double lat, double lgt, AMapLocation aMapLocation);
    }
}
