/*
 * Loads paged lists of live rooms and registers the user as a watcher of a room, passing each
 * result back to the attached view. roomlist and citywatch put the token and member id, the page
 * and the device's current latitude and longitude into one parameter map. They send it through
 * RetrofitClient, which parses the reply into RoomListBean. On success the bean goes to
 * indexSuccess only when the view is a HuiyuanLiveBroadcastOneActivity. On failure the page shows
 * an error whose click repeats the same request. addwatch opens a progress dialog before its
 * request, and every shown callback stops early once the view has gone.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.helper.utils.CurrentLocationHelp;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanLiveBroadcastOneView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLiveBroadcastOneActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanLiveBroadcastOnePresenter extends BasePresenter<HuiyuanLiveBroadcastOneView> {

    /**
     * 获取房间列表
     */
    public void roomlist(final int page){

        // The map becomes the request body. putTokenAndMemberId adds the credentials before the
        // page and location keys are put in.
        HashMap<String, Object> parmar = new HashMap<>();

        UserInfoUtils.putTokenAndMemberId(parmar);
        parmar.put("page", page);
        // Location is read when the request is built, so each page request, including a retry,
        // sends the position current at that moment.
        parmar.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        parmar.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).roomlist(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(RoomListBean.class)
                .structureObservable(observable)
                .executor(HuiyuanLiveBroadcastOnePresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        // The response can arrive after the view has detached; returning here
                        // keeps the callback from touching a missing view.
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        // Clears any error page left by an earlier failed attempt before the new
                        // data is shown.
                        getView().pageRestore();
                        RoomListBean bean = (RoomListBean) info;
                        // The list is delivered only to this concrete activity; any other
                        // implementation of the view interface just gets the dialog dismissed and
                        // the page restored.
                        if (getView() instanceof HuiyuanLiveBroadcastOneActivity) {
                            ((HuiyuanLiveBroadcastOneActivity)getView()).indexSuccess(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        // The retry listener captures the same page number, so a failure on page 3
                        // reloads page 3 when clicked, not page 1.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                roomlist(page);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 观看
     */
    public void addwatch(RoomListBean.DataBeanX.DataBean bean){
        // The empty string gives a dialog with no message. roomlist never opens one but still
        // dismisses, so it is harmless there.
        showProgressDialog("");
        HashMap<String, Object> parmar = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(parmar);
        parmar.put("id", bean.getId());
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).addwatch(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanLiveBroadcastOnePresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        if (getView() instanceof HuiyuanLiveBroadcastOneActivity) {
                            ((HuiyuanLiveBroadcastOneActivity)getView()).entenSuccess();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        // A failed watch registration only closes the dialog; no error page or
                        // message is shown.
                        dismissProgressDialog();
                    }
                });
    }

    public void online(){

    }


    /**
     * Same flow as roomlist, with an extra type value sent to the server and kept for the retry.
     */
    public void citywatch(final int page, final int type){

        HashMap<String, Object> parmar = new HashMap<>();

        UserInfoUtils.putTokenAndMemberId(parmar);
        parmar.put("page", page);
        parmar.put("type", type);
        parmar.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        parmar.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).citywatch(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(RoomListBean.class)
                .structureObservable(observable)
                .executor(HuiyuanLiveBroadcastOnePresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        getView().pageRestore();
                        RoomListBean bean = (RoomListBean) info;
                        if (getView() instanceof HuiyuanLiveBroadcastOneActivity) {
                            ((HuiyuanLiveBroadcastOneActivity)getView()).indexSuccess(bean);

                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retries with both captured arguments, so a failed page 2 of a
                                // given type retries page 2 of that same type.
                                citywatch(page, type);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * No events are handled; anything this presenter receives is ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
