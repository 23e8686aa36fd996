/*
 * Submits edits to the user's profile fields and, on success, closes the editing screen. The
 * caller supplies the fields in a map, and the token and member id are added to that same map
 * before it is sent. A successful reply shows the server message, posts an EventCenter with code
 * 20 on the default EventBus, and then finishes HuiyuanMyMonologueActivity.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanMyMonologueView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyMonologueActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 编辑个人介绍
 */

public class HuiyuanMyMonologuePresenter extends BasePresenter<HuiyuanMyMonologueView> {
    public void editUserInfo(HashMap<String, Object> map) {
        showProgressDialog("");
        // The caller's own map receives the token and member id, so reusing that map afterward
        // carries them along.
        UserInfoUtils.putTokenAndMemberId(map);
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.edituser(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
        .structureObservable(observable)
        .executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol response) {
                dismissProgressDialog();
                ToastUtils.showLongToast(MyApplication.getContext(), response.getMsg());
                // The event is posted before the editing activity is finished, so subscribers are
                // notified while that screen still exists.
                EventBus.getDefault().post(new EventCenter(20));
                CacheActivity.finishSingleActivityByClass(HuiyuanMyMonologueActivity.class);
            }

            @Override
            public void error(GsonBaseProtocol response, String e) {
                // On failure only the dialog is closed, and the editing screen is left open.
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
