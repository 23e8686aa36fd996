/*
 * Presenter for the chat screen that runs four independent token-authenticated requests and
 * reports the results to its ChatView. Each method builds a HashMap of form fields, gets an
 * Observable from the matching ApiService call and hands it to the RetrofitClient chain, whose
 * success callback receives a GsonBaseProtocol that is cast to the class given to setModel.
 * friendDetail drives a loading and error page with retry and keeps its result in mLoginBean.
 * goodscategory delivers straight to ChatActivity, and messagerecord turns a reply count into a
 * yes or no on sending. The methods need no particular call order.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.MessageRecordResponse;
import com.android.huiyuan.helper.utils.CurrentLocationHelp;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.ChatView;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.hyphenate.easeui.domain.UserInfoBean;
import com.hyphenate.easeui.model.GoodCategoryBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * ChatActivity
 */

public class ChatPresenter extends BasePresenter<ChatView> {

    /**
     * Last profile delivered by friendDetail; it stays null until that request first succeeds.
     */
    private UserInfoBean mLoginBean;

    /**
     * 获取他人的个人基本信息
     */
    public void getUserInfo(String friendId) {
        // Both listener branches below dismiss this dialog, so it closes whether the request
        // succeeds or fails.
        showProgressDialog("");

        ApiService apiService = retrofit.create(ApiService.class);
        //创建实体
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // friend_id selects whose profile is returned, while the token identifies the requesting
        // user.
        map.put("friend_id", friendId);

        Observable<ResponseBody> observable = apiService.userinfo(map);

        // setModel must name the class that success casts to, here UserInfoBean; a different class
        // would make that cast throw ClassCastException.
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(UserInfoBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        UserInfoBean bean = (UserInfoBean) baseProtocol;
                        // This uses the same getSuccess callback as friendDetail, so the view
                        // receives both kinds of profile result through one entry point.
                        getView().getSuccess(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        // Failure only closes the dialog; no view method is called.
                        dismissProgressDialog();
                    }
                });
    }


    //获取好友详情
    public void friendDetail(final String id){
        showProgressDialog("");
        // Besides the dialog, the page switches to its loading state. Success undoes this with
        // pageRestore, and failure replaces it with an error page.
        getView().showPageLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("see_id", id);
        // The viewer's current longitude and latitude are read at call time and sent with the
        // profile request.
        map.put("lon", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("token", UserInfoUtils.getToken());

        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.friendDetail(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(UserInfoBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        getView().pageRestore();

                        // With no view attached, the result is neither stored nor delivered.
                        if (getView() == null) {
                            return;
                        }
                        mLoginBean = (UserInfoBean) baseProtocol;
                        getView().getSuccess(mLoginBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        dismissProgressDialog();
                        // The retry listener calls friendDetail again with the same captured id,
                        // which shows the dialog and the loading state again.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                friendDetail(id);
                            }
                        });
                    }
                });
    }

    //获取消费商品列表
    public void goodscategory(){
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());

        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.goodscategory(map);
        RetrofitClient
                .client()
                .setRetrofit(retrofit)
                .setModel(GoodCategoryBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // goodCategoryBean is called on ChatActivity rather than through ChatView,
                        // so the cast on the next line requires the attached view to be a
                        // ChatActivity.
                        GoodCategoryBean bean = (GoodCategoryBean) baseProtocol;
                        ((ChatActivity)getView()).goodCategoryBean(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        dismissProgressDialog();
                    }
                });
    }


    //判断发起人最近联系的六条有无回复
    public void messagerecord(final int receiveId){
        // This check neither shows nor dismisses a progress dialog.
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("receive_id", receiveId);

        Observable<ResponseBody> observable = service.messagerecord(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(MessageRecordResponse.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        // The response data is a count, and it is cached on the stored user info
                        // as message_people before the decision is made.
                        MessageRecordResponse response= (MessageRecordResponse) baseProtocol;
                        UserInfoUtils.getUserInfo().setMessage_people(response.getData());
                        // Sending is refused only when all three hold: a count of at least 6,
                        // is_vip other than 1, and gender 1. For example, a count of 6 with is_vip
                        // 0 and gender 1 gives false. The same count with is_vip 1, or a count of
                        // 5, gives true.
                        if(response.getData()>=6 && UserInfoUtils.getUserInfo().getIs_vip()!=1&&UserInfoUtils.getUserInfo().getGender()==1){
                            getView().sendMessageResult(false);
                        }else{
                            getView().sendMessageResult(true);
                        }
                    }

                    // On failure sendMessageResult is not called, so the view receives neither
                    // answer.
                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {

                    }
                });
    }


    public ChatPresenter() {
    }


    /**
     * Events that reach this presenter are ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
