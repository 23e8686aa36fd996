/*
 * Shows a paged list of comment notifications. initData sets up swipe-to-refresh, the list adapter
 * and its load-more hook, then asks the presenter for page 1, and the presenter reports back
 * through getMessageSuccess. The shared page field ties these steps together: refresh and the
 * first load reset it to 1, load-more raises it before each request, and getMessageSuccess reads
 * it to choose between replacing the list and appending to it. Each row shows the comment text,
 * its time and the sender's avatar, and tapping the avatar opens that user's detail screen.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.CommentItemBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.CommentMessageView;
import com.android.huiyuan.presenter.meigui.CommentMessagePrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

public class CommentMessageActivity extends BaseAppActivity<CommentMessageView, CommentMessagePrsenter> implements CommentMessageView {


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
    ConstraintLayout mRootLayout;
    /**
     * Built in initData with no rows; getMessageSuccess is the only place rows are set or
     * appended.
     */
    private BaseQuickAdapter<CommentItemBean.DataBean, BaseViewHolder> mAdapter;
    @Override
    public View getLoadingTargeView() {
        // The refresh layout is the view handed to the base activity as the target of its loading
        // state.
        return mRefreshView;
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Runs before initData, so the window is already transparent when mStatus is sized there.
        StatusBarUtil.setTransparentForWindow(this);
    }


    @Override
    public void initData() {
        // With a transparent window, the layout starts under the status bar, so mStatus is sized
        // through CommonUtil.setStatusHight and painted white to fill that band above the toolbar.
        CommonUtil.setStatusHight(getActivity(),mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down resets to page 1 so that getMessageSuccess replaces the list
                // instead of appending to it.
                page = 1;
                getPresenter().getSystemMessages(page);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; rows arrive later through setNewData or addData.
        mAdapter = new BaseQuickAdapter<CommentItemBean.DataBean, BaseViewHolder>(R.layout.item_comment_message_layout,null) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentItemBean.DataBean item) {
                helper.setText(R.id.textView61,item.getContent());
                helper.setText(R.id.textView62,item.getCreate_time());
                ImageView imageView8 = helper.getView(R.id.imageView8);
                GlideUtils.with().load(item.getHeader_pic()).into(imageView8);
                imageView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens FriendDetailActivity for the comment's author, passing the
                        // author's user id under the key "id".
                        Router.newIntent(getActivity()).to(FriendDetailActivity.class).putInt("id",item.getUser_id()).launch();
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so getMessageSuccess sees a value above 1 and
                // appends. For example, once page 1 is shown, reaching the end of the list
                // requests page 2.
                page++;
                getPresenter().getSystemMessages(page);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The first load shows the loading state and starts at page 1, like a manual refresh.
        showPageLoading();
        page = 1;
        getPresenter().getSystemMessages(page);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dating_message_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.pingjiatongzhi;
    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public CommentMessagePrsenter createPresenter() {
        return new CommentMessagePrsenter();
    }

    /**
     * The page most recently requested, shared by the refresh, load-more and first-load paths and
     * read when each response arrives.
     */
    private int page;

    @Override
    public void getMessageSuccess(CommentItemBean systemMessageItemBean) {
        // Stops the pull-down spinner whichever path made the request.
        mRefreshView.setRefreshing(false);
        // Page 1 replaces the whole list, while any later page is added to the end of it.
        if (page == 1){
            if (EmptyUtils.isNotEmpty(systemMessageItemBean.getData())){
                mAdapter.setNewData(systemMessageItemBean.getData());
            }else {
                // An empty first page shows the empty state and also clears the rows, so old items
                // from before a refresh do not remain.
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<CommentItemBean.DataBean>());
            }
        }else {
            if (EmptyUtils.isNotEmpty(systemMessageItemBean.getData())){
                mAdapter.addData(systemMessageItemBean.getData());
                // Lets the adapter ask for the next page again when the user next reaches the end.
                mAdapter.loadMoreComplete();
            }else {
                // An empty later page marks the end of the data, so load-more stops being
                // triggered.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void success(LoginBean bean) {

    }
}
