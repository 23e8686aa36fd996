/*
 * Fetches a gift's details for the detail screen and places an order for it. goosdetails sends the
 * gift id with the token and member id, drives the view's page loading state, and passes the
 * parsed GoodDetailBean to goosdetailsSuccess. createOrder posts a one-item purchase built from
 * the shown gift's money and gift id. On success it opens HuiyuanOrderDetailActivity, carrying
 * that same gift data under the key "info". The order flow needs the view to be an Activity,
 * because the router is started from it.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.app.Activity;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.BuymemberBean;
import com.android.huiyuan.bean.huiyuan.GoodDetailBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanGoodDetailView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOrderDetailActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanGoodDetailPresenter extends BasePresenter<HuiyuanGoodDetailView> {

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * This request uses the view's page loading state, which both callbacks clear with
     * pageRestore. The error callback also dismisses the progress dialog.
     */
    public void goosdetails(String gift_id) {
        getView().showPageLoading();
        HashMap<String, Object> modelMap = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(modelMap);
        modelMap.put("gift_id", gift_id);
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.goosdetails(modelMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GoodDetailBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dismissProgressDialog();
                getView().pageRestore();
                // The cast holds because GoodDetailBean.class was passed to setModel above.
                GoodDetailBean bean = (GoodDetailBean) model;
                getView().goosdetailsSuccess(bean);
            }

            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                dismissProgressDialog();
                getView().pageRestore();
            }
        });
    }

    /**
     * dataBean is expected to come from an earlier goosdetails result; the same object supplies
     * the request fields and is handed on to the order screen.
     */
    public void createOrder(GoodDetailBean.DataBean dataBean) {
        showProgressDialog("");
        HashMap<String,Object> map = new HashMap<>();
        // The quantity is fixed at one, so the price sent is the single item's money, for example
        // a gift with money 20 is ordered as number 1 at price 20.
        map.put("number", 1);
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("price", dataBean.getMoney());
        map.put("gift_id", dataBean.getGift_id());
        ApiService apiService = retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(map);
        final Observable<ResponseBody> observable = apiService.buygift(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(BuymemberBean.class).structureObservable(observable)
                .executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                // The purchase response body is not read: the order screen is built from dataBean.
                // getView is cast to Activity, so this step works only when the view is an
                // Activity.
                Router.newIntent((Activity) getView())
                        .to(HuiyuanOrderDetailActivity.class)
                        .putSerializable("info", dataBean)
                        .launch();
            }
            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }
}
