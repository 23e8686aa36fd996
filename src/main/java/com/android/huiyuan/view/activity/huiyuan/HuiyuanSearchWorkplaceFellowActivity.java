/*
 * Runs a paged search for people filtered by hometown and workplace, and shows the filter form as
 * the first row of the result list. The header item built in initRecyclerview stays at adapter
 * index 0 across reloads. Every selection callback writes the chosen value into that item for
 * display, and into a string field that the next presenter index call sends. Queries go out on
 * first load, on the start-search button with page reset to 1, and on load-more with page
 * incremented; indexSuccess then replaces or extends the list. Scrolling fades the toolbar from
 * transparent to opaque.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.huiyuan.adapter.SearchWorkplaceFellowAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.SearchFellowView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.presenter.huiyuan.SearchFellowPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.RegexUtil;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers itself with the adapter through setHuiyuanMyOnClickListener, so taps on the header
 * row's filter views reach onClick.
 */
public class HuiyuanSearchWorkplaceFellowActivity extends BaseAppActivity<SearchFellowView, SearchFellowPresenter> implements SearchFellowView, HuiyuanMyOnClickListener {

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
    private SearchWorkplaceFellowAdapter mSearchFellowAdapter;

    /**
     * One-based result page sent with every index call; it is reset to 1 on first load and on
     * start-search, and incremented by load-more.
     */
    private int page;
    /**
     * Running sum of vertical scroll deltas, used to work out how far the header image has
     * scrolled away.
     */
    private double mSum;
    /**
     * Hometown filter sent to index, first set to "province/city" from the user's hometown and
     * later replaced by the address callbacks.
     */
    private String address = "";
    /**
     * Workplace filter sent to index, built and updated the same way as address but from the work
     * city.
     */
    private String o_address = "";
    /**
     * Age, height, education, marriage and income filters start empty and are filled only by the
     * select callbacks below.
     */
    private String age =  "";
    private String height =  "";
    private String education =  "";
    private String marriage =  "";
    private String income =  "";


    /**
     * Starts the activity from the given context; despite the name it returns nothing.
     */
    public static void getInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext,HuiyuanSearchWorkplaceFellowActivity.class));
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_search_workplace_fellow_layout;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // The window is made transparent in initBefore, so the status bar height is added as top
        // padding to keep the toolbar content below the status bar.
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        // The toolbar starts fully transparent; the scroll listener raises its alpha later.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Must run before the first index call, because it fills address and o_address from the
        // user's profile.
        initRecyclerview();
        page = 1;
        showPageLoading();
        getPresenter().index(page,address,age,height,education,marriage,income,o_address);
    }

    private void initRecyclerview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Item type 0 marks the filter header row; every later get(0) on the adapter data relies
        // on this item staying first.
        HomeListBean.DataBeanX.DataBean dataBean = new HomeListBean.DataBeanX.DataBean();
        dataBean.setItemType(0);
        List<HomeListBean.DataBeanX.DataBean> mSearchList = new ArrayList<>();
        // Splits the work city on "/": segment 0 is the province, segment 1 the city, and a third
        // segment clears the county instead of using it. The presenter gets the same names as its
        // current selection.
        List<String> cityList1 = Arrays.asList(UserInfoUtils.getUserInfo().getWorkcity().split("/"));
        for (int i = 0; i < cityList1.size(); i++) {
            switch (i) {
                case 0:
                    dataBean.setO_province(cityList1.get(i));
                    getPresenter().setWorkCurrentProvinceName(cityList1.get(i));
                    break;
                case 1:
                    dataBean.setO_city(cityList1.get(i));
                    getPresenter().setWorkCurrentCityName(cityList1.get(i));
                    break;
                case 2:
                    dataBean.setO_county("");
                    getPresenter().setWorkCurrentCountyName("");
                    break;
                default:
                    dataBean.setO_province(cityList1.get(i));
                    getPresenter().setWorkCurrentProvinceName(cityList1.get(i));
                    break;
            }
        }
        // The hometown string gets the same treatment, with a fourth segment clearing the street.
        List<String> cityList = Arrays.asList(UserInfoUtils.getUserInfo().getHometowncity().split("/"));
        for (int i = 0; i < cityList.size(); i++) {
            switch (i) {
                case 0:
                    dataBean.setProvince(cityList.get(i));
                    getPresenter().setCurrentProvinceName(cityList.get(i));
                    break;
                case 1:
                    dataBean.setCity(cityList.get(i));
                    getPresenter().setCurrentCityName(cityList.get(i));
                    break;
                case 2:
                    dataBean.setCounty("");
                    getPresenter().setWorkCurrentCountyName("");
                    break;
                case 3:
                    dataBean.setStreet("");
                    getPresenter().setCurrentStreetName("");
                    break;
                default:
                    dataBean.setProvince(cityList.get(i));
                    getPresenter().setCurrentProvinceName(cityList.get(i));
                    break;
            }
        }
        mSearchList.add(dataBean);
        // For example, a hometown of "P/C/X" gives address "P/C", because county and street are
        // not part of the initial filter.
        address = dataBean.getProvince() + "/" + dataBean.getCity();
        o_address = dataBean.getO_province() + "/" + dataBean.getO_city();
        mSearchFellowAdapter = new SearchWorkplaceFellowAdapter(mSearchList, getActivity());
        mSearchFellowAdapter.setHuiyuanMyOnClickListener(this);
        mRecyclerView.setAdapter(mSearchFellowAdapter);
        mSearchFellowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances page before the request, so indexSuccess sees page greater than 1 and
                // appends instead of replacing.
                page++;
                getPresenter().index(page,address,age,height,education,marriage,income,o_address);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates dy before the image check, so the offset stays correct even while
                // the header image is not available.
                mSum += dy;
                // The header image view comes from the adapter and may not exist yet; without it
                // there is no height to divide by.
                if (EmptyUtils.isEmpty(mSearchFellowAdapter.getImageView()))
                    return;
                // fade the toolbar in as the header image scrolls away
                double h = mSum / mSearchFellowAdapter.getImageView().getMeasuredHeight();
                // h is the fraction of the header image height scrolled past; with a 400 px image
                // and 200 px scrolled, h is 0.5 and alpha is 127. Beyond one full height the
                // toolbar stays opaque.
                if (h <= 1) {
                    mToolbar.setBackgroundColor(Color.argb((int) (h * 255), 223, 80, 123));
                } else {
                    mToolbar.setBackgroundColor(Color.argb(255, 223, 80, 123));
                }
            }
        });
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    public void initListener() {

    }

    /**
     * Presenter callback for index results. Page 1 rebuilds the list behind the existing header
     * item; later pages append. Empty data ends load-more.
     */
    public void indexSuccess(HomeListBean beans) {
        // A null response is ignored and leaves load-more in its current state.
        if (EmptyUtils.isEmpty(beans))
            return;
        // A missing data wrapper is treated as having no more pages.
        if (EmptyUtils.isEmpty(beans.getData())){
            mSearchFellowAdapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(beans.getData().getData())) {
                List<HomeListBean.DataBeanX.DataBean> mListData = new ArrayList<>();
                // Copies the current header item into the new list, so the filter values the user
                // picked survive the reload.
                mListData.add(mSearchFellowAdapter.getData().get(0));
                mListData.addAll(beans.getData().getData());
                mSearchFellowAdapter.setNewData(mListData);
            }else {
                List<HomeListBean.DataBeanX.DataBean> mListData = new ArrayList<>();
                mListData.add(mSearchFellowAdapter.getData().get(0));
                mSearchFellowAdapter.setNewData(mListData);
                // A first page with no results shows only the header and stops load-more.
                mSearchFellowAdapter.loadMoreEnd();
            }
        }else {
            if (EmptyUtils.isNotEmpty(beans.getData().getData())) {
                // Appends the next page and re-arms load-more for the following one.
                mSearchFellowAdapter.addData(beans.getData().getData());
                mSearchFellowAdapter.loadMoreComplete();
            }else{
                mSearchFellowAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @Override
    public void personOnClick(TestBean data, int postion) {

    }


    @Override
    @NonNull
    public SearchFellowPresenter createPresenter() {
        return new SearchFellowPresenter();
    }


    @Override
    public int getTopTitle() {
        return R.string.workplace_search_fellow;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_search_tv:
                //开始搜索
                page = 1;
                // page was reset to 1 just before, so this search replaces the list while keeping
                // the header row.
                getPresenter().showProgressDialog("");
                getPresenter().index(page,address,age,height,education,marriage,income,o_address);
                break;
            case R.id.layout_1:
                getPresenter().showSelectDialogTwo(1);
                break;
            case R.id.layout_2:
                getPresenter().showSelectDialogTwo(2);
                break;
            case R.id.layout_3:
                // Passes the header's current value so the dialog can show the existing selection;
                // layouts 4 and 5 do the same for marital status and income.
                getPresenter().showSelectDialog(1,mSearchFellowAdapter.getData().get(0).getEducation());
                break;
            case R.id.layout_4:
                getPresenter().showSelectDialog(2,mSearchFellowAdapter.getData().get(0).getMarry_status());
                break;
            case R.id.layout_5:
                getPresenter().showSelectDialog(3,mSearchFellowAdapter.getData().get(0).getIncome());
                break;
            // These four ids open the city dialog with a single mode argument from 1 to 4; ids 156
            // to 158 below use the two-argument form.
            case R.id.textView150:
                getPresenter().showCityDialog(1);
                break;
            case R.id.textView151:
                getPresenter().showCityDialog(2);
                break;
            case R.id.textView152:
                getPresenter().showCityDialog(3);
                break;
            case R.id.textView153:
                getPresenter().showCityDialog(4);
                break;
            case R.id.textView156:
                getPresenter().showCityDialog(1,1);
                break;
            case R.id.textView157:
                getPresenter().showCityDialog(2,2);
                break;
            case R.id.textView158:
                getPresenter().showCityDialog(3,3);
                break;
            // Any id not listed above opens the home city dialog.
            default:
                getPresenter().showHomeCityDialog();
                break;
        }
    }

    /**
     * Sets every hometown level at once from a completed picker selection, and stores the combined
     * address string as the filter.
     */
    public void addressSelectSuccess(String province, String city, String country, String streent, String address) {
        mSearchFellowAdapter.getData().get(0).setProvince(province);
        mSearchFellowAdapter.getData().get(0).setCity(city);
        mSearchFellowAdapter.getData().get(0).setCounty(country);
        mSearchFellowAdapter.getData().get(0).setStreet(streent);
        this.address = address;
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void setSelectSex(String sex) {
        mSearchFellowAdapter.getData().get(0).setAge_interval(sex);
        mSearchFellowAdapter.notifyDataSetChanged();
        // The header keeps the text as picked, while the age filter gets it after
        // RegexUtil.filterChinese.
        this.age = RegexUtil.filterChinese(sex);
    }

    public void setSelectHeight(String sex) {
        mSearchFellowAdapter.getData().get(0).setHeight_interval(sex);
        mSearchFellowAdapter.notifyDataSetChanged();
        // Removes uppercase ASCII letters for the height filter, so "160-170CM" is sent as
        // "160-170".
        this.height = sex.replaceAll("[A-Z]", "");
    }

    public void setSelectEducation(String education) {
        mSearchFellowAdapter.getData().get(0).setEducation(education);
        mSearchFellowAdapter.notifyDataSetChanged();
        // Education, marital status and income are stored exactly as displayed; none of these
        // setters starts a search by itself.
        this.education = education;
    }

    public void setSelectMarry(String marry) {
        mSearchFellowAdapter.getData().get(0).setMarry_status(marry);
        mSearchFellowAdapter.notifyDataSetChanged();
        this.marriage = marry;
    }

    public void setSelectIncome(String income) {
        mSearchFellowAdapter.getData().get(0).setIncome(income);
        mSearchFellowAdapter.notifyDataSetChanged();
        this.income = income;
    }

    /**
     * Work-address counterpart of addressSelectSuccess, with no street level.
     */
    public void addWorkressSelectSuccess(String province, String city, String country, String o_address) {
        mSearchFellowAdapter.getData().get(0).setO_province(province);
        mSearchFellowAdapter.getData().get(0).setO_city(city);
        mSearchFellowAdapter.getData().get(0).setO_county(country);
        this.o_address = o_address;
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Picking a province clears city, county and street, so the header never shows a lower level
     * from an older province.
     */
    public void addressSelectProvince(String province) {
        this.address = province;
        mSearchFellowAdapter.getData().get(0).setProvince(province);
        mSearchFellowAdapter.getData().get(0).setCity("");
        mSearchFellowAdapter.getData().get(0).setCounty("");
        mSearchFellowAdapter.getData().get(0).setStreet("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Each deeper level clears only the levels below it and replaces the whole address string with
     * the one supplied.
     */
    public void addressSelectCity(String address, String city) {
        this.address = address;
        mSearchFellowAdapter.getData().get(0).setCity(city);
        mSearchFellowAdapter.getData().get(0).setCounty("");
        mSearchFellowAdapter.getData().get(0).setStreet("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addressSelectCounty(String address, String couny) {
        this.address = address;
        mSearchFellowAdapter.getData().get(0).setCounty(couny);
        mSearchFellowAdapter.getData().get(0).setStreet("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addressSelectStreen(String address, String streen) {
        this.address = address;
        mSearchFellowAdapter.getData().get(0).setStreet(streen);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * The workplace cascade works the same way for province, city and county, and updates
     * o_address instead of address.
     */
    public void addressSelectWorkProvince(String address) {
        o_address = address;
        mSearchFellowAdapter.getData().get(0).setO_province(address);
        mSearchFellowAdapter.getData().get(0).setO_city("");
        mSearchFellowAdapter.getData().get(0).setO_county("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addressSelectWorkCity(String address, String city) {
        o_address = address;
        mSearchFellowAdapter.getData().get(0).setO_city(city);
        mSearchFellowAdapter.getData().get(0).setO_county("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addressSelectWorkCounty(String address, String couny) {
        o_address = address;
        mSearchFellowAdapter.getData().get(0).setO_county(couny);
        mSearchFellowAdapter.notifyDataSetChanged();
    }
}
