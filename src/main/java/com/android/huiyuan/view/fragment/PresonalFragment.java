/*
 * Shows a paged, pull-to-refresh list of users and loads each page through the presenter's
 * nearbyUser call. The fields page, type, sex, is_online and city together form the current query.
 * getData reads them, while swipe refresh, load-more and bus events 3 and 6 change them before
 * calling it. getSuccess then replaces the list when page is 1 and appends to it otherwise. The
 * host activity is captured in onAttach because every query reads its map location, so getData
 * depends on onAttach having run first.
 */
package com.android.huiyuan.view.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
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
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

public class PresonalFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView, PresonalOnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    /**
     * Typed as the library base adapter but built as a PresonAdapter in initData, which is cast
     * back there to register this fragment for item clicks.
     */
    private BaseQuickAdapter<HomeUserListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Page counter: refresh and events 3 and 6 reset it to 1, and load-more increments it.
     * getSuccess uses page == 1 to choose between replacing and appending.
     */
    private int page;
    /**
     * Chooses which flag pair getData sends; it is set from outside through setType.
     */
    private int type;
    private int sex = 1;
    private int is_online;
    private String city;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_personal_layout;
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event 6 carries a TestBean whose sex, city and online values replace the current filter.
        // Both branches restart from page 1, so the list is replaced rather than appended.
        if (eventCenter.getEventCode() == 3) {
            page = 1;
            getData();
        } else if (eventCenter.getEventCode() == 6) {
            TestBean eventData = (TestBean) eventCenter.getEventData();
            sex = eventData.getSex();
            city = eventData.getCity();
            is_online = eventData.getOn_line();
            page = 1;
            getData();
        }
    }

    private void getData() {
        // Only the two arguments after sex differ by type: 0 sends (0, 0), 1 sends (1, 0) and 2
        // sends (0, 1). Any other value falls back to (0, 0), the same as type 0.
        switch (type) {

            case 0:
                getPresenter().nearbyUser(homeactivity.getMapLocation(), page, sex, 0, 0, is_online, city);
                break;
            case 1:
                getPresenter().nearbyUser(homeactivity.getMapLocation(), page, sex, 1, 0, is_online, city);
                break;
            case 2:
                getPresenter().nearbyUser(homeactivity.getMapLocation(), page, sex, 0, 1, is_online, city);
                break;
            default:
                getPresenter().nearbyUser(homeactivity.getMapLocation(), page, sex, 0, 0, is_online, city);
                break;

        }
    }

    private HomeActivity homeactivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored so getData can ask for the map location; the cast requires the fragment to be
        // attached to a HomeActivity.
        homeactivity = (HomeActivity) activity;
    }

    @Override
    protected void initData() {
        // The loading indicator is shown on mRefreshView, the view returned by
        // getLoadingTargeView.
        showPageLoading();


        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with no rows; they arrive later through setNewData or addData in getSuccess.
        mAdapter = new PresonAdapter(R.layout.item_presonal_layout, null);
        ((PresonAdapter) mAdapter).setMyOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before asking for it. getSuccess then appends the
                // rows, or ends load-more when the page comes back empty.
                page++;
                getData();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    public void setType(int type) {
        this.type = type;
    }

    public void getSuccess(HomeUserListBean bean) {
        // Stops the swipe spinner for both first-page and later-page results.
        mRefreshView.setRefreshing(false);
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData())) {
                mAdapter.setNewData(bean.getData());
            } else {
                // An empty first page shows the empty state and also clears any rows left from an
                // earlier query.
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<HomeUserListBean.DataBean>());
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData())) {
                mAdapter.addData(bean.getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        Router.newIntent(getActivity())
                .to(FriendDetailActivity.class)
                .putInt("id", mAdapter.getData().get(position).getUser_id())
                .launch();
    }

    @Override
    public void sahngchu(View view, int position) {

    }

    @Override
    public void shoucan(View view, int position) {

        // Hands the whole row bean to the presenter; the no-argument setMyLikeUser below redraws
        // all rows.
        getPresenter().setMyLikeUser(mAdapter.getData().get(position));
    }

    public void setMyLikeUser() {
        // Rebinds every row so that a change made to a row's bean becomes visible.
        mAdapter.notifyDataSetChanged();
    }
}
