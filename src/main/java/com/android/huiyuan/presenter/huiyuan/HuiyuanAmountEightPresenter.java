/*
 * Loads the account balance. balance() posts the token and member id, parses the reply as
 * BalanceBean and passes it to the view's getbalanceBean.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.BalanceBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanAmountEightView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanAmountEightPresenter extends BasePresenter<HuiyuanAmountEightView> {
    /**
     * Each call makes one request. Calling again while a request is running starts another one
     * with its own progress dialog.
     */
    public void balance() {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(params);
        ApiService api = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = api.balance(params);

        RetrofitClient.client().setRetrofit(retrofit).setModel(BalanceBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                // If the view is gone, this returns before dismissing the dialog and delivers
                // nothing.
                if (getView() == null)
                    return;

                dismissProgressDialog();
                BalanceBean bean = (BalanceBean) protocol;
                getView().getbalanceBean(bean);
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                // An error only hides the dialog; the view gets no balance and no error page.
                if (getView() == null)
                    return;
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
