/*
 * Scan outcome callbacks, each tagged by a type string, carrying either a zxing Result or a
 * failure message.
 */
package com.android.huiyuan.port.meigui;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
