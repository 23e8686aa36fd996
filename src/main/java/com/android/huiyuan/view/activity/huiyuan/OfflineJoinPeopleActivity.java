/*
 * Minimal screen that only supplies its layout and creates its OfflineJoinPeoplePresnter. Every
 * setup hook and the event hook are empty, so it loads no data and handles no event.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.huiyuan.OfflineJoinPeopleView;
import com.android.huiyuan.presenter.huiyuan.OfflineJoinPeoplePresnter;
import com.base.library.Event.EventCenter;

public class OfflineJoinPeopleActivity extends BaseAppActivity<OfflineJoinPeopleView,OfflineJoinPeoplePresnter> implements OfflineJoinPeopleView {
    /**
     * Returns null, so no view is offered as the loading target.
     */
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_offline_join_offline_people_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * Builds a new presenter each time it is called.
     */
    @NonNull
    @Override
    public OfflineJoinPeoplePresnter createPresenter() {
        return new OfflineJoinPeoplePresnter();
    }
}
