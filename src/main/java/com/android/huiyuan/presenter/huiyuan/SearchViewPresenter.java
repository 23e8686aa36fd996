/*
 * Presenter for SearchCityView that sends no requests and ignores every event given to
 * onReceiverEvent.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.port.huiyuan.SearchCityView;
import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class SearchViewPresenter extends BasePresenter<SearchCityView> {

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
