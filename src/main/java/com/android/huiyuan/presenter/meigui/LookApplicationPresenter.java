/*
 * Loads two paged lists of applications and sends an approve-or-refuse decision for one of them,
 * each through the retrofit instance inherited from BasePresenter. Every request builds a
 * parameter map that starts with the user's token. RetrofitClient wraps the ApiService call,
 * parses the body into the class passed to setModel and reports to a ResultListener. On success
 * the list calls restore the page and hand an ApplyBean to the view. On failure they show an error
 * page whose click handler repeats the same call for the same page, while the decision call shows
 * a progress dialog first and answers only with a toast.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.ApplyBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.LookApplicationView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class LookApplicationPresenter extends BasePresenter<LookApplicationView> {
    /**
     * Requests one page of applications: page is sent as pageNo, and the page size is fixed at 20,
     * passed as the string "20". This method opens no progress dialog itself, yet both callbacks
     * call dismissProgressDialog, so a dialog the caller opened is closed here.
     */
    public void applyList(final int page){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("pageNo", page);
        hashMap.put("pageSize", "20");
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.applyList(hashMap);
        // setModel(ApplyBean.class) sets the type the response is parsed into, which is what makes
        // the cast to ApplyBean in success valid; executor(this, ...) binds the request to this
        // presenter.
        RetrofitClient.client().setRetrofit(retrofit).setModel(ApplyBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                dismissProgressDialog();
                // The view may have detached while the request was in flight; returning here keeps
                // the next lines from calling into a null view.
                if(getView()==null)
                {
                    return;
                }
                // Restores the normal page first, undoing a showPageError left by an earlier
                // failed attempt, and only then delivers the list.
                getView().pageRestore();
                ApplyBean applyBean= (ApplyBean) data;
                getView().getSuccess(applyBean);
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                dismissProgressDialog();
                // The retry listener captures the final page argument, so a failure on page 3
                // retries page 3 when the error page is tapped.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyList(page);
                    }
                });
            }
        });
    }

    /**
     * Same parameters, parsing and callbacks as applyList; only the endpoint differs, and the
     * retry calls myApplyList again.
     */
    public void myApplyList(final int page){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("pageNo", page);
        hashMap.put("pageSize", "20");
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.myApplyList(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(ApplyBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                dismissProgressDialog();
                if(getView()==null)
                {
                    return;
                }
                getView().pageRestore();
                ApplyBean applyBean= (ApplyBean) data;
                getView().getSuccess(applyBean);
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                dismissProgressDialog();
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myApplyList(page);
                    }
                });
            }
        });
    }

    /**
     * status is final because the success callback reads it to pick the toast text; uid goes to
     * the server unchanged.
     */
    public void agreeOrRefusAppLookMyImages(final int status, int uid)
    {
        showProgressDialog("");
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("uid",uid);
        hashMap.put("status",status);
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.agreeOrRefusAppLookMyImages(hashMap);
        // Parsed only as GsonBaseProtocol because the success path reads no payload, only the fact
        // that the call succeeded.
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                dismissProgressDialog();
                if(getView()==null)
                {
                    return;
                }
                // Status 2 selects R.string.yitongyi and any other value selects R.string.yijujue,
                // so a call with status 1 ends in the yijujue toast.
                if(status==2) {
                    ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.yitongyi));
                }
                else {
                    ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.yijujue));
                }
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                // A failure only closes the dialog; no message or retry is shown.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
