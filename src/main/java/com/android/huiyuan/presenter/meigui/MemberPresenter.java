/*
 * Drives the membership screens: one call buys VIP, the others fetch guard data, banners and VIP
 * status, each through RetrofitClient with its own model class. Every callback first returns if
 * the view has detached. A successful purchase closes MemberActivity and posts an EventCenter on
 * the default EventBus so other subscribers can react. The banner and status results are delivered
 * by testing which activity the view is and calling that activity directly, so a view of another
 * type gets nothing.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.huiyuan.BannerBean;
import com.android.huiyuan.bean.huiyuan.VipBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MemberView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberCenterActivity;
import com.android.huiyuan.view.activity.rose.MemberActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class MemberPresenter extends BasePresenter<MemberView> {
    /**
     * Sends the token and the current user's id as "id"; getUserInfo() is dereferenced directly,
     * so a user record must be stored before this is called or it throws.
     */
    public void buyVip()
    {
        showProgressDialog("");
        ApiService apiService=retrofit.create(ApiService.class);
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("id", UserInfoUtils.getUserInfo().getUser_id());
        Observable<ResponseBody> observable=apiService.buyVip(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                // The view check comes before dismissProgressDialog, so with a detached view the
                // callback returns without touching the dialog or closing any screen.
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
                // Closes the MemberActivity through CacheActivity, looked up by class.
                CacheActivity.finishSingleActivityByClass(MemberActivity.class);
                // Broadcasts an EventCenter carrying code 4 for subscribers elsewhere in the app
                // to handle.
                EventBus.getDefault().post(new EventCenter(4));
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Takes no parameters and sends none, not even the token; the result is parsed as GuardBean
     * and passed to the view's getSuccess. No dialog is opened here, but the error path still
     * calls dismissProgressDialog.
     */
    public void vip_live()
    {
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.vip_live();
        RetrofitClient.client().setRetrofit(retrofit).setModel(GuardBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                if(getView()==null)
                {
                    return;
                }
                GuardBean guardBean= (GuardBean) data;
                getView().getSuccess(guardBean);
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Same shape as vip_live against a different endpoint, with the same GuardBean model and the
     * same getSuccess, so the view cannot tell from the callback alone which of the two requests
     * answered.
     */
    public void guards()
    {
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.guards();
        RetrofitClient.client().setRetrofit(retrofit).setModel(GuardBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                if(getView()==null)
                {
                    return;
                }
                GuardBean guardBean= (GuardBean) data;
                getView().getSuccess(guardBean);
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches banner data parsed as BannerBean; like vip_live it sends no parameters and opens no
     * dialog.
     */
    public void vipbanner()
    {
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.vipbanner();
        RetrofitClient.client().setRetrofit(retrofit).setModel(BannerBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                if(getView()==null)
                {
                    return;
                }
                BannerBean bannerBean= (BannerBean) data;
                // getSuccess(BannerBean) is called on the concrete activity classes, so the view
                // must be a HuiyuanMemberActivity or a HuiyuanMemberCenterActivity; any other view
                // drops the result silently.
                if(getView() instanceof HuiyuanMemberActivity) {
                    ((HuiyuanMemberActivity) getView()).getSuccess(bannerBean);
                }else if (getView() instanceof HuiyuanMemberCenterActivity)
                {
                    ((HuiyuanMemberCenterActivity) getView()).getSuccess(bannerBean);
                }
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * putTokenAndMemberId fills the request map instead of it being built here; the response is
     * parsed as VipBean.
     */
    public void isstatus(){
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(hashMap);
        Observable<ResponseBody> observable = apiService.isstatus(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(VipBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                if (getView() == null) {
                    return;
                }
                VipBean vipBean = (VipBean) data;
                // Only HuiyuanMemberCenterActivity receives getVipTime; with any other view type
                // the status is read and discarded.
                if (getView() instanceof HuiyuanMemberCenterActivity) {
                    ((HuiyuanMemberCenterActivity) getView()).getVipTime(vipBean);
                }
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();

            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
