/*
 * Presenter for LinkView that adds nothing to BasePresenter and ignores every event it receives.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.port.meigui.LinkView;
import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class LinkPresenter extends BasePresenter<LinkView> {
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
