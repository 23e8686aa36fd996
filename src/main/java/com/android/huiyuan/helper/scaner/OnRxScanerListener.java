/*
 * Callback for a scan outcome tagged with a type: a zxing Result or a failure message.
 */
package com.android.huiyuan.helper.scaner;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
