/*
 * Shows one dating post's detail as a list of join-user rows fetched by the presenter, and keeps
 * that list in step with praise, sign-up, comment, reply and delete actions. The adapter calls
 * back through the listener methods, which store the tapped bean in mBean and hand it to the
 * presenter. The presenter later calls the matching success method, which bumps mBean's counter,
 * copies it into every adapter row whose nested bean has the same id, and redraws. Replies begin
 * with an event of code 15 that sets mBean and mCommentItem before the dialog opens, so
 * replycomment relies on that event arriving first.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.DatingDetailAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingDetailBean;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.bean.homeBean.User;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DatingTypeView;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.presenter.meigui.DatingTypePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.util.router.Router;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 约会详情
 */
public class DatingDetailActivity extends BaseAppActivity<DatingTypeView, DatingTypePresenter> implements DatingTypeView, DynamicOnListener {
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    /**
     * Dating id read from the intent extra "id", defaulting to 0 when the extra is absent; the
     * first load and every refresh request this same id.
     */
    private int id;
    private DatingDetailAdapter mDynamicAdapter;
    /**
     * Bean of the last acted-on dating, set by the listener callbacks and by event 15; the success
     * callbacks read its id and counters, so each action must set it before its success arrives.
     */
    private DatingListBean.DataBean mBean;
    /**
     * Comment being replied to, taken from mBean when event 15 arrives and handed back to the
     * presenter by replycomment.
     */
    private CommentItem mCommentItem;

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    //回复某条评论：弹出回复框
    @Override
    protected void onReceiverEvent(EventCenter event) {
        // Only code 15 is handled; the payload must be a DataBean whose current comment has a
        // user, because that user's member name labels the dialog, opened here with true where
        // pinglun_ll passes false.
        if (event.getEventCode() == 15) {
            mBean = (DatingListBean.DataBean) event.getEventData();
            mCommentItem = mBean.getCurrentComment();
            getPresenter().showCommentDialog(mRootLayout, true, mCommentItem.getUser().membername);
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        mDynamicAdapter = new DatingDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDynamicAdapter.setDynamicOnListener(this);
        mRecyclerView.setAdapter(mDynamicAdapter);
        // The loading view covers mRefreshView, the view returned by getLoadingTargeView.
        showPageLoading();
        //获取详情
        getPresenter().getDatingDetail(id);
        // Refresh repeats the initial request; getDetailSuccess stops the spinner and replaces the
        // rows.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getDatingDetail(id);

            }
        });
    }

    @Override
    public void initListener() {
    }

    @NonNull
    @Override
    public DatingTypePresenter createPresenter() {
        return new DatingTypePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dating_detail_activity;
    }

    @Override
    public int getTopTitle() {
        return R.string.yuehuixiangqing;
    }

    @Override
    //点赞操作
    public void dianzan_ll(DatingListBean.DataBean bean) {
        // An already praised post only gets a toast, so no request is sent and mBean keeps its
        // previous value.
        if (bean.getIs_praise() == 1) {
            ToastUtil.showToast(R.string.ninyidianzan);
            return;
        }
        // Stored before the request so that dianzanSuccess updates this post.
        mBean = bean;
        //点赞操作
        getPresenter().dianzan(bean);
    }

    @Override
    //评论操作
    public void pinglun_ll(DatingListBean.DataBean bean) {
        // A value of 1 returns silently, with no dialog and no toast.
        if (bean.getProhibit_comments() == 1) {//被禁言了
            return;
        }
        mBean = bean;
        getPresenter().showCommentDialog(mRootLayout, false);
    }

    @Override
    //报名
    public void woyao_baomin_ll(DatingListBean.DataBean bean) {
        // No local check is made here; the presenter's reply ends in baomingSuccess.
        mBean = bean;
        getPresenter().baoming(bean);
    }

    @Override
    public void banner_image(DatingListBean.DataBean bean) {
        //跳转个人详情主页
        Router.newIntent(getActivity()).to(FriendDetailActivity.class).putInt("id", bean.getUser_id()).launch();

    }

    @Override
    public void time_tv(DatingListBean.DataBean bean, View view) {
        //删除
        getPresenter().showDeleteDialog(bean, view);
    }

    //点赞操作成功
    public void dianzanSuccess(boolean isSuccess) {
        // mBean is updated first, then copied into matching rows. Example: praise_count 4 becomes
        // 5, and each row with the same id gets 5, is_praise 1 and a new praise user built from
        // the logged-in user's picture and id. Rows whose DataBean is empty are skipped.
        if (isSuccess) {
            mBean.setIs_praise(1);
            int praise_count = mBean.getPraise_count();
            mBean.setPraise_count(praise_count + 1);
            for (int i = 0; i < mDynamicAdapter.getData().size(); i++) {
                if (EmptyUtils.isNotEmpty(mDynamicAdapter.getData().get(i).getDataBean())) {
                    if (mDynamicAdapter.getData().get(i).getDataBean().getId() == mBean.getId()) {
                        mDynamicAdapter.getData().get(i).getDataBean().setPraise_count(mBean.getPraise_count());
                        mDynamicAdapter.getData().get(i).getDataBean().setIs_praise(1);
                        DatingListBean.DataBean.PraiseUser praiseUser = new DatingListBean.DataBean.PraiseUser();
                        praiseUser.setHeader_pic(UserInfoUtils.getUserInfo().getHeader_pic());
                        praiseUser.setUser_id(UserInfoUtils.getUserInfo().getUser_id());
                        mDynamicAdapter.getData().get(i).getDataBean().getPraise_user().add(praiseUser);
                    }
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    //报名成功
    public void baomingSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Example: join_count 2 becomes 3 in mBean and in each matching row, which is also
            // marked joined; mBean's own is_join is not set here.
            int join_count = mBean.getJoin_count();
            mBean.setJoin_count(join_count + 1);
            for (int i = 0; i < mDynamicAdapter.getData().size(); i++) {
                if (EmptyUtils.isNotEmpty(mDynamicAdapter.getData().get(i).getDataBean())) {
                    if (mDynamicAdapter.getData().get(i).getDataBean().getId() == mBean.getId()) {
                        mDynamicAdapter.getData().get(i).getDataBean().setJoin_count(mBean.getJoin_count());
                        mDynamicAdapter.getData().get(i).getDataBean().setIs_join(1);
                    }
                }
            }

            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    //删除成功
    public void deleteSuccess(DatingListBean.DataBean bean) {
        //删除成功
        EventBus.getDefault().post(new EventCenter<>(5));
        CacheActivity.finishSingleActivityByClass(DatingDetailActivity.class);

    }

    //评论
    public void comment(String content) {
        // Compares the dating's poster with the logged-in user. When they are equal, only a toast
        // is shown and no request is sent.
        if (mBean.getUser_id() == UserInfoUtils.getUserInfo().getUser_id()) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.zijibunengpinglun));
            return;
        }
        // The presenter receives the text with mBean, which identifies the dating being commented
        // on.
        getPresenter().commentAdd(content, mBean);
    }

    //评论成功
    public void pinlunSuccess(boolean isSuccess, DatingListBean.DataBean.CommentBean data) {
        if (isSuccess) {
            // The new comment goes to the end of each matching row's comment list, built by
            // getCommentData from the server's returned comment.
            int comment_count = mBean.getComment_count();
            mBean.setComment_count(comment_count + 1);
            for (int i = 0; i < mDynamicAdapter.getData().size(); i++) {
                if (EmptyUtils.isNotEmpty(mDynamicAdapter.getData().get(i).getDataBean())) {
                    if (mDynamicAdapter.getData().get(i).getDataBean().getId() == mBean.getId()) {
                        mDynamicAdapter.getData().get(i).getDataBean().setComment_count(mBean.getComment_count());
                        mDynamicAdapter.getData().get(i).getDataBean().setIs_comment(1);
                        CommentItem commentItem = getCommentData(data);
                        mDynamicAdapter.getData().get(i).getDataBean().getComments().add(commentItem);
                    }
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    //回复评论、成功
    public void replySuccess(boolean isSuccess, DatingListBean.DataBean.CommentBean data) {
        if (isSuccess) {
            // Unlike pinlunSuccess there is no empty check on DataBean. The inner loop runs over
            // the row's comments; on its first pass for a matching row it inserts one reply and
            // breaks, so each matching row gets one reply, and a row whose comment list is empty
            // gets none.
            int comment_count = mBean.getComment_count();
            mBean.setComment_count(comment_count + 1);
            for (int i = 0; i < mDynamicAdapter.getData().size(); i++) {
                for (int k = 0; k < mDynamicAdapter.getData().get(i).getDataBean().getComments().size(); k++) {
                    if (mDynamicAdapter.getData().get(i).getDataBean().getId() == mBean.getId()) {
                        mDynamicAdapter.getData().get(i).getDataBean().setComment_count(mBean.getComment_count());
                        mDynamicAdapter.getData().get(i).getDataBean().setIs_comment(1);
                        CommentItem commentItem = getCommentData(data);
                        // Inserted at mBean's position, e.g. position 2 shifts the old item at
                        // index 2 down; a position outside 0 to size makes List.add throw
                        // IndexOutOfBoundsException.
                        mDynamicAdapter.getData().get(i).getDataBean().getComments().add(mBean.getPosition(), commentItem);
                        break;
                    }
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Content and id come from the server's comment and member id from its user id, but the member
     * name is the logged-in user's nick name, not a value from the response.
     */
    private CommentItem getCommentData(DatingListBean.DataBean.CommentBean data) {
        CommentItem commentItem = new CommentItem();
        commentItem.setContent(data.getContent());
        commentItem.setId(data.getId());
        User user = new User();
        user.setMember_id(data.getUser_id());
        user.setMembername(UserInfoUtils.getUserInfo().getNick_name());
        commentItem.setUser(user);
        return commentItem;
    }

    public void getDetailSuccess(DatingDetailBean data) {
        mRefreshView.setRefreshing(false);
        // Each join-user row carries a DataBean, which is what the success handlers search by id.
        mDynamicAdapter.setNewData(data.getData().getJoin_user());
    }

    /**
     * The labelled break leaves both loops after the first comment whose id equals the given one,
     * so at most one comment is removed and the list is redrawn once; no match changes nothing.
     * equals is called on id, so it must not be null.
     */
    public void commentDelSuccess(String id) {
        List<DatingListBean.DataBean.JoinUser> data = mDynamicAdapter.getData();
        OUT:
        for (int i = 0; i < data.size(); i++) {
            for (int k = 0; k < data.get(i).getDataBean().getComments().size(); k++) {
                if (id.equals(data.get(i).getDataBean().getComments().get(k).getId())) {
                    data.get(i).getDataBean().getComments().remove(k);
                    mDynamicAdapter.notifyDataSetChanged();
                    break OUT;
                }
            }
        }
    }

    //回复评论
    public void replycomment(String content) {
        // Relies on mCommentItem having been set by event code 15.
        getPresenter().replyCommentBack(content, mCommentItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 188 with RESULT_OK is handled; any other result is
        // ignored.
        if (requestCode == 188 && resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia bean : mList) {
                Log.i("图片-----》", bean.getPath());
            }
            //上传服务器
            getPresenter().showProgressDialog("");
            List<String> imgs = new ArrayList<>();
            // The compressed path overrides the cut path, which overrides the original; e.g. an
            // image both cut and compressed uploads its compressed path.
            for (LocalMedia m : mList) {
                String path = m.getPath();
                if (m.isCut()) {
                    path = m.getCutPath();
                }
                if (m.isCompressed()) {
                    path = m.getCompressPath();
                }
                imgs.add(path);
            }
            (getPresenter()).upLoadFileList(imgs);

        }
    }

}
