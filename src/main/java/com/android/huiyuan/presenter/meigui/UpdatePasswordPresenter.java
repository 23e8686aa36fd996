/*
 * Presenter for changing the password. It checks that the old, new and repeated passwords are
 * non-empty, and stops with a toast at the first empty one. Otherwise it sends all three with the
 * token to the edit-password endpoint, with the new and repeated values under new_password and
 * new_password1 as entered.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.UpdatePasswordView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {

    /**
     * Events from the event centre are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * The fields are checked in the order old, new, repeat, so only the first empty field is
     * reported.
     */
    public void updatePassword(String oldPassword, String newPassword, String newPasswordAgin) {

        if (EmptyUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast("请输入旧密码");
            return;
        }

        if (EmptyUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }

        if (EmptyUtils.isEmpty(newPasswordAgin)) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }
        // The progress dialog opens only after validation passes, and both result callbacks close
        // it.
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        params.put("password", oldPassword);
        params.put("new_password", newPassword);
        params.put("new_password1", newPasswordAgin);

        Observable<ResponseBody> observable = retrofit.create(ApiService.class).editPassword(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        // On success a toast confirms the change and the view is told through
                        // success(). On error only the dialog closes.
                        dismissProgressDialog();
                        ToastUtil.showToast(R.string.xiugaichenggong);
                        getView().success();
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String msg) {
                        dismissProgressDialog();
                    }
                });
    }
}
