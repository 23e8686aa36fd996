/*
 * Fetches one page of dating messages for the current user, 20 per page, and delivers the parsed
 * DatingMessageBean to the DatingMessageView. On failure it shows an error page whose click
 * handler repeats the request for the same page. A retry therefore passes through this same
 * listener again.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.DatingMessageBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DatingMessageView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class DatingMessagePresenter extends BasePresenter<DatingMessageView> {
    public  void  DatingMessage(final int page){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // pageNo is an int from the caller, while pageSize is sent as the string 20.
        map.put("pageNo", page);
        map.put("pageSize", "20");
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.DatingMessage(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DatingMessageBean. class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        // This runs on every success, including one reached after a retry from the
                        // error page.
                        getView().pageRestore();
                        if (getView() == null) {
                            return;
                        }

                        DatingMessageBean mLoginBean = (DatingMessageBean) baseProtocol;
                        getView().getSuccess(mLoginBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        dismissProgressDialog();
                        // page is final so that the anonymous click listener can capture it and
                        // reload exactly that page.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DatingMessage(page);

                            }
                        });
                    }
                });
    }
    /**
     * Events that reach this presenter are ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
