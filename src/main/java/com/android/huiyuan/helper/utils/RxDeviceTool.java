/*
 * Opens the dialer with a tel: URI; ACTION_DIAL only fills in the number, and the user must still
 * press call.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 设备相关操作
 */
public class RxDeviceTool {

    /** 打开拨号界面并填好号码 */
    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets a non-activity context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
