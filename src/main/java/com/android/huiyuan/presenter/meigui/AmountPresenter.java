/*
 * Presenter typed on AibiView that sends no requests and does nothing with received events.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.port.meigui.AibiView;
import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class AmountPresenter extends BasePresenter<AibiView> {

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
