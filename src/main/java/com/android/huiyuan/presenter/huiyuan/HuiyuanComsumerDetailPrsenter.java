/*
 * Loads the consumption records with the token and member id and parses them as Consumptionbean.
 * On success the records go to the activity's success method. On error the view shows a page-error
 * layout whose click listener re-runs the same request.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.Consumptionbean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanComsumerDetailView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanComsumerDetailActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanComsumerDetailPrsenter extends BasePresenter<HuiyuanComsumerDetailView> {
    /**
     * Each call, including each retry tap, shows a new progress dialog and sends one new request.
     */
    public void consumption() {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(params);
        ApiService api = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = api.consumption(params);

        RetrofitClient.client().setRetrofit(retrofit).setModel(Consumptionbean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                if (getView() == null)
                    return;

                dismissProgressDialog();
                // The next line casts the view to HuiyuanComsumerDetailActivity, so this presenter
                // works only when attached to that activity.
                Consumptionbean consumptionbean =  (Consumptionbean) protocol;
                ((HuiyuanComsumerDetailActivity)getView()).success(consumptionbean);

            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                if (getView() == null)
                    return;

                // The retry listener calls consumption() again, so every failure shows the error
                // page again. The request can be repeated until it succeeds.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        consumption();
                    }
                });

                // The dialog is hidden only after the error page has been set up.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
