/*
 * Sends the user's chosen sex to the server and, once it is accepted, moves the user on to the
 * profile completion screen. The presenter is typed to SelectSexActivity itself rather than to a
 * view interface, so getView() can go straight to Router as the launching context.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.rose.CompleteMaterialActivity;
import com.android.huiyuan.view.activity.rose.SelectSexActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SelectSexPresenter extends BasePresenter<SelectSexActivity> {

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void setSex(int sex){
        HashMap<String, Object> params = new HashMap<>();
        // sex goes out as the int the caller passes, together with the stored login token.
        params.put("sex",sex);
        params.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> presenterTeam = retrofit.create(ApiService.class).setSex(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(presenterTeam)
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        // If the screen has already been detached, no navigation happens.
                        if (getView() == null) {
                            return;
                        }
                        // Navigation happens only on success; on error the user stays on this
                        // screen and sees no message.
                        Router.newIntent(getView()).to(CompleteMaterialActivity.class).launch();
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String toastMsg) {
                        dismissProgressDialog();
                    }
                });
    }


}
