/*
 * A reply with no body beyond the code and msg of its base.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;

public class CertificationBean extends GsonBaseProtocol {
}
