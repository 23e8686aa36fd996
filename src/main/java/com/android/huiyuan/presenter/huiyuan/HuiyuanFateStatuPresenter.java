/*
 * Loads and saves the signed-in member's fate value on the server for the view. fate posts the
 * token and member id and, on success, hands the response data to setState, but only when the view
 * is a HuiyuanFateStatuActivity. savefate sends a new value under the key "fate" and, once the
 * server accepts it, calls fate again so the view shows the stored state. Each request opens a
 * progress dialog first. Both callbacks return early if the view has been detached, and only
 * otherwise dismiss the dialog.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanFateStatuView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFateStatuActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanFateStatuPresenter extends BasePresenter<HuiyuanFateStatuView> {

    public void fate() {
        showProgressDialog("");
        HashMap<String, Object> modelMap = new HashMap<>();
        ApiService apiService = retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(modelMap);
        Observable<ResponseBody> observable = apiService.fate(modelMap);
        // The cast to UploadBean in success relies on UploadBean.class being passed to setModel
        // here.
        RetrofitClient.client().setRetrofit(retrofit).setModel(UploadBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                // Returning before dismissProgressDialog means the dialog is dismissed only while
                // a view is still attached.
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                UploadBean bean = (UploadBean) model;
                // Only a HuiyuanFateStatuActivity receives the data; for any other view
                // implementation the response is dropped after the dialog closes.
                if(getView() instanceof HuiyuanFateStatuActivity){
                    ((HuiyuanFateStatuActivity) getView()).setState(bean.getData());
                }
            }
            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }


    public void savefate(String url) {
        showProgressDialog("");
        HashMap<String, Object> modelMap = new HashMap<>();
        // The url argument is sent as the new fate value, alongside the token and member id added
        // below.
        modelMap.put("fate", url);
        ApiService apiService = retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(modelMap);
        Observable<ResponseBody> observable = apiService.savefate(modelMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(UploadBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                // Fetching again after the save makes the view show the server's stored value;
                // fate opens its own progress dialog, so this one is dismissed first.
                fate();

            }

            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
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
