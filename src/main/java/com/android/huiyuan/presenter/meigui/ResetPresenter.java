/*
 * Drives the forgot-password flow for a ResetView. getYangzhengma asks the server to send a
 * verification code to a phone number, and resetPassword submits that phone, the code and the new
 * password. Both build a parameter map, create the call from ApiService on the inherited retrofit
 * instance, and hand it to RetrofitClient. RetrofitClient parses the body as GsonBaseProtocol and
 * reports back through a ResultListener bound to this presenter. Both listeners close the progress
 * dialog first, whatever the outcome.
 */
package com.android.huiyuan.presenter.meigui;

import android.content.Context;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.port.meigui.ResetView;
import com.android.huiyuan.view.activity.rose.ResetActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.SPUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class ResetPresenter extends BasePresenter<ResetView>{


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getYangzhengma(String phone){

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_phone", phone);
        // code_type is fixed to "forget" for this flow, so only the phone number varies between
        // calls.
        params.put("code_type", "forget");

        Observable<ResponseBody> presenterTeam = retrofit.create(ApiService.class).getCode(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(presenterTeam)
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        // When no view is attached any more, getView() returns null and the result
                        // is dropped instead of reaching a detached screen.
                        if (getView() == null) {
                            return;
                        }
                        // getCodesuccess is reached through the ResetActivity type, so a ResetView
                        // implemented by any other class gets no notice that the code was sent.
                        if (getView() instanceof ResetActivity) {
                            ((ResetActivity) getView()).getCodesuccess();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String toastMsg) {
                        // On failure only the dialog is closed; toastMsg is not shown here.
                        dismissProgressDialog();
                    }
                });
    }

    public void resetPassword(String phone,String verification_code,String password) {

        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_phone", phone);
        params.put("password", password);
        params.put("code", verification_code);
        Observable<ResponseBody> presenterTeam = retrofit.create(ApiService.class).resetPassword(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(presenterTeam)
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // The view is cast to Context for the toast, so whatever implements
                        // ResetView here has to be a Context.
                        ToastUtils.showLongToast((Context) getView(), MyApplication.getContext().getString(R.string.update_success));
                        // The reset screen is finished through the activity cache, and then the
                        // saved "password" preference is overwritten with an empty string, so the
                        // value stored under that key no longer holds the old password.
                        CacheActivity.finishSingleActivityByClass(ResetActivity.class);
                        SPUtils.put(MyApplication.getContext(), "password", "");
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String toastMsg) {
                        dismissProgressDialog();
                    }
                });
    }


}
