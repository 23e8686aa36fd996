/*
 * Loads the same service content as the change-phone presenter: it calls service() with no
 * parameters, parses the reply as FangpianBean and passes it to the view's fangpian.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.port.huiyuan.HuiyuanCostomerServiceView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class HuiyuanCostomerServicePresenter extends BasePresenter<HuiyuanCostomerServiceView> {
    /**
     * Uses getView() without checking it, so a view must still be attached when the reply arrives.
     */
    public void service() {
        showProgressDialog("");
        ApiService api = retrofit.create(ApiService.class);

        Observable<ResponseBody> observable = api.service();
        RetrofitClient.client().setRetrofit(retrofit).setModel(FangpianBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dismissProgressDialog();
                FangpianBean bean = (FangpianBean) protocol;
                getView().fangpian(bean);
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                // An error only hides the dialog, and the view receives nothing.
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
