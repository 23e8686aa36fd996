/*
 * Backs the change-phone screen with two independent requests. service() loads a FangpianBean and
 * hands it to the view's fangpian. validationphone checks a mobile number and code, and on success
 * opens HuiyuanIdentityPhoneActivity.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.app.Activity;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanChangePhoneView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanIdentityPhoneActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanChangePhonePresenter extends BasePresenter<HuiyuanChangePhoneView> {
    /**
     * Takes no parameters, so no token or member id is sent.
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
                // Uses getView() directly, so a view must still be attached when the reply
                // arrives.
                getView().fangpian(bean);
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Sends the mobile, the code and the token only, with no member id. The reply's content is not
     * read; success alone decides whether the next screen opens.
     */
    public void validationphone(String mobile,String code) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("code", code);
        params.put("token", UserInfoUtils.getToken());
        ApiService api = retrofit.create(ApiService.class);

        Observable<ResponseBody> observable = api.validationphone(params);
        RetrofitClient.client().setRetrofit(retrofit).setModel(FangpianBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dismissProgressDialog();

                // Moves to the identity phone screen only after the server accepts the code. The
                // cast requires the attached view to be an Activity.
                Router.newIntent((Activity) getView()).to(HuiyuanIdentityPhoneActivity.class).launch();
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                // On failure the user stays on this screen, and no message is raised here.
                dismissProgressDialog();

            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
