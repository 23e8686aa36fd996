/*
 * Shows the payment-success screen: it gives the base activity its layout, its title string and a
 * new HomePresenter, and leaves every lifecycle and event hook empty.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;

/**
 * Function:支付成功
 */
public class HuiyuanPaySuccessActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_pay_success_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // Returns null, so this screen names no view as its loading target.
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.payment_success;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
