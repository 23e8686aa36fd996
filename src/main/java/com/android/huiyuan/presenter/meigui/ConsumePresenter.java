/*
 * Requests one page of the user's consumption records and hands the parsed AibirecordResponse to
 * the ConsumeView. A progress dialog is shown for the request, and both callbacks return early
 * when no view is attached.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.AibirecordResponse;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.ConsumeView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class ConsumePresenter extends BasePresenter<ConsumeView> {
    //消费记录
    public void aibirecord(int page){
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // The page number is sent under the key page, not the pageNo key used by the paged lists
        // in the other presenters here.
        map.put("page", page);

        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.aibirecord(map);

        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(AibirecordResponse.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        // Returns before doing anything when the view has been detached.
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        AibirecordResponse response= (AibirecordResponse) baseProtocol;
                        getView().getSuccess(response);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        // Failure only closes the dialog; there is no error page or retry here.
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();

                    }
                });
    }
    /**
     * Events that reach this presenter are ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
