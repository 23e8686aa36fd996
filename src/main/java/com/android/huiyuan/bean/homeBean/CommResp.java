/*
 * Generic response wrapper that adds a typed data payload to the fields of GsonBaseProtocol.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;

public class CommResp<T> extends GsonBaseProtocol {
    public T data;
}
