/*
 * Loads one page of comment notices for the current user, 20 per page, and passes the parsed
 * CommentItemBean to its CommentMessageView. On failure it switches to an error page whose click
 * handler repeats the request for the same page.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.CommentItemBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.CommentMessageView;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommentMessagePrsenter extends FriendDetailPresenter<CommentMessageView> {


    //点评消息
    public void getSystemMessages(final int page) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        //创建实体
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // pageNo comes from the caller as an int, while pageSize is sent as the string 20.
        map.put("pageNo", page);
        map.put("pageSize", "20");
        Observable<ResponseBody> observable = apiService.getCommentsNoticeList(map);

        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(CommentItemBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        // This runs on every success, including one reached through the retry
                        // listener below.
                        getView().pageRestore();
                        dismissProgressDialog();
                        CommentItemBean bean = (CommentItemBean) baseProtocol;
                        getView().getMessageSuccess(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        // Retry reloads the page number that failed, which the listener captures
                        // from the final parameter.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getSystemMessages(page);
                            }
                        });
                        // The dialog is dismissed after the error page is set, so both happen on
                        // every failure.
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
