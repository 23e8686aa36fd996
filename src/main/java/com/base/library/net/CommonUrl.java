/*
 * Holds the server addresses, fixed strings and keys used by the network layer. Its one method,
 * getRootUrl, is called by HttpLoader's constructor to set the Retrofit base URL for that loader.
 */
package com.base.library.net;

import android.util.Log;

/**
 * 描述：网络请求地址
 */

public class CommonUrl {
    /**
     * 环境选择 1：公网
     */
    public static int ENVIRONMENT = CommonUrl.PUBLIC;


    /**
     * 公网html代码
     */
    public static final String ROOT_CODE_PUBLIC = "https://admin.service.example/dist/index.html?vid=";

    public static final String ROOT_CODE_GIFT_AGREEN_PUBLIC ="https://admin.service.example/dist/gift.html";

    public static final String ROOT_CODE_VIDEO_AGREEN_PUBLIC = "https://admin.service.example/dist/vedio.html";

    public static final String ROOT_CODE_AGREEN_PUBLIC = "https://admin.service.example/dist/index.html#/pact";
    public static final String ROOT_CODE_PICEMAN_PUBLIC = "https://admin.service.example/dist/index.html#/per";
    public static final String ROOT_CODE_FANGPIAN_KONWLEGER_PUBLIC = "https://admin.service.example/dist/Fraud.html";


    public static final String ROOT_CODE_JIANJIE_PUBLIC = "https://admin.service.example/uploads/company.png";

    /**
     * 业务根地址
     * 公网
     */


    public static final String ROOT_URL_PUBLIC="https://admin.service.example/";

    /**
     * 获取Url
     */
    public static String getRootUrl() { 
        // Logs at error level on every call, and every HttpLoader construction calls this method.
        Log.e(TAG,ROOT_URL_PUBLIC);
        // HttpLoader reads the root URL only while it is being constructed, so setting this system
        // property affects only loaders created afterwards.
        return System.getProperty("huiyuan.root_url", ROOT_URL_PUBLIC); // the setting, when set, comes first
    }


    /**
     * 公网
     */
    public static final int PUBLIC = 1;

    public static final String CERTFICATION_URL = "http://api.chinadatapay.com/communication/personal/1882";
    public static final String SHUJUBAO_KEY = "YOUR_SHUJUBAO_KEY";


    /**
     * These four markers are plain text. Each is wrapped in '+' on both sides, except the offline
     * one, which has only a leading '+'.
     */
    public static final String HUIYUAN_SHENGQING_LIANMAI = "+Apply+";
    public static final String HUIYUAN_OFFLINE_LIANMAI = "+offline";
    public static final String HUIYUAN_JUJUE_LIANMAI = "+Refuse+";
    public static final String HUIYUAN_YUNXU_LIANMAI = "+Agreen+";


    /**
     * 微信应用ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 扫描二维码
     */
    public static final String SCAN_CODE = "yunduan/";

    public static final String IDENTITY_CODE_IMAGE="https://admin.service.example/createcode";

    private static final String TAG = CommonUrl.class.getSimpleName();


}
