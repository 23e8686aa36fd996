/*
 * Shows a paged list of offline activities whose first row is a placeholder item holding the
 * chosen province, city and county. initData builds the list with that placeholder, sets page to 1
 * and asks the presenter for activitylist(page, o_address). Scrolling to the end increments page
 * and asks again. getActivitySuccess merges each response while keeping the placeholder at index
 * 0. The addressSelect methods write the picked region into that placeholder and into o_address,
 * but they do not reload, so a new region only takes effect once the search button resets page to
 * 1 and requests again.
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
import com.android.huiyuan.adapter.OfflineActivityAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.ActivityBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.port.huiyuan.SearchFellowView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.presenter.huiyuan.SearchFellowPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives both the presenter's view callbacks and the adapter's click callbacks; personOnClick is
 * left empty.
 */
public class HuiyuanOfflineActivityActivity extends BaseAppActivity<SearchFellowView, SearchFellowPresenter> implements SearchFellowView, HuiyuanMyOnClickListener {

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
    private OfflineActivityAdapter mSearchFellowAdapter;
    /**
     * Page number of the last request; 1 replaces the list, and any higher value appends to it.
     */
    private int page;
    /**
     * Starts empty, so the first request carries no region; each address callback below overwrites
     * it with the string it receives.
     */
    private String o_address = "";  //省市

    /**
     * Starts this screen from any context with no extras.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, HuiyuanOfflineActivityActivity.class));
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_offline_activity_layout;
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initListener() {

    }


    /**
     * The recycler must be set up before the first request, because getActivitySuccess reads the
     * adapter's placeholder at index 0.
     */
    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        initRecyclerview();
        page = 1;
        getPresenter().activitylist(page, o_address);
    }

    @Override
    public int getTopTitle() {
        return R.string.offline_activity;
    }

    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    private void initRecyclerview() {

        // Seeds the adapter with one empty DataBean; every later method treats index 0 as this
        // header row, so the list must never be left without it.
        List<ActivityBean.DataBeanX.DataBean> list = new ArrayList<>();
        list.add(new ActivityBean.DataBeanX.DataBean());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchFellowAdapter = new OfflineActivityAdapter(list, getActivity());
        mSearchFellowAdapter.setHuiyuanMyOnClickListener(this);
        mRecyclerView.setAdapter(mSearchFellowAdapter);
        // Load-more asks for the next page with the same region; getActivitySuccess then appends
        // or ends paging.
        mSearchFellowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getPresenter().activitylist(page, o_address);
            }
        });

    }

    @NonNull
    @Override
    public SearchFellowPresenter createPresenter() {
        return new SearchFellowPresenter();
    }


    /**
     * Merges one page of results. On page 1 the placeholder is kept and the new items follow it;
     * on later pages items are appended. Example: page 1 returns 3 items, so the list becomes
     * placeholder plus 3 rows; page 2 returns 2, so the list grows to 6 and load-more is marked
     * complete.
     */
    public void getActivitySuccess(ActivityBean result) {
        // A null or empty response changes nothing, not even the load-more state.
        if (EmptyUtils.isEmpty(result)) {
            return;
        }
        //设置数据
        if (EmptyUtils.isEmpty(result.getData())) {
            // No data block on the first page: drop everything but the placeholder and stop
            // paging.
            if (page == 1) {
                ActivityBean.DataBeanX.DataBean dataBean = mSearchFellowAdapter.getData().get(0);
                mSearchFellowAdapter.getData().clear();
                mSearchFellowAdapter.getData().add(dataBean);
                mSearchFellowAdapter.notifyDataSetChanged();
                mSearchFellowAdapter.loadMoreEnd();
            } else {
                mSearchFellowAdapter.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                if (EmptyUtils.isNotEmpty(result.getData().getData())) {
                    ActivityBean.DataBeanX.DataBean dataBean = mSearchFellowAdapter.getData().get(0);
                    // Inserts the placeholder into the response list itself, so that list becomes
                    // the adapter's data with the header still at index 0.
                    result.getData().getData().add(0, dataBean);
                    mSearchFellowAdapter.setNewData(result.getData().getData());
                } else {
                    ActivityBean.DataBeanX.DataBean dataBean = mSearchFellowAdapter.getData().get(0);
                    mSearchFellowAdapter.getData().clear();
                    mSearchFellowAdapter.getData().add(dataBean);
                    mSearchFellowAdapter.notifyDataSetChanged();
                    mSearchFellowAdapter.loadMoreEnd();
                }

            } else {
                // Later pages: append when items came back, otherwise tell the adapter there is
                // nothing more to load.
                if (EmptyUtils.isNotEmpty(result.getData().getData())) {
                    mSearchFellowAdapter.addData(result.getData().getData());
                    mSearchFellowAdapter.loadMoreComplete();
                } else {
                    mSearchFellowAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Handles taps routed from the adapter's rows through HuiyuanMyOnClickListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_search_tv:
                getPresenter().showProgressDialog("");
                // Searching restarts from page 1 so the response replaces the list instead of
                // appending to it.
                page = 1;
                getPresenter().activitylist(page, o_address);
                break;
            // The three region buttons open the presenter's city dialog, passing 1, 2 or 3 as both
            // arguments.
            case R.id.textView156:
                //打开省
                getPresenter().showCityDialog(1, 1);
                break;
            case R.id.textView157:
                //打开市
                getPresenter().showCityDialog(2, 2);
                break;
            case R.id.textView158:
                //打开县
                getPresenter().showCityDialog(3, 3);
                break;


        }
    }

    /**
     * Picking a province clears city and county in the header row, since they belonged to the old
     * province; o_address takes the string passed in.
     */
    public void addressSelectWorkProvince(String address) {
        this.o_address = address;
        mSearchFellowAdapter.getData().get(0).setProvince(address);
        mSearchFellowAdapter.getData().get(0).setCity("");
        mSearchFellowAdapter.getData().get(0).setCounty("");
        mSearchFellowAdapter.notifyDataSetChanged();

    }

    /**
     * Picking a city keeps the province and clears only the county.
     */
    public void addressSelectWorkCity(String address, String mCity) {
        this.o_address = address;
        mSearchFellowAdapter.getData().get(0).setCity(mCity);
        mSearchFellowAdapter.getData().get(0).setCounty("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }


    /**
     * Picking a county changes only the county field of the header row.
     */
    public void addressSelectWorkCounty(String address, String mArea) {
        this.o_address = address;
        mSearchFellowAdapter.getData().get(0).setCounty(mArea);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Fills all three region fields in one call and stores the combined address; the list is not
     * reloaded until search is tapped.
     */
    public void addWorkressSelectSuccess(String province, String city, String county, String address) {
        mSearchFellowAdapter.getData().get(0).setProvince(province);
        mSearchFellowAdapter.getData().get(0).setCity(city);
        mSearchFellowAdapter.getData().get(0).setCounty(county);
        this.o_address = address;
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    @Override
    public void personOnClick(TestBean testBean, int id) {

    }
}
