/*
 * Shows a paged list of one user's posts, fetched through the presenter's myDating(page, type,
 * id), and renders the replies in myDatingSuccess, where page 1 replaces the list and later pages
 * append to it. Taps from the adapter arrive through the DynamicOnListener methods. They store the
 * tapped post in mBean and ask the presenter to act. The presenter's success callbacks then patch
 * every adapter row whose id matches mBean. Event-bus codes reload the list, delete comments, or
 * open the reply dialog. mBean and mCommentItem are shared between a tap and its later callback,
 * so each callback acts on whatever was stored last.
 */
package com.android.huiyuan.view.activity.rose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.MyDynamicAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.bean.homeBean.User;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.port.meigui.MyDynamicView;
import com.android.huiyuan.presenter.meigui.MyDynamicPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的相关列表信息（我的约会，我的动态）
 * <p>
 */
public class MyDynamicActivity extends BaseAppActivity<MyDynamicView, MyDynamicPresenter> implements MyDynamicView, DynamicOnListener {


    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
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
    ConstraintLayout mRootLayout;
    /**
     * Created in initData with no data. Its rows are the objects that the success callbacks edit
     * in place before calling notifyDataSetChanged.
     */
    private MyDynamicAdapter mDynamicAdapter;
    /**
     * One-based page number. Pull-to-refresh and event 5 reset it to 1, and load-more increments
     * it before requesting, so myDatingSuccess can tell a first page from an appended one.
     */
    private int page;
    private TextView mHint_tv;
    private TextView mLogin_tv;
    /**
     * Read from the intent with default 1. Type 2 picks the post texts, and 1 or any other value
     * picks the dating texts. The post buttons send type 1 to ToDatingActivity and any other type
     * to SendDynaminActivity.
     */
    private int type;
    private int id;//用于用户中心查看他人的动态信息
    /**
     * Empty-state view, inflated once with no parent. It is handed to the adapter when the first
     * page comes back empty, and it also holds mHint_tv and mLogin_tv.
     */
    private View mInflate;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event 5 reloads from page 1. Events 13 and 14 carry the id of a comment or a reply to
        // delete. Event 15 sets both the post and the comment from the event data.
        if (eventCenter.getEventCode() == 5) {
            page = 1;
            // The reload reuses the current type and id, so it shows the same user's list again.
            getPresenter().myDating(page, type, id);
        } else if (eventCenter.getEventCode() == 13) {
            getPresenter().commentDel((String) eventCenter.getEventData());
        } else if (eventCenter.getEventCode() == 14) {
            getPresenter().replyCommentDel((String) eventCenter.getEventData());
        } else if (eventCenter.getEventCode() == 15) {
//            动态列表的评论信息
            mBean = (DatingListBean.DataBean) eventCenter.getEventData();
            // Kept so a later replycomment call answers this same comment.
            mCommentItem = mBean.getCurrentComment();
            getPresenter().showCommentDialog(mRootLayout, true, mCommentItem.getUser().membername);
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        // A missing "id" extra gives 0, which matches the owner checks in initListener only if the
        // current user's id is also 0.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // mHint_tv and mLogin_tv are looked up here, and initListener sets their text, so this
        // view must exist before initListener runs.
        mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.load_empty_my_dynamic_layout, null);
        findViewById(mInflate);
        page = 1;
        showPageLoading();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDynamicAdapter = new MyDynamicAdapter(getActivity(), R.layout.item_my_diantai_list_layout, null);
        mDynamicAdapter.setDynamicOnListener(this);
        mDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so myDatingSuccess sees page greater than
                // 1 and appends or ends loading instead of replacing.
                page++;
                getPresenter().myDating(page, type, id);
            }
        });
        mRecyclerView.setAdapter(mDynamicAdapter);
        getPresenter().myDating(page, type, id);
    }

    private void findViewById(View inflate) {
        mHint_tv = (TextView) inflate.findViewById(R.id.hint_tv);
        mLogin_tv = (TextView) inflate.findViewById(R.id.login_tv);
    }

    @Override
    public void initListener() {
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText(R.string.fabu);
        mToolbarComp.setTextColor(getResources().getColor(R.color.blue));
        switch (type) {
            case 1:
                //1.我的约会列表 2.我的动态列表
                if (UserInfoUtils.getUserInfo().getUser_id() == id) {
                    mToolbarTitle.setText(getString(R.string.wodeyuehui));
                    mHint_tv.setText(R.string.nihaimeiyoufabuguo);
                    mLogin_tv.setText(R.string.fabuyuehui);
                } else {
                    mToolbarTitle.setText(R.string.tadeyuehui);
                    mHint_tv.setText(R.string.tahaimeifabuguo);
                    mLogin_tv.setVisibility(View.GONE);
                    mToolbarComp.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (UserInfoUtils.getUserInfo().getUser_id() == id) {
                    mToolbarTitle.setText(getString(R.string.wodedongtai));
                    mHint_tv.setText(R.string.nijuranbufadongtai);
                    mLogin_tv.setText(R.string.fabudongtai);
                } else {
                    mToolbarTitle.setText(R.string.tadedontai);
                    mHint_tv.setText(R.string.tahaimeifabuguodongtai);
                    mLogin_tv.setVisibility(View.GONE);
                    mToolbarComp.setVisibility(View.GONE);
                }
                break;
            // Any type other than 1 or 2 gets the same texts as type 1.
            default:
                if (UserInfoUtils.getUserInfo().getUser_id() == id) {
                    mToolbarTitle.setText(getString(R.string.wodeyuehui));
                    mHint_tv.setText(R.string.nihaimeiyoufabuguo);
                    mLogin_tv.setText(R.string.fabuyuehui);
                } else {
                    mToolbarTitle.setText(R.string.tadeyuehui);
                    mHint_tv.setText(R.string.tahaimeifabuguo);
                    mLogin_tv.setVisibility(View.GONE);
                    mToolbarComp.setVisibility(View.GONE);
                }
                break;
        }
        // Both this button and the toolbar button below open the same screen for the same type.
        mLogin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 1:
                        Router.newIntent(getActivity()).to(ToDatingActivity.class).launch();
                        break;
                    case 2:
                        Router.newIntent(getActivity()).to(SendDynaminActivity.class).launch();
                        break;
                    default:
                        Router.newIntent(getActivity()).to(SendDynaminActivity.class).launch();
                        break;
                }
            }
        });
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 1:
                        Router.newIntent(getActivity()).to(ToDatingActivity.class).launch();
                        break;
                    case 2:
                        Router.newIntent(getActivity()).to(SendDynaminActivity.class).launch();
                        break;
                    default:
                        Router.newIntent(getActivity()).to(SendDynaminActivity.class).launch();
                        break;
                }
            }
        });

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().myDating(page, type, id);
            }
        });
    }

    @NonNull
    @Override
    public MyDynamicPresenter createPresenter() {
        return new MyDynamicPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_dynamic_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // No separate loading target is supplied here.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's decor view through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    public void myDatingSuccess(DatingListBean dataBean) {
        // Stops the refresh spinner before the empty check, so it also stops when the response is
        // empty.
        mRefreshView.setRefreshing(false);
        // An empty response leaves the list and the page state as they were.
        if (EmptyUtils.isEmpty(dataBean)) {
            return;
        }
        getPresenter().inserMyData(dataBean);
        // Example: on a refresh the first page replaces all rows, and an empty first page shows
        // mInflate and clears the list. On page 3, an empty result calls loadMoreEnd, which stops
        // further load-more requests.
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(dataBean.getData())) {
                mDynamicAdapter.setNewData(dataBean.getData());
            } else {
                showPageEmpty();
                mDynamicAdapter.setEmptyView(mInflate);
                mDynamicAdapter.setNewData(new ArrayList<>());
            }
        } else {
            if (EmptyUtils.isNotEmpty(dataBean.getData())) {
                mDynamicAdapter.addData(dataBean.getData());
                mDynamicAdapter.loadMoreComplete();
            } else {
                mDynamicAdapter.loadMoreEnd();
            }
        }
    }

    private DatingListBean.DataBean mBean;
    private CommentItem mCommentItem;

    @Override
    public void dianzan_ll(DatingListBean.DataBean listBean) {
        // An already-praised post only shows a toast and is not sent again.
        if (listBean.getIs_praise() == 1) {
            ToastUtil.showToast(R.string.ninyidianzan);
        } else {
            mBean = listBean;
            getPresenter().dianzan(listBean);
//            圈子动态点赞
        }
    }

    @Override
    public void pinglun_ll(DatingListBean.DataBean listBean) {
        // The comment dialog opens only when getProhibit_comments is not 1. mBean is set first
        // because comment() posts against it.
        if (listBean.getProhibit_comments() != 1) {
            mBean = listBean;
//            圈子动态评论
            getPresenter().showCommentDialog(mRootLayout, false);
        }
    }

    @Override
    public void woyao_baomin_ll(DatingListBean.DataBean listBean) {
        mBean = listBean;
        getPresenter().baoming(listBean);
    }

    @Override
    public void banner_image(DatingListBean.DataBean listBean) {
        // Opens the author's profile, passing the post's user id as "id".
        Router.newIntent(getActivity()).to(FriendDetailActivity.class).putInt("id", listBean.getUser_id()).launch();
    }

    @Override
    public void time_tv(DatingListBean.DataBean listBean, View view) {
        // The presenter shows the delete dialog for this post and reports removal through
        // deleteSuccess.
        getPresenter().showDeleteDialog(listBean, view);
    }

    /**
     * On success, mBean's count goes up by one, for example 4 to 5. That value is copied to every
     * row with the same id, which is marked praised and gets the current user appended to its
     * praise_user avatars.
     */
    public void dianzanSuccess(boolean success) {
        if (success) {
            mBean.setIs_praise(1);
            int praise_count = mBean.getPraise_count();
            mBean.setPraise_count(praise_count + 1);
            for (int i = 0, size = mDynamicAdapter.getData().size(); i < size; i++) {
                if (mDynamicAdapter.getData().get(i).getId() == mBean.getId()) {
                    mDynamicAdapter.getData().get(i).setPraise_count(mBean.getPraise_count());
                    mDynamicAdapter.getData().get(i).setIs_praise(1);
                    //头像点赞列表添加
                    DatingListBean.DataBean.PraiseUser user = new DatingListBean.DataBean.PraiseUser();
                    user.setHeader_pic(UserInfoUtils.getUserInfo().getHeader_pic());
                    user.setUser_id(UserInfoUtils.getUserInfo().getUser_id());
                    mDynamicAdapter.getData().get(i).getPraise_user().add(user);
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same matching as dianzanSuccess, but for sign-ups: join_count goes up by one and is_join is
     * set to 1 on matching rows.
     */
    public void baomingSuccess(boolean success) {
        if (success) {
            int join_count = mBean.getJoin_count();
            mBean.setJoin_count(join_count + 1);
            for (int i = 0, size = mDynamicAdapter.getData().size(); i < size; i++) {
                if (mDynamicAdapter.getData().get(i).getId() == mBean.getId()) {
                    mDynamicAdapter.getData().get(i).setJoin_count(mBean.getJoin_count());
                    mDynamicAdapter.getData().get(i).setIs_join(1);
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    public void deleteSuccess(DatingListBean.DataBean dataBean) {
        // Removes by equals from the adapter's own list, and setNewData with that same list
        // redraws it.
        mDynamicAdapter.getData().remove(dataBean);
        mDynamicAdapter.setNewData(mDynamicAdapter.getData());
    }

    public void comment(String comment) {
        // When the list belongs to the current user, the comment is refused with a toast.
        // Otherwise it is added to mBean, the post last chosen in pinglun_ll.
        if (id == UserInfoUtils.getUserInfo().getUser_id()) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.zijibunengpinglun));
        } else {
            getPresenter().commentAdd(comment, mBean);
        }
    }

    /**
     * A new top-level comment is appended at the end of each matching row's comments.
     */
    public void pinlunSuccess(boolean onSuccess, DatingListBean.DataBean.CommentBean comment) {
        if (onSuccess) {
            int comment_count = mBean.getComment_count();
            mBean.setComment_count(comment_count + 1);
            for (int i = 0, size = mDynamicAdapter.getData().size(); i < size; i++) {
                if (mDynamicAdapter.getData().get(i).getId() == mBean.getId()) {
                    mDynamicAdapter.getData().get(i).setComment_count(mBean.getComment_count());
                    mDynamicAdapter.getData().get(i).setIs_comment(1);
                    CommentItem commentItem = getCommentData(comment);
                    mDynamicAdapter.getData().get(i).getComments().add(commentItem);
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike pinlunSuccess, the reply is inserted at mBean.getPosition() in the comments list, not
     * appended.
     */
    public void replySuccess(boolean onSuccess, DatingListBean.DataBean.CommentBean comment) {
        if (onSuccess) {
            int comment_count = mBean.getComment_count();
            mBean.setComment_count(comment_count + 1);
            for (int i = 0, size = mDynamicAdapter.getData().size(); i < size; i++) {
                if (mDynamicAdapter.getData().get(i).getId() == mBean.getId()) {
                    mDynamicAdapter.getData().get(i).setComment_count(mBean.getComment_count());
                    mDynamicAdapter.getData().get(i).setIs_comment(1);
                    CommentItem commentItem = getCommentData(comment);
                    mDynamicAdapter.getData().get(i).getComments().add(mBean.getPosition(), commentItem);
                }
            }
            mDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a display item from the server's comment. The id and content come from the reply, the
     * member id from its user_id, and the shown name is the current user's nick name.
     */
    private CommentItem getCommentData(DatingListBean.DataBean.CommentBean comment) {
        CommentItem commentItem = new CommentItem();
        commentItem.setContent(comment.getContent());
        commentItem.setId(comment.getId());
        User user = new User();
        user.setMember_id(comment.getUser_id());
        user.setMembername(UserInfoUtils.getUserInfo().getNick_name());
        commentItem.setUser(user);
        return commentItem;
    }

    /**
     * Scans the rows' comments for the first id equal to targetId, then removes it, redraws and
     * returns, so at most one comment is removed per call. targetId must be non-null.
     */
    public void commentDelSuccess(String targetId) {
        List<DatingListBean.DataBean> data = mDynamicAdapter.getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            for (int j = 0, len = data.get(i).getComments().size(); j < len; j++) {
                if (targetId.equals(data.get(i).getComments().get(j).getId())) {
                    data.get(i).getComments().remove(j);
                    mDynamicAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void replycomment(String reply) {
        // Relies on mCommentItem having been set by event 15.
        getPresenter().replyCommentBack(reply, mCommentItem);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with RESULT_OK is handled. Other results fall through without
        // action.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    getPresenter().showProgressDialog("");
                    List<String> images = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        String imgPath = localMedia.getPath();
                        // The path keeps the last true case: compressed beats cropped, and cropped
                        // beats the original.
                        if (localMedia.isCut()) {
                            imgPath = localMedia.getCutPath();
                        }
                        if (localMedia.isCompressed()) {
                            imgPath = localMedia.getCompressPath();
                        }
                        images.add(imgPath);
                    }
                    // Uploads the whole list of chosen paths in one call, after the progress
                    // dialog is shown.
                    getPresenter().upLoadFileList(images);
                    break;
            }
        }
    }
}
