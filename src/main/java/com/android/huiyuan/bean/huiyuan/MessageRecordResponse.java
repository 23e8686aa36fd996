/*
 * Response whose data is a single int, 0 when never filled.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;

public class MessageRecordResponse extends GsonBaseProtocol {
    private int data;

    public int getData() {
        return data;
    }
}
