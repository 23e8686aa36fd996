/*
 * Shows one post and its comments in a RecyclerView and handles the actions on them. initData
 * takes the post from the intent extra "info" and places it in row 0 of the list from
 * Constant.getData5(). It then attaches DynamicDetailAdapter with this activity as click listener
 * and asks HomePresenter for the post's comments, which commentSuccess later stores in row 1.
 * OnItemClick records the clicked position in mPosition and starts presenter requests or other
 * screens by view id. The public success methods then edit the adapter's data at that same
 * position and refresh the whole list, so they rely on mPosition not having changed since the
 * click.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.DynamicDetailAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.CommentListBean;
import com.android.huiyuan.bean.huiyuan.CommentSuccessBean;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanDynamicDetailActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView, MyOnItemClickListener {


    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DynamicDetailAdapter mDynamicDetailAdapter;
    /**
     * Rows of the adapter: row 0 carries the post and row 1 carries the comment list; later code
     * reads these two rows through the adapter by fixed index.
     */
    private List<TestBean> mData5;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The launching intent must carry the post under "info"; without it, extra is null and the
        // getDynamic_id call below throws.
        DynamicBean.DataBeanX.DataBean extra = (DynamicBean.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mData5 = Constant.getData5();
        // The list from getData5 needs at least two rows, since row 0 gets the post here and row 1
        // later gets the comments.
        mData5.get(0).setDynamicBean(extra);
        showPageLoading();

        mDynamicDetailAdapter = new DynamicDetailAdapter(mData5, getActivity());
        mDynamicDetailAdapter.setMyOnItemClickListener(this);
        mRecyclerView.setAdapter(mDynamicDetailAdapter);
        showPageLoading();

        getPresenter().comment(extra.getDynamic_id());
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    /**
     * Replies from getDate() are flagged and put in front of the comments from getData(). Example:
     * comments [c1, c2] and replies [r1] give [r1, c1, c2], with only r1 flagged as a reply. When
     * getDate() is empty the comment list is stored unchanged.
     */
    public void commentSuccess(CommentListBean extra) {

        if (EmptyUtils.isNotEmpty(extra.getDate())) {
            List<CommentListBean.DataBean> date = extra.getDate();
            for (CommentListBean.DataBean bean : date) {
                bean.setReply(true);
            }
            extra.getData().addAll(0, date);
        }
        mData5.get(1).setCommentListBean(extra);
        mDynamicDetailAdapter.notifyDataSetChanged();
    }


    /**
     * Last position reported by OnItemClick. Depending on the clicked view it indexes either the
     * adapter rows or the comment list in row 1, and the success callbacks and comment methods
     * reuse it.
     */
    private int mPosition;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_dynamic_detail_layout;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void OnItemClick(View view, int position) {
        mPosition = position;
        switch (view.getId()) {
            case R.id.constraintLayout:
                Router.newIntent(getActivity()).to(HuiyuanDynamicDetailActivity.class).putSerializable("info", mDynamicDetailAdapter.getData().get(mPosition)).launch();
                break;
            case R.id.constraintLayout8:
                // Opens the comment dialog in reply mode, passing the username of the comment at
                // mPosition in row 1's list.
                getPresenter().showCommentDialog(mLinearLayout, true, mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().get(mPosition).getUsername());
                break;
            case R.id.roundRectImageView12:
                Router.newIntent(getActivity()).to(HuiyuanFriendDetailActivity.class).putInt("id", mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getUser_id()).launch();
                break;
            case R.id.imageView72:
                Router.newIntent(getActivity()).to(HuiyuanFriendDetailActivity.class).putInt("id", mPosition).launch();
                break;
            case R.id.imageView:
            case R.id.paly_iv:
                Router.newIntent(getActivity()).to(PlayVideoActivity.class).putString("url", mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getVedio()).launch();
                break;
            case R.id.imageView27:
            case R.id.textView135:
            case R.id.textView136:
                // Latitude and longitude are parsed from strings; a null or non-numeric value
                // throws before the map opens.
                Router.newIntent(getActivity()).to(EaseBaiduMapActivity.class).putDouble("latitude", Double.parseDouble(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getLat())).putDouble("longitude", Double.parseDouble(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getLng())).putString("address", mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getAddress()).launch();
                break;
            case R.id.imageView28:
                // An is_admire of 1 means the post is already admired, so this click cancels; any
                // other value adds. The count is changed only in addmireSuccess or
                // cancelmireSuccess.
                if (mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getIs_admire() == 1)
                    getPresenter().cancelmire(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getDynamic_id());
                else {
                    getPresenter().addmire(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getDynamic_id(), mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getUser_id());
                }
                break;
            case R.id.imageView29:
                // Same dialog as for a comment row, but with false and no username.
                getPresenter().showCommentDialog(mLinearLayout, false);
                break;
            case R.id.textView133:
                // Same toggle as the admire case, keyed on is_attention and the author's user id.
                if (mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getIs_attention() == 1)
                    getPresenter().cancelattention(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getUser_id());
                else {
                    getPresenter().addattention(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getUser_id());
                }
                break;
            case R.id.textView255:
                // The reply flag picks the question shown, and the confirm button below picks the
                // delete call by the same flag.
                String title = mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().get(mPosition).isReply() ? MyApplication.getContext().getString(R.string.shifoushangchugaihuifu) : MyApplication.getContext().getString(R.string.shifoushangchugaipinglun);
                DialogUtil.showBaseDialog(getActivity(), MyApplication.getContext().getString(R.string.tishi), title, MyApplication.getContext().getString(R.string.quxiao), MyApplication.getContext().getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // The item is read again when the user confirms, using mPosition and the
                        // comment's id.
                        if (mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().get(mPosition).isReply()) {
                            getPresenter().deleteReply(mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().get(mPosition).getId());
                        } else {
                            getPresenter().deleteCommont(mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().get(mPosition).getId());

                        }
                    }
                });
                break;
            case R.id.textView256:
                DialogUtil.showBaseDialog(getActivity(), MyApplication.getContext().getString(R.string.tishi), MyApplication.getContext().getString(R.string.shifouquerenshangchu), MyApplication.getContext().getString(R.string.quxiao), MyApplication.getContext().getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                        // Deletes the post of the row at mPosition by its dynamic id after the
                        // user confirms.
                        getPresenter().deleteDynamic(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getDynamic_id());
                    }
                });
                break;
        }
    }

    /**
     * Marks the row as admired and adds one to its count, e.g. 4 becomes 5, then redraws every
     * row.
     */
    public void addmireSuccess() {
        mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().setIs_admire(1);
        mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().setAdmire(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getAdmire() + 1);
        mDynamicDetailAdapter.notifyDataSetChanged();
    }

    public void addattentionSuccess() {
        mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().setIs_attention(1);
        mDynamicDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes addattentionSuccess by clearing is_attention on the same row.
     */
    public void cancelattention() {
        mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().setIs_attention(0);
        mDynamicDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses addmireSuccess: the flag goes to 0 and the count goes down by one, e.g. 5 becomes
     * 4.
     */
    public void cancelmireSuccess() {
        mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().setIs_admire(0);
        mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().setAdmire(mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean().getAdmire() - 1);
        mDynamicDetailAdapter.notifyDataSetChanged();
    }

    public void comment(String msg) {
        // The new comment attaches to the post of the row at mPosition.
        getPresenter().commentAdd(msg, mDynamicDetailAdapter.getData().get(mPosition).getDynamicBean());
    }

    public void pinlunSuccess(CommentSuccessBean object) {

        // An empty comment list is replaced by a new list before adding, and the new comment goes
        // to index 0 so it shows first.
        if (EmptyUtils.isEmpty(mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData()))
            mDynamicDetailAdapter.getData().get(1).getCommentListBean().setData(new ArrayList<>());
        mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().add(0, object.getData());
        mDynamicDetailAdapter.notifyDataSetChanged();
    }

    public void deleteCommentSuccess() {

        // mPosition is an int, so this removes by index: the comment at the clicked position, e.g.
        // position 2 drops the third comment.
        mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().remove(mPosition);
        mDynamicDetailAdapter.notifyDataSetChanged();
    }

    public void replycomment(String msg) {
        // The reply targets the comment object at mPosition in row 1's list.
        getPresenter().commentsreply(msg, mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().get(mPosition));
    }

    public void replycommentSuccess(CommentSuccessBean object) {

        if (EmptyUtils.isEmpty(mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData()))
            mDynamicDetailAdapter.getData().get(1).getCommentListBean().setData(new ArrayList<>());
        // Flagged as a reply before insertion, so that its delete dialog offers deleteReply
        // instead of deleteCommont.
        object.getData().setReply(true);
        mDynamicDetailAdapter.getData().get(1).getCommentListBean().getData().add(0, object.getData());
        mDynamicDetailAdapter.notifyDataSetChanged();
    }
}
