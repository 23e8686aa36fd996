/*
 * Runs a paged search for fellow members. The first adapter row is a filter header built from the
 * user's hometown, and result rows follow it. Taps on the header go through onClick to presenter
 * dialogs, which report back through the setSelect and addressSelect methods. Those methods update
 * both the header row's labels and the string filters that index sends. indexSuccess keeps the
 * header row while replacing or appending results according to page. A scroll listener fades the
 * toolbar from transparent to opaque over the height of the header image.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import com.android.huiyuan.adapter.SearchFellowAdapter;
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

public class HuiyuanSearchFellowActivity extends BaseAppActivity<SearchFellowView, SearchFellowPresenter> implements SearchFellowView, HuiyuanMyOnClickListener {


    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SearchFellowAdapter mSearchFellowAdapter;
    /**
     * Current filter values sent with every index request. The matching labels live on adapter row
     * 0, and the setters below update both.
     */
    private String address = "", age = "", height = "", education = "", marriage = "", income = "";
    /**
     * Running total of vertical scroll in pixels, used to work out the toolbar's alpha.
     */
    private double mSum;
    /**
     * 1-based page of results. It is reset to 1 for each new search and incremented for each
     * load-more request.
     */
    private int page;

    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // The status bar is made transparent so the content, and the toolbar background, can
        // extend under it.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // The toolbar starts fully transparent, matching alpha 0 at zero scroll. It is padded by
        // the status bar height so its content stays below the status bar.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        initRecyclerview();
        page = 1;
        showPageLoading();
        getPresenter().index(page, address, age, height, education, marriage, income);
    }

    private void initRecyclerview() {
        // Row 0 is the filter header with item type 0. Many methods here read or change it through
        // getData().get(0), so it must stay first.
        HomeListBean.DataBeanX.DataBean dataBean = new HomeListBean.DataBeanX.DataBean();
        dataBean.setItemType(0);
        List<HomeListBean.DataBeanX.DataBean> list = new ArrayList<>();
        // The hometown is split on '/'. Part 0 becomes the province and part 1 the city, parts 2
        // and 3 clear county and street to empty strings, and any further part overwrites the
        // province. Each value also goes to the presenter. For "A/B/C" this gives province A, city
        // B and an empty county.
        List<String> strings = Arrays.asList(UserInfoUtils.getUserInfo().getHometowncity().split("/"));
        for (int i = 0; i < strings.size(); i++) {
            switch (i) {
                case 0:
                    dataBean.setProvince(strings.get(i));
                    getPresenter().setCurrentProvinceName(strings.get(i));
                    break;
                case 1:
                    dataBean.setCity(strings.get(i));
                    getPresenter().setCurrentCityName(strings.get(i));
                    break;
                case 2:
                    dataBean.setCounty("");
                    getPresenter().setCurrentCountyName("");
                    break;
                case 3:
                    dataBean.setStreet("");
                    getPresenter().setCurrentStreetName("");
                    break;
                default:
                    dataBean.setProvince(strings.get(i));
                    getPresenter().setCurrentProvinceName(strings.get(i));
                    break;
            }
        }
        list.add(dataBean);
        // The starting address filter is the province and city joined by '/', for example "A/B".
        address = dataBean.getProvince() + "/" + dataBean.getCity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchFellowAdapter = new SearchFellowAdapter(list, getActivity());
        mSearchFellowAdapter.setHuiyuanMyOnClickListener(this);
        mRecyclerView.setAdapter(mSearchFellowAdapter);
        // Each load-more request fetches the next page using the filters as they stand at that
        // moment.
        mSearchFellowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                getPresenter().index(page, address, age, height, education, marriage, income);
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
                // dy is added even while the header image is absent, so the total counts from the
                // first scroll.
                mSum += dy;
                if (EmptyUtils.isEmpty(mSearchFellowAdapter.getImageView())) {
                    return;
                }//imageView是头部轮播图所占的高度
                // The ratio of scroll to image height sets the toolbar's alpha. With 150 px
                // scrolled over a 300 px image, max is 0.5 and alpha is 127. Past the image's full
                // height the toolbar stays opaque, and the RGB part never changes.
                double max = mSum / mSearchFellowAdapter.getImageView().getMeasuredHeight();
                if (max <= 1.0) {
                    mToolbar.setBackgroundColor(Color.argb((int) (255 * max), 223, 80, 123));//这里设置透明度变化，颜色不变
                } else {
                    mToolbar.setBackgroundColor(Color.argb(255, 223, 80, 123));
                }
            }
        });
    }

    /**
     * Handles one page of results. A null bean is ignored, and null data ends load-more. Page 1
     * keeps the header and replaces everything after it, while later pages append rows and finish
     * loading, or end load-more when the page is empty.
     */
    public void indexSuccess(HomeListBean bean) {
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        if (EmptyUtils.isEmpty(bean.getData())) {
            mSearchFellowAdapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                // Row 0 is carried into the new list so the header survives setNewData.
                HomeListBean.DataBeanX.DataBean dataBean = mSearchFellowAdapter.getData().get(0);
                List<HomeListBean.DataBeanX.DataBean> list = new ArrayList<>();
                list.add(dataBean);
                list.addAll(bean.getData().getData());
                mSearchFellowAdapter.setNewData(list);
            } else {
                // An empty first page leaves only the header row.
                HomeListBean.DataBeanX.DataBean dataBean = mSearchFellowAdapter.getData().get(0);
                List<HomeListBean.DataBeanX.DataBean> list = new ArrayList<>();
                list.add(dataBean);
                mSearchFellowAdapter.setNewData(list);
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mSearchFellowAdapter.addData(bean.getData().getData());
                mSearchFellowAdapter.loadMoreComplete();
            } else {
                mSearchFellowAdapter.loadMoreEnd();
            }
        }
    }


    @NonNull
    @Override
    public SearchFellowPresenter createPresenter() {
        return new SearchFellowPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four address labels open the city dialog at levels 1 to 4.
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
            // The first two layouts open the two-part select dialog, with 1 or 2 telling it which
            // one was tapped.
            case R.id.layout_1:
                getPresenter().showSelectDialogTwo(1);
                break;
            case R.id.layout_2:
                getPresenter().showSelectDialogTwo(2);
                break;
            case R.id.layout_3:
                // The education, marriage and income dialogs receive the value the header row
                // currently shows.
                getPresenter().showSelectDialog(1, mSearchFellowAdapter.getData().get(0).getEducation());
                break;
            case R.id.layout_4:
                getPresenter().showSelectDialog(2, mSearchFellowAdapter.getData().get(0).getMarry_status());
                break;
            case R.id.layout_5:
                getPresenter().showSelectDialog(3, mSearchFellowAdapter.getData().get(0).getIncome());
                break;
            case R.id.start_search_tv:
                // A new search restarts at page 1, so indexSuccess replaces the old results
                // instead of appending.
                page = 1;
                getPresenter().showProgressDialog("");
                getPresenter().index(page, address, age, height, education, marriage, income);
                break;
            // Any other id opens the home city dialog.
            default:
                getPresenter().showHomeCityDialog();
                break;
        }
    }

    @Override
    public void personOnClick(TestBean testBean, int position) {

    }

    /**
     * Sets all four address levels of the header at once and takes xz as the address filter.
     */
    public void addressSelectSuccess(String p, String pn, String c, String d, String xz) {
        mSearchFellowAdapter.getData().get(0).setProvince(p);
        mSearchFellowAdapter.getData().get(0).setCity(pn);
        mSearchFellowAdapter.getData().get(0).setCounty(c);
        mSearchFellowAdapter.getData().get(0).setStreet(d);
        address = xz;
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void setSelectSex(String item) {
        mSearchFellowAdapter.getData().get(0).setAge_interval(item);
        mSearchFellowAdapter.notifyDataSetChanged();
        // The header shows item as picked, while the age filter receives it after
        // RegexUtil.filterChinese.
        age = RegexUtil.filterChinese(item);
    }

    public void setSelectHeight(String item) {
        mSearchFellowAdapter.getData().get(0).setHeight_interval(item);
        mSearchFellowAdapter.notifyDataSetChanged();
        // Removes only capital letters A to Z. For example, "160-170CM" becomes "160-170".
        height = item.replaceAll("[A-Z]", "");
    }

    public void setSelectEducation(String item) {
        mSearchFellowAdapter.getData().get(0).setEducation(item);
        mSearchFellowAdapter.notifyDataSetChanged();
        education = item;
    }

    public void setSelectMarry(String item) {
        mSearchFellowAdapter.getData().get(0).setMarry_status(item);
        mSearchFellowAdapter.notifyDataSetChanged();
        marriage = item;
    }

    public void setSelectIncome(String item) {
        mSearchFellowAdapter.getData().get(0).setIncome(item);
        mSearchFellowAdapter.notifyDataSetChanged();
        income = item;
    }

    /**
     * Choosing an address level clears every level below it in the header. The address filter
     * becomes exactly the string passed in, so a new province empties city, county and street.
     */
    public void addressSelectProvince(String province) {
        address = province;
        mSearchFellowAdapter.getData().get(0).setProvince(province);
        mSearchFellowAdapter.getData().get(0).setCity("");
        mSearchFellowAdapter.getData().get(0).setCounty("");
        mSearchFellowAdapter.getData().get(0).setStreet("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addressSelectCity(String address, String city) {
        this.address = address;
        mSearchFellowAdapter.getData().get(0).setCity(city);
        mSearchFellowAdapter.getData().get(0).setCounty("");
        mSearchFellowAdapter.getData().get(0).setStreet("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the province and city, sets the county and clears the street.
     */
    public void addressSelectCounty(String ad, String county) {
        address = ad;
        mSearchFellowAdapter.getData().get(0).setCounty(county);
        mSearchFellowAdapter.getData().get(0).setStreet("");
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * The deepest level, so nothing below it is cleared.
     */
    public void addressSelectStreen(String address, String street) {
        this.address = address;
        mSearchFellowAdapter.getData().get(0).setStreet(street);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_search_fellow_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getTopTitle() {
        return R.string.search_fellow;
    }
}
