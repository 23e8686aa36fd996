/*
 * Shows a paged list of users in a RecyclerView and loads each page through the presenter's
 * myLikeUser, passing the host MyLikeActivity's location, the current page and a type read from
 * the fragment arguments. A pull-to-refresh, event code 3 or event code 6 resets page to 1, and
 * load-more increments it. getSuccess replaces the list for page 1 and appends for later pages.
 * Row clicks open a detail screen. Two other row actions hand the item to the presenter, and
 * setMyLikeUser and outBlack then redraw the list or remove a row.
 */
package com.android.huiyuan.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.PresonAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.PresonalOnItemClickListener;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.MyLikeActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

/**
 * 喜欢的人
 */
public class IsLikeFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView, PresonalOnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    /**
     * One-based page index that getSuccess reads to choose between replacing and appending; every
     * load path sets it before calling getData.
     */
    private int page;
    /**
     * Set from the "type" argument in onActivityCreated, so that value replaces anything passed to
     * setType earlier; it picks the row layout and is sent with each request.
     */
    private int type;
    /**
     * Assigned in onAttach; getData reads the location from it, so a load before attach hits a
     * null field.
     */
    private MyLikeActivity homeactivity;
    private BaseQuickAdapter<HomeUserListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Filled from the TestBean carried by event code 6.
     */
    private int sex, is_online;//性别 城市 是否在线
    private String city;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only codes 3 and 6 trigger a reload from the first page, and code 6 stores new filter
        // values first; other codes are ignored.
        if (eventCenter.getEventCode() == 3) {
            page = 1;
            getData();
        } else if (eventCenter.getEventCode() == 6) {
            // Assumes event 6 always carries a TestBean; any other payload throws
            // ClassCastException.
            TestBean testBean = (TestBean) eventCenter.getEventData();
            sex = testBean.getSex();
            city = testBean.getCity();
            is_online = testBean.getOn_line();
            page = 1;
            getData();
        }
    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    private void getData() {
        getPresenter().myLikeUser(homeactivity.getMapLocation(), page, type);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_personal_layout;
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Puts the loading state over mRefreshView, the view returned by getLoadingTargeView.
        showPageLoading();
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MyLikeActivity, or this cast throws ClassCastException.
        homeactivity = (MyLikeActivity) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here; a missing key falls back to 1.
        type = getArguments().getInt("type", 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Type 2 uses the black-list row layout; 1 and any other value use the normal row layout.
        switch (type) {
            case 2:
                mAdapter = new PresonAdapter(R.layout.item_presonal_black_list_layout, null);
                break;
            case 1:
                mAdapter = new PresonAdapter(R.layout.item_presonal_layout, null);
                break;
            default:
                mAdapter = new PresonAdapter(R.layout.item_presonal_layout, null);
                break;
        }
        ((PresonAdapter) mAdapter).setMyOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting, so page 1 becomes 2 and getSuccess appends the
                // result.
                page++;
                getData();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Stops the refresh spinner. For page 1 it replaces the data, or shows the empty page and
     * clears the list. For later pages it appends and completes load-more, or calls loadMoreEnd
     * when nothing came back.
     */
    public void getSuccess(HomeUserListBean homeUserListBean) {
        mRefreshView.setRefreshing(false);
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(homeUserListBean.getData())) {
                mAdapter.setNewData(homeUserListBean.getData());
            } else {
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<HomeUserListBean.DataBean>());
            }
        } else {
            if (EmptyUtils.isNotEmpty(homeUserListBean.getData())) {
                mAdapter.addData(homeUserListBean.getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        // position indexes the adapter's data directly, and that row's user_id is sent as the "id"
        // extra.
        Router.newIntent(getActivity())
                .to(FriendDetailActivity.class)
                .putInt("id", mAdapter.getData().get(position).getUser_id())
                .launch();
    }

    @Override
    public void shoucan(View view, int position) {
        // Sends the whole row item, not its id; setMyLikeUser redraws the list afterwards.
        getPresenter().setMyLikeUser(mAdapter.getData().get(position));
    }

    private int mPosition;

    @Override
    public void sahngchu(View view, int position) {
        mPosition = position;
        // 1 makes outBlack send type 0, which takes the member out of the blacklist
        mAdapter.getData().get(position).setIs_like(1);
        getPresenter().outBlack(mAdapter.getData().get(position));
    }

    /**
     * Redraws every row so that changes made to the items become visible.
     */
    public void setMyLikeUser() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * List.remove matches by equals, so an item absent from the list leaves it unchanged before
     * the full redraw.
     */
    public void outBlack(HomeUserListBean.DataBean dataBean) {
        mAdapter.getData().remove(dataBean);
        mAdapter.notifyDataSetChanged();
    }
}
