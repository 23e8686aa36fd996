/*
 * Fetches the recharge options for the current user's token and passes the parsed
 * AibirechargeResponse to the view, keeping a progress dialog open while the request runs. The
 * only request parameter is the token.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.AibirechargeResponse;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.AibiView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class AibiPresenter extends BasePresenter<AibiView> {

    @Override
    public void onReceiverEvent(EventCenter event) {

    }


    public void getRechargeList() {

        // The dialog is dismissed in both callbacks, but only while a view is attached, because
        // the null check returns before the dismissal.
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = apiService.aibirecharge(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(AibirechargeResponse.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                if (getView() == null) return;
                dismissProgressDialog();
                AibirechargeResponse userBean = (AibirechargeResponse) baseProtocol;
                getView().getSuccess(userBean);
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                // An error only hides the dialog; the view gets no error callback.
                if (getView() == null) return;
                dismissProgressDialog();

            }
        });
    }
}
