/*
 * Loads one page of the store list for the offline shop screen and hands it to the view. store
 * builds a request with the token, member id, page number and a fixed page size, and has it parsed
 * into StoreListBean. On success it restores the page state and passes the data on only when the
 * view is a HuiyuanOfflineShopActivity. On error it shows an error page whose retry calls store
 * again with the same page.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.StoreListBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.OfflineShopView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineShopActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class OfflineShopPresenter extends BasePresenter<OfflineShopView> {

    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    public void store(final int page) {

        // Each call asks for ten records; only the page number changes between calls.
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(hashMap);
        hashMap.put("page", page);
        hashMap.put("pageSize", 10);
        Observable<ResponseBody> observable = apiService.store(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(StoreListBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                // Callbacks can arrive after the view is detached, so a null view drops the
                // result.
                if (getView() == null) return;
                getView().pageRestore();
                StoreListBean userBean = (StoreListBean) baseProtocol;
                // Only HuiyuanOfflineShopActivity receives the list; any other OfflineShopView
                // gets pageRestore but no data.
                if (getView() instanceof HuiyuanOfflineShopActivity) {
                    HuiyuanOfflineShopActivity activity = (HuiyuanOfflineShopActivity) getView();
                    if (EmptyUtils.isNotEmpty(userBean.getData()))
                        activity.getActivitySuccess(userBean);
                    else activity.getActivitySuccess(userBean);
                }
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                if (getView() == null) return;
                // The retry listener captures the final page argument, so retrying fetches the
                // same page that failed.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        store(page);
                    }
                });
            }
        });
    }
}
