/*
 * Drives the home tab: a toolbar whose subtitle shows the located city, a pull-to-refresh list of
 * paged results whose header holds a banner and an empty-state text, and shortcuts to search, city
 * choice and code scanning. initData starts location, builds the list, and asks HomePresenter for
 * page 1 and the banner; the presenter answers through indexSuccess and getBannerSuccess. The page
 * field is shared by pull-to-refresh, the event with code 25 and load-more: the first two reset it
 * to 1, load-more adds one, and indexSuccess reads it to tell an empty first page from the end of
 * the list.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanHomeAdapter;
import com.android.huiyuan.adapter.viewholder.HomeBannerViewHolder;
import com.android.huiyuan.adapter.viewholder.HomeHeaderViewHolder;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.BannerHomeBean;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.SearchCityActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineActivityActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSearchFriendActivity;
import com.android.huiyuan.view.activity.rose.ActivityScanerCode;
import com.base.library.Event.EventCenter;
import com.base.library.help.LocationHelper;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanHomeTabHomeFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Page number of the last list request; set to 1 in initData before the first request.
     */
    private int page;
    Unbinder unbinder;
    private HuiyuanHomeAdapter mAdapter;
    /**
     * Created by addHeaderView during initRecyclerView; onResume, onDestroy, indexSuccess and
     * getBannerSuccess all use it, so it must exist before any of them run.
     */
    private HomeHeaderViewHolder mHeaderViewHolder;
    private final LocationHelper mLocationHelper = new LocationHelper();//初始化定位

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_huiyuan_home_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // 25: refresh the home list
        if (eventCenter.getEventCode()== 25){
            page = 1;getPresenter().index(page);
        }
    }

    @Override
    protected void initData() {
        page = 1;
        // Placeholder text until the location callback supplies a city.
        mToolbarSubtitle.setText(R.string.cp_locating);
        mLocationHelper.startLocate(MyApplication.getContext());//开启定位
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String addrStr, double longitude, double latitude, AMapLocation aMapLocation) {
                Log.e("tag",addrStr);
                // The city replaces the placeholder only when a location object arrives; otherwise
                // the placeholder stays.
                if (EmptyUtils.isNotEmpty(aMapLocation)){
                    mToolbarSubtitle.setText(aMapLocation.getCity());
                }
            }
        });
        initRecyclerView();
        // Loading is shown before the two requests are sent; the list and banner requests are
        // issued independently.
        showPageLoading();
        getPresenter().index(page);
        getPresenter().getBanner();
    }

    @Override
    protected void initListener() {
        mToolbarComp.setText(R.string.sousuo);
        // A search icon at the start edge with a 10 px gap to the text turns this label into the
        // search button.
        mToolbarComp.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.search, 0, 0, 0);
        mToolbarComp.setCompoundDrawablePadding(10);
        mToolbarComp.setGravity(Gravity.CENTER);
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.newIntent(getActivity()).to(HuiyuanSearchFriendActivity.class).launch();
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, so an empty result shows the empty text
                // rather than ending load-more.
                page = 1;
                getPresenter().index(page);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HuiyuanHomeAdapter(getActivity());
        // The header is attached before the adapter is set on the list, so it is present from the
        // first layout.
        addHeaderView(mAdapter);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the next page: after page 1, reaching the end asks for page
                // 2.
                page += 1;
                getPresenter().index(page);
            }
        });
    }

    private void addHeaderView(HuiyuanHomeAdapter adapter) {
        // Inflated without a parent because the adapter attaches it as a header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_item_home_layout, null);
        mHeaderViewHolder = new HomeHeaderViewHolder(view, getActivity());
        adapter.addHeaderView(view);
    }

    private void initBanner(MZBannerView mMZBanner, final List<BannerHomeBean.DataBean> canNum) {
        //设置是否显示 指示器小红点
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Only banners with jumpType 1 open the offline activity screen; other types do
                // nothing on click.
                if (canNum.get(position).getJumpType() == 1) {
                    HuiyuanOfflineActivityActivity.getInstance(getActivity());
                }
            }
        });


        List<String> data = new ArrayList<>();
        // The image list keeps the order of canNum, so a clicked position indexes the matching
        // bean.
        for (BannerHomeBean.DataBean value : canNum) {
            data.add(value.getImage());
        }

        mMZBanner.setPages(data, new com.zhouwei.mzbanner.holder.MZHolderCreator<HomeBannerViewHolder>() {
            @Override
            public HomeBannerViewHolder createViewHolder() {
                return new HomeBannerViewHolder();//创建自己的ViewHolder对象
            }
        });

        //开始轮播
        mMZBanner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts banner rotation each time the fragment resumes.
        mHeaderViewHolder.getBannerNormal().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates and pauses the banner so neither keeps running after the fragment
        // is destroyed.
        mLocationHelper.stopLocate();
        mHeaderViewHolder.getBannerNormal().pause();
    }

    @OnClick({R.id.left_img_toolbar})
    public void onViewClicked() {
        Router.newIntent(getActivity()).to(SearchCityActivity.class).launch();
    }

    @OnClick(R.id.toolbar_search)
    public void toolbar_search() {
        Router.newIntent(getActivity()).to(ActivityScanerCode.class).launch();
    }

    @Override
    public void indexSuccess(HomeListBean bean) {
        // The spinner stops and the empty text hides before any check, so even a null response
        // ends the refresh state.
        mRefreshView.setRefreshing(false);
        mHeaderViewHolder.getNull_tv().setVisibility(View.GONE);
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        if (EmptyUtils.isEmpty(bean.getData())) {
            // Here the local page decides: an empty first page shows the empty text and clears the
            // list, while an empty later page ends load-more.
            if (page == 1) {
                mHeaderViewHolder.getNull_tv().setVisibility(View.VISIBLE);
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        // With data present, the server's current_page decides: 1 replaces the list, for example
        // after a refresh, while 2 or more appends and completes the load-more, or ends it when
        // that page has no items.
        if (bean.getData().getCurrent_page() == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mAdapter.setNewData(bean.getData().getData());
            } else {
                mHeaderViewHolder.getNull_tv().setVisibility(View.VISIBLE);
                mAdapter.setNewData(null);
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mAdapter.addData(bean.getData().getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getBannerSuccess(BannerHomeBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            // Copies the banner entries into a new list before handing them to initBanner.
            List<BannerHomeBean.DataBean> beanList = new ArrayList<>();
            for (BannerHomeBean.DataBean value : bean.getData()) {
                beanList.add(value);
            }
            // The banner is set up only if the header holder exposes a banner view.
            if (EmptyUtils.isNotEmpty(mHeaderViewHolder.getBannerNormal())) {
                initBanner(mHeaderViewHolder.getBannerNormal(), beanList);
            }
        }
    }
}
