/*
 * Drives two server calls for the member's activity screen: loading one page of activity sign-ups
 * and submitting a scanned sign-in. Each call builds a parameter map holding the token and member
 * id from UserInfoUtils and sends it through ApiService via the RetrofitClient chain. The chain
 * parses the reply into the model class it was given and hands it to a ResultListener. Every
 * callback first checks that a view is still attached, so a reply arriving after the screen
 * detaches does nothing.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.content.Context;
import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.huiyuan.ActivityBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanMyActivityView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyActivity;
import com.android.huiyuan.view.activity.rose.ActivityScanerCode;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanMyActivityPresenter extends BasePresenter<HuiyuanMyActivityView> {
    /**
     * 我的活动报名列表接口
     */
    public void myactivity(final int page) {
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", page);
        // The page size is fixed at 10 here, so callers pass only the page index.
        map.put("pageSize", 10);
        Observable<ResponseBody> observable = service.myactivity(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(ActivityBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        if (getView() == null) {
                            return;
                        }
                        // Restores the page state before the data is handed over; it pairs with
                        // showPageError in the error path.
                        getView().pageRestore();
                        ActivityBean activityBean = (ActivityBean) response;
                        // Data is delivered only when the view is the concrete HuiyuanMyActivity,
                        // because getActivitySuccess is called on that class rather than through
                        // the view interface. Any other view gets only pageRestore.
                        if (getView() instanceof HuiyuanMyActivity) {
                            HuiyuanMyActivity activity = (HuiyuanMyActivity) getView();
                            if (EmptyUtils.isNotEmpty(activityBean.getData())) {
                                activity.getActivitySuccess(activityBean);
                            } else {
                                activity.getActivitySuccess(activityBean);
                            }
                        }

                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {
                        if (getView() == null) {
                            return;
                        }
                        // The retry listener calls myactivity again with the same page. That is
                        // why page is final: the anonymous listener captures it.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myactivity(page);
                            }
                        });
                    }
                });
    }


    /**
     * 扫码签到提交
     */
    public void signs(String data) {
        // The dialog opened here is closed in both callbacks, but only when a view is still
        // attached.
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        // The scanned text is sent unchanged under the key acvitity_id.
        map.put("acvitity_id", data);
        Observable<ResponseBody> observable = service.signs(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), response.getMsg());
                        // Closes the ActivityScanerCode screen, found by class through
                        // CacheActivity, and not this presenter's own view.
                        CacheActivity.finishSingleActivityByClass(ActivityScanerCode.class);
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {
                        if (getView() == null) {
                            return;
                        }
                        // The view is cast to Context for the toast, so it must be an Android
                        // Context such as an Activity or the cast throws.
                        ToastUtils.showLongToast((Context) getView(), e);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
