/*
 * A reply whose data is a single string rather than an object.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;

public class RoomBean extends GsonBaseProtocol {
    private String data;

    public String getData() {
        return data;
    }
}
