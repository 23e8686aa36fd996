/*
 * Shows a pull-to-refresh list of topics fetched through HomePresenter.topic(). initData sets up
 * the list and sends the first request behind a page-loading view. Pull-to-refresh and the
 * empty-page retry send the same request again. The presenter answers through indexSuccess, which
 * stops the spinner and then shows either the empty page or the new rows.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.adapter.HuiyuanHelperAdapter;
import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.HelperBean;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;

/**
 * 小助手：话题列表（HomePresenter.topic），点“查看详情”进话题页。
 */
public class HuiyuanWangHelperActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.helper_refresh)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.helper_recycler)
    RecyclerView mRecyclerView;

    /**
     * Created in initData; indexSuccess replaces its whole data set on each non-empty response
     * rather than appending to it.
     */
    private HuiyuanHelperAdapter mAdapter;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        mToolbarTitle.setText("小助手");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HuiyuanHelperAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The loading page covers mRefreshView, the view returned by getLoadingTargeView, until
        // the presenter answers.
        showPageLoading();
        getPresenter().topic();
    }

    @Override
    public void initListener() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().topic();
            }
        });
    }

    public void indexSuccess(HelperBean bean) {
        // Stopped first so the spinner ends for both the empty and the filled outcome.
        mRefreshView.setRefreshing(false);
        // An empty list leaves the adapter untouched and shows the empty page, whose click sends
        // the topic request again.
        if (EmptyUtils.isEmpty(bean.getData())) {
            showPageEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().topic();
                }
            });
            return;
        }
        mAdapter.setNewData(bean.getData());
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_wang_helper_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // Target view for showPageLoading and showPageEmpty on this screen.
        return mRefreshView;
    }
}
