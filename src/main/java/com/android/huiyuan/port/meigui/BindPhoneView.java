/*
 * View contract whose two callbacks carry no data, so the call itself is the signal.
 */
package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

public interface BindPhoneView extends BaseView {
    public void  getSmsCodeSuccess();
    public void  weizhuce();
}
