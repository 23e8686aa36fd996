/*
 * Reads and updates the user's push-notification settings. getJpushSet fetches the current
 * settings as a MessageBean and hands them to the view through getMessage. setJpush writes a
 * single setting per call and gives nothing back to the view. Both show a progress dialog, send
 * the token, and close the dialog only after confirming the view is still attached.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.MessageBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MessageSendSettingView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class MessageSendSettingPresenter extends BasePresenter<MessageSendSettingView> {
    public void getJpushSet()
    {
        showProgressDialog("");
        ApiService apiService=retrofit.create(ApiService.class);
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable=apiService.getJpushSet(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MessageBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                // Returns before dismissing the dialog when the view is gone, so nothing is done
                // for a detached screen.
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
                // The cast holds because setModel above parses the response as MessageBean.
                MessageBean messageBean= (MessageBean) data;
                getView().getMessage(messageBean);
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
     * Maps one TestBean onto one setting change: getDes() becomes the field name and getOn_line()
     * the value, so changing two settings takes two calls.
     */
    public void setJpush(TestBean testBean)
    {
        showProgressDialog("");
        ApiService apiService=retrofit.create(ApiService.class);
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        hashMap.put("field",testBean.getDes());
        hashMap.put("value",testBean.getOn_line());
        Observable<ResponseBody> observable=apiService.setJpush(hashMap);
        // Parsed only as GsonBaseProtocol because neither callback reads a payload; from the
        // view's side success and failure look alike, since each only closes the dialog.
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol data) {
                if(getView()==null)
                {
                    return;
                }
                dismissProgressDialog();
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

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
