/*
 * Fetches one dating event's detail and reshapes it for display. getDatingDetail sends the token
 * and id; on success, initData runs inserMyData to flatten the comments and then puts a marker
 * entry at the head of the join-user list before passing the bean to DatingDetailActivity. On
 * failure the view shows an error page whose click handler sends the same request again.
 */
package com.android.huiyuan.presenter.meigui;

import android.view.View;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingDetailBean;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.bean.homeBean.User;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DatingTypeView;
import com.android.huiyuan.view.activity.rose.DatingDetailActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class DatingTypePresenter extends HomePresenter<DatingTypeView> {

    public void getDatingDetail(final int id) {
        HashMap<String, Object> map = new HashMap();

        map.put("token", UserInfoUtils.getToken());
        map.put("id", id);

        // The retrofit instance comes from the superclass; the request map carries only the
        // session token and the event id.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).datingDetail(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DatingDetailBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        // The dialog is dismissed before the view check, so it closes even when
                        // the screen has gone away.
                        dismissProgressDialog();

                        // The response can arrive after the view has detached; returning here
                        // skips all reshaping and delivery.
                        if (getView() == null) {
                            return;
                        }
                        getView().pageRestore();
                        DatingDetailBean detailBean= (DatingDetailBean) data;
                        // initData changes the bean in place before it is delivered, and the cast
                        // on the next line requires the attached view to be a
                        // DatingDetailActivity.
                        initData(detailBean);
                        ((DatingDetailActivity) getView()).getDetailSuccess(detailBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String msg) {
                        dismissProgressDialog();
                        // The retry listener captures the final id, so each click re-runs exactly
                        // the same request and, on success, goes through the same reshaping.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDatingDetail(id);
                            }
                        });
                    }
                });
    }

    /**
     * Builds a JoinUser with item type 1 that wraps the whole DataBean, converts the comments
     * first, then makes that entry the first row of the join list.
     */
    private void initData(DatingDetailBean detailBean) {
        DatingListBean.DataBean.JoinUser joinUser = new DatingListBean.DataBean.JoinUser();
        joinUser.setItemType(1);
        inserMyData(detailBean);
        joinUser.setDataBean(detailBean.getData());
        // Inserting at index 0 shifts every existing participant down by one, so the wrapper entry
        // is always the first row.
        detailBean.getData().getJoin_user().add(0, joinUser);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    //把评论装换成可显示的数据
    public void inserMyData(DatingDetailBean detailBean) {
        // When the detail data is empty, the method returns without setting comments, so any
        // existing comments list is left untouched.
        if (EmptyUtils.isEmpty(detailBean.getData())) return;

        List<CommentItem> list = new ArrayList<>();
        // Each top-level comment becomes one item, followed right away by one item per reply. For
        // example, comments A (3 replies) and B (no replies) give five items in the order A, A1,
        // A2, A3, B.
        for (DatingListBean.DataBean.CommentBean commentBean : detailBean.getData().getComment()) {
            CommentItem myCommentItem = new CommentItem();
            myCommentItem.setContent(commentBean.getContent());
            myCommentItem.setId(commentBean.getId());
            //评论用户
            User user = new User();
            user.setMembername(commentBean.getName());
            user.setMember_id(commentBean.getUser_id());
            myCommentItem.setUser(user);

            //被回复用户
            User user1 = new User();
            user1.setMember_id(commentBean.getReply_to_user_id());
            user1.setMembername(commentBean.getReply_to_user_name());
            // On the replied-to user, replycontent holds this comment's getComment text, while the
            // item's own content comes from getContent.
            user1.setReplycontent(commentBean.getComment());

            myCommentItem.setToReplyUser(user1);

            list.add(myCommentItem);

            for (int i = 0; i < commentBean.getComment_back().size(); i++) {
                CommentItem backItem = new CommentItem();
                // For a reply, the item content and the replied-to user's replycontent both take
                // the same getComment text.
                backItem.setContent(commentBean.getComment_back().get(i).getComment());
                backItem.setId(commentBean.getComment_back().get(i).getId());
                //评论用户
                User user2 = new User();
                user2.setMembername(commentBean.getComment_back().get(i).getNick_name());
                // Reply user ids arrive as strings and are parsed with Long.parseLong, which
                // throws NumberFormatException on null or non-numeric text; this line and the
                // reply-to id below do this.
                user2.setMember_id(Long.parseLong(commentBean.getComment_back().get(i).getUser_id()));
                backItem.setUser(user2);

                //被回复用户
                User user3 = new User();
                user3.setMember_id(Long.parseLong(commentBean.getComment_back().get(i).getReply_to_user_id()));
                user3.setMembername(commentBean.getComment_back().get(i).getReply_to_user_name());
                user3.setReplycontent(commentBean.getComment_back().get(i).getComment());
                backItem.setToReplyUser(user3);
                list.add(backItem);
            }
        }

        // The flattened list replaces the comments field in one step, after every comment and
        // reply has been converted.
        detailBean.getData().setComments(list);
    }
}
