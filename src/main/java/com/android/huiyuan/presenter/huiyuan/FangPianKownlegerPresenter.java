/*
 * Requests the anti-fraud content from avoidfraud, sending only the token and member id, and
 * parses the reply as FangpianBean. A progress dialog stays visible until either callback runs.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.FangPianKownlegerView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class FangPianKownlegerPresenter extends BasePresenter<FangPianKownlegerView> {
    /**
     * The ApiService is built from the retrofit instance inherited from BasePresenter, just as in
     * the other presenters here.
     */
    public void avoidfraud() {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(params);
        ApiService api = retrofit.create(ApiService.class);

        Observable<ResponseBody> observable = api.avoidfraud(params);
        RetrofitClient.client().setRetrofit(retrofit).setModel(FangpianBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dismissProgressDialog();
                FangpianBean bean = (FangpianBean) protocol;
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * No events are handled by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
