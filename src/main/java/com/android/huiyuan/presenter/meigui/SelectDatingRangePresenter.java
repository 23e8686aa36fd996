/*
 * Loads the option lists for a picker screen: getAreas fetches regions parsed into AreasBean, and
 * getJob fetches professions parsed into JobBean. Each shows a progress dialog, sends an empty
 * parameter map through ApiService, and closes the dialog on both success and error. Area results
 * go to any attached SelectDatingRangeView, while job results are delivered only when the attached
 * view is a SelectCareerActivity.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.bean.homeBean.JobBean;
import com.android.huiyuan.port.meigui.SelectDatingRangeView;
import com.android.huiyuan.view.activity.rose.SelectCareerActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SelectDatingRangePresenter extends BasePresenter<SelectDatingRangeView> {
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getAreas(){
        showProgressDialog("");
        // The map stays empty, so the request carries no filters or token.
        HashMap<String, Object> params = new HashMap<>();
        Observable<ResponseBody> getDate = retrofit.create(ApiService.class).getAreas(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(AreasBean.class)
                .structureObservable(getDate)
                .executor(this, new ResultListener<AreasBean>() {
                    @Override
                    public void success(AreasBean data) {
                        dismissProgressDialog();
                        // A null view means the screen is gone; the parsed list is then discarded.
                        if (getView() == null) {
                            return;
                        }
                        // The whole AreasBean is passed on as parsed, and the view does the
                        // display work.
                        getView().getAreasSuccess(data);
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String toastMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    public void getJob(){
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        Observable<ResponseBody> getDate = retrofit.create(ApiService.class).professional(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(JobBean.class)
                .structureObservable(getDate)
                .executor(this, new ResultListener<JobBean>() {
                    @Override
                    public void success(JobBean data) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // getjobSuccess is called through the SelectCareerActivity type, so any
                        // other SelectDatingRangeView gets no job list from this call.
                        if(getView() instanceof SelectCareerActivity){
                            ((SelectCareerActivity)getView()).getjobSuccess(data);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String toastMsg) {
                        // Errors only close the dialog; the view is not told, so it keeps whatever
                        // list it showed before.
                        dismissProgressDialog();
                    }
                });
    }


}
