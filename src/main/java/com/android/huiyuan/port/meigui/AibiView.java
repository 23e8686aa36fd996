/*
 * Callback contract: a caller hands an AibirechargeResponse to getSuccess on the implementing
 * view.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.huiyuan.AibirechargeResponse;
import com.base.library.activity.base.view.BaseView;

public interface AibiView extends BaseView {
    public void  getSuccess(AibirechargeResponse response);
}
