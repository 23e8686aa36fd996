/*
 * Shows a paged list of messages loaded through the presenter, one row per item with its content
 * and creation time. The `page` field is shared by the three paths that touch the list: the
 * initial load and swipe-to-refresh set it to 1, load-more increments it, and `getMessageSuccess`
 * reads it to choose between replacing and appending rows. `initData` needs the bound views, so it
 * must run after view binding. `initBefore` makes the window transparent, and `initData` then
 * sizes the status placeholder to fill that gap.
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
import com.android.huiyuan.bean.MeiguiSystemBean;
import com.android.huiyuan.port.meigui.MeiguiYuanMessageView;
import com.android.huiyuan.presenter.meigui.MeiguiYuanMessagePrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

public class MeiguiYuanMessageActivity extends BaseAppActivity<MeiguiYuanMessageView, MeiguiYuanMessagePrsenter> implements MeiguiYuanMessageView {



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
     * Row adapter for `MeiguiSystemBean.DataBean` items; it starts with no data and is filled only
     * by `getMessageSuccess`.
     */
    private BaseQuickAdapter<MeiguiSystemBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Number of the page last requested, starting at 1. Example: the first load sets 1, and two
     * load-more scrolls raise it to 3, so the third response is appended.
     */
    private int page;

    @Override
    public View getLoadingTargeView() {
        // The swipe layout is handed to the base activity as the target view for its page loading
        // state.
        return mRefreshView;
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dating_message_layout;
    }

    @Override
    public void initData() {
        // Sets the placeholder view's height to the status bar height, because `initBefore` lets
        // content draw under the transparent status bar.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        //初始化刷新UI
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1, so `getMessageSuccess` replaces the list instead
                // of appending to it.
                page = 1;
                getPresenter().getSystemMessages(page);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing null as the initial data leaves the list empty until the first response arrives.
        mAdapter = new BaseQuickAdapter<MeiguiSystemBean.DataBean, BaseViewHolder>(R.layout.item_meigui_yuan_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, MeiguiSystemBean.DataBean item) {

                // Each row binds only two values: the text goes to `textView61` and the creation
                // time to `textView62`.
                helper.setText(R.id.textView61, item.getContent());
                helper.setText(R.id.textView62, item.getCreate_time());


            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so the response is handled as a later
                // page and appended.
                page++;
                getPresenter().getSystemMessages(page);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Shows the loading state, then requests page 1 as the first load.
        showPageLoading();
        page = 1;
        getPresenter().getSystemMessages(page);

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Runs before the content view is set up, so the window is transparent before `initData`
        // sizes the status view.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.app_name;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public MeiguiYuanMessagePrsenter createPresenter() {
        return new MeiguiYuanMessagePrsenter();
    }

    @Override
    public void getMessageSuccess(MeiguiSystemBean msg) {
        // Stops the refresh spinner on every response, whether it came from a refresh or from
        // load-more.
        mRefreshView.setRefreshing(false);
        // Page 1 means a first load or a refresh, so the response replaces whatever rows are
        // showing.
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(msg.getData())) {
                mAdapter.setNewData(msg.getData());
            } else {
                // When the first page is empty, the empty state is shown and the rows are cleared,
                // so rows from an earlier load do not stay on screen.
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<>());
            }
        } else {
            // For later pages, non-empty data is appended and load-more is reset for the next
            // scroll. An empty page calls `loadMoreEnd`, which tells the adapter there is nothing
            // more to load.
            if (EmptyUtils.isNotEmpty(msg.getData())) {
                mAdapter.addData(msg.getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
