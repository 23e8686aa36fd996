/*
 * A reply that carries only the code and msg of its base.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;

public class UploadImageBean extends GsonBaseProtocol {
}
