/*
 * Carries out the server calls for a live room screen and forwards the results to an
 * AbsBaseLiveActivity. These calls cover joining, leaving and closing a room, following and
 * unfollowing, mic slot lists and requests, goods categories, deductions and guard lists. Each
 * method builds a parameter map holding the token, and for some calls the member id, runs it
 * through RetrofitClient with a model class and calls the matching view method. One piece of state
 * is shared: watch stores its reply in mWatchBean, and applymicrophone reads it when it offers to
 * open the member screen. Because of that, watch must have succeeded earlier. deduct and
 * clickmicrophone run without the presenter and broadcast EventCenter code 31 on success.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.bean.huiyuan.RoomBean;
import com.android.huiyuan.bean.huiyuan.WatchBean;
import com.android.huiyuan.bean.huiyuan.WatchListBean;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.AbsBaseLiveActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.hyphenate.easeui.model.GoodCategoryBean;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanMoreAnchorsPublishPresenter extends BasePresenter<AbsBaseLiveActivity> {
    /**
     * Set only when watch succeeds and null before that; the code-101 dialog in applymicrophone
     * reads its date id.
     */
    private WatchBean mWatchBean;
    /**
     * Opens no progress dialog but dismisses one, and its callbacks skip the null-view check, so
     * the view must still be attached when the reply comes.
     */
    public void watch(String uid, String roomid) {
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(parmar);
        parmar.put("id", roomid);
        parmar.put("user_id", uid);
        // The server gets the room as id and the person as user_id.
        Observable<ResponseBody> observable = service.watch(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(WatchBean.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        dismissProgressDialog();
                        mWatchBean = (WatchBean) info;
                        getView().watchSuccess(mWatchBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Leaves the room. On success it calls the same closeSuccess as closeroom, so the view handles
     * leaving and closing alike.
     */
    public void delwatch(String roomid) {
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(parmar);
        parmar.put("id", roomid);
        Observable<ResponseBody> observable = service.delwatch(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        dismissProgressDialog();
                        getView().closeSuccess();
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Both outcomes call closeSuccess, so the view goes on to close even when the server request
     * fails.
     */
    public void closeroom(String roomid) {
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(parmar);
        parmar.put("id", roomid);
        Observable<ResponseBody> observable = service.closeroom(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(RoomBean.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        dismissProgressDialog();
                        getView().closeSuccess();
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        dismissProgressDialog();
                        getView().closeSuccess();

                    }
                });

    }
    /**
     * 添加关注
     */
    public void addattention(String relationid){
        // Follow and unfollow send only the token, without the member id that watch and delwatch
        // add.
        showProgressDialog("");

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("attention_id", relationid);
        Observable<ResponseBody> observable = service.addattention(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        // The server's own message is shown to the user as a long toast.
                        ToastUtils.showLongToast(MyApplication.getContext(),info.getMsg());
                        // The argument tells the view the new state: 1 after following here, 0
                        // after cancelattention.
                        getView().addattentionSuccess(1);
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 取消关注
     */
    public void cancelattention(String relationid){
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("attention_id", relationid);
        Observable<ResponseBody> observable = service.cancelattention(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(),info.getMsg());
                        // 0 marks the relation as removed, matching the 1 that addattention
                        // passes.
                        getView().addattentionSuccess(0);
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * 获取麦位列表
     */
    public void watchlist(String roomid) {
        // No dialog is opened here, but the callbacks still dismiss one, which closes any dialog
        // another call left open.
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("id", roomid);
        Observable<ResponseBody> observable = service.watchlist(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(WatchListBean.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        WatchListBean watchListBeans = (WatchListBean) info;
                        // The parsed mic slot list is handed to the view unchanged.
                        getView().watchListSuccess(watchListBeans);

                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 申请麦位
     */
    public void microphone(String roomid){
        // On success only the dialog closes; no view method is told the request went through.
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("id", roomid);
        Observable<ResponseBody> observable = service.microphone(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 删除麦位
     */
    public void delmicrophone(String roomid){
        // Mirrors microphone with the delete endpoint; its callbacks also only close the dialog.
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("id", roomid);
        Observable<ResponseBody> observable = service.delmicrophone(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 获取商品分类
     */
    public void goodscategory(){
        showProgressDialog("");
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());

        Observable<ResponseBody> observable = retrofit.create(ApiService.class).goodscategory(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GoodCategoryBean.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        // The dialog is dismissed before the null-view check, unlike the other
                        // callbacks here, so it closes even after the view has detached.
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        GoodCategoryBean bean = (GoodCategoryBean) info;
                        getView().goodCategoryBean(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 申请麦位
     */
    public void applymicrophone(String roomid){
        // This endpoint takes the room as room_id, whereas the other room calls use id.
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("room_id", roomid);
        Observable<ResponseBody> observable = service.applymicrophone(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() == null) {
                            return;
                        }
                        // The view is told it may use the mic before the dialog closes.
                        getView().canMicrophone();
                        dismissProgressDialog();

                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 101 means the user is not guarding the anchor, so a dialog offers
                        // to go and guard; other error codes only close the progress dialog.
                        if (info.getCode() == 101) {
                            // The view is cast to BaseAppActivity for the dialog, so the attached
                            // view must extend it.
                            DialogUtil.showmyDialog((BaseAppActivity) getView(), "提示", "开通多人连麦需要守护主播", "取消", "去守护", new DialogUtil.OnDialogClickListener() {
                                        @Override
                                        public void onRight() {
                                            // Opens the member screen with the id from the stored
                                            // watch reply and mode 1, which needs watch to have
                                            // succeeded first.
                                            HuiyuanMemberActivity.getInstance(getView(),mWatchBean.getDate().getId(),1);
                                        }

                                        @Override
                                        public void onLeft() {
                                        }
                                    }
                            );
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * No events are handled; anything received is ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * The argument named id is sent to the server as num. Failures are ignored, and success only
     * posts EventCenter code 31 on the default EventBus for other listeners.
     */
    public void deduct(int id) {
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String,Object> parmar=new HashMap<>();
        parmar.put("token",UserInfoUtils.getToken());
        parmar.put("num",id);
        Observable<ResponseBody> observable=service.deduct(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        EventBus.getDefault().post(new EventCenter<>(31));
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {

                    }
                });
    }

    /**
     * Sends the room id and the clicked user's id; on success the view gets that user id back and
     * code 31 is broadcast.
     */
    public void clickmicrophone( int id,int click_uid) {
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String,Object> parmar=new HashMap<>();
        parmar.put("token",UserInfoUtils.getToken());
        parmar.put("id",id);
        parmar.put("click_uid",click_uid);
        Observable<ResponseBody> observable=service.clickmicrophone(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        if (getView() != null) {
                            // The int is turned into a string by concatenation, so 42 reaches the
                            // view as "42". The null check lets the broadcast below still run
                            // after the view has gone.
                            getView().clickmicrophone(""+click_uid);
                        }
                        EventBus.getDefault().post(new EventCenter<>(31));
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {

                    }
                });
    }

    /**
     * 守护人
     * type 为 1 时返回列表，否则返回总数
     */
    public void guard(final int type, final int page, int userId){
        // type is not sent to the server; it only chooses how the reply is used. The user is sent
        // under the key userId.
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("token", UserInfoUtils.getToken());
        parmar.put("page", page);
        parmar.put("userId", userId);

        Observable<ResponseBody> observable = retrofit.create(ApiService.class).guard(parmar);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(HuiyuanMoreAnchorsPublishPresenter.this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        getView().pageRestore();
                        MyseeBean bean = (MyseeBean) info;
                        // When type is 1, the whole bean and the page go to shouhu for a list. Any
                        // other type reports only the total, and 0 when the bean or its data is
                        // null.
                        if (type == 1) {
                            getView().shouhu(bean,page);
                        }else {
                            if (bean != null && bean.getData() != null) {
                                getView().shouhuNum(bean.getData().getTotal());
                            } else {
                                getView().shouhuNum(0);
                            }
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol info, String error_msg) {
                        // A failed guard request only closes the dialog; no error page is shown
                        // and pageRestore is not called.
                        dismissProgressDialog();
                    }
                });
    }

}
