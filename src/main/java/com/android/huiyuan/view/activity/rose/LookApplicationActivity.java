/*
 * Paged list of ApplyBean entries, each showing a user's avatar, image, nickname and time, with
 * two action buttons. initData wires pull-to-refresh and load-more to the presenter's applyList
 * and builds the adapter. It then requests page 1. The page field is shared by both listeners and
 * getSuccess, so getSuccess decides whether to replace or append the data by the current page
 * value. Each row's buttons call agreeOrRefusAppLookMyImages with code 2 or 3 and the row's user
 * id. Tapping the row opens FriendDetailActivity.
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
import com.android.huiyuan.bean.homeBean.ApplyBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.LookApplicationView;
import com.android.huiyuan.presenter.meigui.LookApplicationPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

/**
 * 查看申请
 */
public class LookApplicationActivity extends BaseAppActivity<LookApplicationView, LookApplicationPresenter> implements LookApplicationView {

    @Override
    public int getContentViewLayoutId() {
        // The layout is shared with another screen's layout resource but supplies the ids bound
        // here.
        return R.layout.activity_dating_message_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public View getLoadingTargeView() {
        // The refresh layout is handed over as the area where showPageLoading and showPageEmpty
        // take effect.
        return mRefreshView;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getTopTitle() {
        // String resource for the toolbar title.
        return R.string.look_application;
    }

    /**
     * 状态栏占位
     */
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Page number starting at 1: refresh resets it, load-more increments it, and getSuccess reads
     * it to choose between replacing and appending.
     */
    private int page;
    private BaseQuickAdapter<ApplyBean.DataBean, BaseViewHolder> mAdapter;

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getSuccess replace the list instead of appending to it.
                page = 1;
                getPresenter().applyList(page);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; rows appear only after getSuccess supplies them.
        mAdapter = new BaseQuickAdapter<ApplyBean.DataBean, BaseViewHolder>(R.layout.item_look_application_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ApplyBean.DataBean item) {
                ImageView imageView7 = helper.getView(R.id.imageView7);
                // Avatar and applied image are both loaded through GlideUtils into their own
                // ImageViews.
                GlideUtils.with().load(item.getHeader_pic()).into(imageView7);
                ImageView imageView9 = helper.getView(R.id.imageView9);
                GlideUtils.with().load(item.getApply_image()).into(imageView9);
                helper.setText(R.id.textView57, item.getNick_name())
                        .setText(R.id.textView58, getString(R.string.qingqiuchakannindeqing))
                        .setText(R.id.textView59, item.getCreate_time());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's user id is passed as the int extra "id".
                        Router.newIntent(getActivity()).to(FriendDetailActivity.class).putInt("id", item.getUser_id()).launch();
                    }
                });
                helper.setOnClickListener(R.id.textView63, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2 is sent for textView63 and code 3 for textView64, each with the
                        // row's user id.
                        getPresenter().agreeOrRefusAppLookMyImages(2, item.getUser_id());
                    }
                });
                helper.setOnClickListener(R.id.textView64, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().agreeOrRefusAppLookMyImages(3, item.getUser_id());
                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so after page 1 the next load-more asks
                // for page 2.
                page++;
                getPresenter().applyList(page);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The loading state is shown before the first request, and page is set to 1 so the first
        // result replaces the list.
        showPageLoading();
        page = 1;
        getPresenter().applyList(page);
    }

    /**
     * 获取申请列表成功
     */
    @Override
    public void getSuccess(ApplyBean msg) {
        // The refresh spinner stops on every result, including load-more results.
        mRefreshView.setRefreshing(false);
        // For example, a refresh sets page to 1 and the result replaces the list; at page 3, an
        // empty result calls loadMoreEnd and load-more stops.
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(msg.getData())) {
                mAdapter.setNewData(msg.getData());
            } else {
                // An empty first page shows the empty state and clears the adapter, so stale rows
                // from an earlier refresh disappear.
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<ApplyBean.DataBean>());
            }
        } else {
            if (EmptyUtils.isNotEmpty(msg.getData())) {
                mAdapter.addData(msg.getData());
                // loadMoreComplete lets the adapter fire the next load-more request.
                mAdapter.loadMoreComplete();
            } else {
                // loadMoreEnd marks the list as finished, so no further pages are requested until
                // a refresh.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @NonNull
    @Override
    public LookApplicationPresenter createPresenter() {
        return new LookApplicationPresenter();
    }
}
