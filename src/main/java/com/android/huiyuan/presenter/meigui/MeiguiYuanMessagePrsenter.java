/*
 * Fetches one page of system messages for the logged-in user and delivers them to the view as a
 * MeiguiSystemBean. The request carries the token, the page as pageNo and a fixed page size of
 * "20". A progress dialog is shown before the call and closed in both callbacks. Success restores
 * the page and passes on the parsed bean. Failure shows an error page whose click handler requests
 * the same page again.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.MeiguiSystemBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MeiguiYuanMessageView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class MeiguiYuanMessagePrsenter extends BasePresenter<MeiguiYuanMessageView> {
    public void getSystemMessages(final int page)
    {
       // Opened before the request is built; both the success and error callbacks close it.
       showProgressDialog("");
        ApiService apiService=retrofit.create(ApiService.class);
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("pageNo",page);
        hashMap.put("pageSize","20");
        Observable<ResponseBody> observable=apiService.getSystemMessages(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MeiguiSystemBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                dismissProgressDialog();
                getView().pageRestore();
                // The cast is valid because setModel above asks RetrofitClient to parse the
                // response as MeiguiSystemBean.
                MeiguiSystemBean meiguiSystemBean= (MeiguiSystemBean) data;
                getView().getMessageSuccess(meiguiSystemBean);
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                dismissProgressDialog();
                // The listener captures the final page, so tapping the error page reloads exactly
                // the page that failed.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSystemMessages(page);
                    }
                });
            }
        });

    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
