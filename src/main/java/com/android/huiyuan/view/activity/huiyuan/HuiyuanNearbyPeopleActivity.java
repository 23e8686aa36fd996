/*
 * Lists nearby people page by page in a HuiyuanHomeAdapter, using the shared HomePresenter and
 * HomeView. initData sets up the list, sets page to 1, shows the page loader and calls near(page).
 * Each load-more request increments page before calling near again. The presenter reports through
 * indexSuccess, which fills, appends, ends paging or shows an empty page, depending on the page
 * number and on whether the response and its nested list are empty.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanHomeAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;

public class HuiyuanNearbyPeopleActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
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
    /**
     * One-based page number shared by the requests and indexSuccess, which reads it to tell a
     * first page from a later one.
     */
    private int page;

    public static void getInstance(Context con) {
        con.startActivity(new Intent(con, HuiyuanNearbyPeopleActivity.class));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        initRecyclerView();
        page = 1;
        showPageLoading();
        getPresenter().near(page);
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    private HuiyuanHomeAdapter mAdapter;

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HuiyuanHomeAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before calling near, so indexSuccess sees a page above 1 and appends
                // instead of replacing; e.g. the first scroll to the end requests page 2.
                page++;
                getPresenter().near(page);
            }
        });
    }

    public void indexSuccess(HomeListBean listBean) {
        // A missing response returns without touching the list or the load-more state.
        if (EmptyUtils.isEmpty(listBean)) {
            return;
        }
        // With no outer data, page 1 shows the empty view, whose retry calls near with page still
        // 1; a later page ends load-more so the adapter stops requesting.
        if (EmptyUtils.isEmpty(listBean.getData())) {
            if (page == 1) {
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().near(page);
                    }
                });
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        if (page == 1) {
            // The people list sits two levels down; on page 1 a non-empty list replaces the
            // adapter data, and an empty one shows the same retrying empty view.
            if (EmptyUtils.isNotEmpty(listBean.getData().getData())) {
                mAdapter.setNewData(listBean.getData().getData());
            } else {
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().near(page);
                    }
                });
            }
        } else {
            if (EmptyUtils.isNotEmpty(listBean.getData().getData())) {
                // addData appends, and loadMoreComplete lets the next scroll to the end trigger
                // another request; an empty later page ends paging instead.
                mAdapter.addData(listBean.getData().getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_nearby_people_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.people_nearby;
    }
}
