/*
 * Eagerly created singleton that passes a WeChat login response to the listener set most recently.
 */
package com.android.huiyuan.helper.utils;

import com.android.huiyuan.port.meigui.WxOnListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录
 */
public class WxListenerManager {
    private WxOnListener mWxOnListener;
    private static WxListenerManager mWxListenerManager = new WxListenerManager();

    public static WxListenerManager getmWxListenerManager() {
        return mWxListenerManager;
    }

    public void setWxOnListener(WxOnListener mWxOnListener) {
        this.mWxOnListener = mWxOnListener;
    }

    public void success(SendAuth.Resp resp) {
        // Throws NullPointerException unless setWxOnListener has run first.
        mWxOnListener.success(resp);
    }
}
