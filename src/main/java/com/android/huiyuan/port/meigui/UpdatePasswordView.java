/*
 * A single success callback that carries no data, with the same signature as PrivateView.success.
 */
package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

public interface UpdatePasswordView extends BaseView {
    //修改成功
    public void success();
}
