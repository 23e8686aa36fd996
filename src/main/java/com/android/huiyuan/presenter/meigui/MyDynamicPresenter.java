/*
 * Loads one page of a user's dating posts, extending HomePresenter rather than BasePresenter
 * directly. myDating sends the token, page, a page size of 20, a type and the target uid, then
 * parses the reply as DatingListBean. The result is delivered only when the view is a
 * MyDynamicActivity. A failure shows an error page whose click handler repeats the request with
 * the same three arguments.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MyDynamicView;
import com.android.huiyuan.view.activity.rose.MyDynamicActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class MyDynamicPresenter extends HomePresenter<MyDynamicView> {
    /**
     * page is declared final, while type and id are effectively final, which lets the anonymous
     * retry listener below capture all three.
     */
    public void myDating(final int page, int type, int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("pageNo", page);
        // The page size here is put in as the integer 20.
        hashMap.put("pageSize", 20);
        hashMap.put("type", type);
        hashMap.put("uid", id);
        ApiService apiService=retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.myDating(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(DatingListBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                dismissProgressDialog();
                DatingListBean datingListBean= (DatingListBean) data;
                // The instanceof test also fails when getView() is null, so a detached view is
                // skipped here, and views of other types receive nothing.
                if(getView() instanceof MyDynamicActivity)
                {
                    ((MyDynamicActivity) getView()).myDatingSuccess(datingListBean);
                }
            }

            @Override
            public void error(GsonBaseProtocol data, String msg) {
                dismissProgressDialog();
                // Tapping the error page calls myDating again with the original page, type and id.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDating(page,type,id);
                    }
                });
            }
        });

    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
