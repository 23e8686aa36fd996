/*
 * View contract in which the implementer gets an AibirecordResponse through its single getSuccess
 * callback.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.AibirecordResponse;
import com.base.library.activity.base.view.BaseView;

public interface ConsumeView extends BaseView {
    public void getSuccess(AibirecordResponse bean);
}
