/*
 * Asks the server to create a live room with a given name and hands the parsed RoomBean to
 * HuiyuanPlayLiveActivity. createroom forwards to realCreateRoom. realCreateRoom shows a progress
 * dialog, sends the name with the token and member id, and closes the dialog in either outcome.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.RoomBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanPlayLiveActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 直播
 */

public class HuiyuanPlayLivePresenter extends BasePresenter<HuiyuanPlayLiveActivity>{
    public void createroom(String roomName){
        // The room name is forwarded unchanged, with no checks before the request.
        realCreateRoom(roomName);

    }

    public void realCreateRoom(String roomName) {
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("name",roomName);
        Observable<ResponseBody> observable = service.createroom(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(RoomBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        // The dialog is closed before the view is notified, so createRoomSuccess
                        // runs with no dialog showing.
                        dismissProgressDialog();
                        RoomBean bean = (RoomBean) response;
                        getView().createRoomSuccess(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
