/*
 * Callback that passes a SendAuth.Resp from the WeChat Open SDK.
 */
package com.android.huiyuan.port.meigui;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface WxOnListener {
    public void success(SendAuth.Resp bean);
}
