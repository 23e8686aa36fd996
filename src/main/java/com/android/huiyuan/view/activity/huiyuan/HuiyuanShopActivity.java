/*
 * Shows a shop screen of goods in a two-column grid, for the category bean passed in the intent
 * extra "info", with a scrolling tab strip of its categories. initBefore reads the bean, and
 * initData (which depends on it) builds the tabs, two pagers and the grid before requesting page 1
 * of the first category. The presenter answers through success and giftBean. On page 1, success
 * puts a header item at index 0 and then asks for the gift banner, which giftBean stores in that
 * same item. The fields type and page are shared by the tab clicks, pull-to-refresh and load-more,
 * and each of them calls goods(type, page).
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.adapter.HuiyuanShopAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.GiftBean;
import com.android.huiyuan.bean.huiyuan.GoodsBean;
import com.android.huiyuan.port.huiyuan.HuiyuanShopView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanShopPresenter;
import com.android.huiyuan.view.fragment.MoneyFrament;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.hyphenate.easeui.model.GoodCategoryBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HuiyuanShopActivity extends BaseAppActivity<HuiyuanShopView, HuiyuanShopPresenter> implements HuiyuanShopView {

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
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.magic_indicator8)
    MagicIndicator mMagicIndicator8;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    private CommonNavigatorAdapter mAdapter;
    private GoodCategoryBean mInfo;
    /**
     * type is the selected category id and page is the 1-based page to fetch. Both are changed
     * only on the UI thread by the listeners and initData.
     */
    private int type, page;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.constaint)
    ConstraintLayout mConstaint;
    @BindView(R.id.viewpage1)
    ViewPager mViewpage1;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_shop_activity;
    }

    @Override
    public int getTopTitle() {
        return R.string.physical_gift_shop;
    }

    @Override
    public void initBefore(Bundle bundle) {
        mInfo = (GoodCategoryBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initCustomToolBar(View view) {
        super.initCustomToolBar(view);
        // Turns the toolbar's right-hand text into a "purchased gift" action that asks the
        // presenter for the user's gifts.
        TextView textView = view.findViewById(R.id.toolbar_comp);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.purchased_gift);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().mygifts();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        // Tells the base class which view the page-loading state from showPageLoading covers.
        return mConstaint;
    }

    @Override
    public void initData() {
        initMagicIndicator4();
        initViewpager();
        initViewpage1r();
        initRecyclerView();
        page = 1;
        // Defaults to the first category. If the list is empty, type keeps its int default of 0
        // and that value is what gets requested.
        if (EmptyUtils.isNotEmpty(mInfo.getData())) {
            type = mInfo.getData().get(0).getCategory_id();
        }
        showPageLoading();
        getPresenter().goods(type, page);
        // The presenter gets the bean's id after the first goods request has been issued.
        getPresenter().setId(mInfo.getId());
    }

    private void initRecyclerView() {
        // Two columns: an item's span size chooses whether it takes one cell or the whole row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHuiyuanShopAdapter = new HuiyuanShopAdapter(null, getActivity(), mViewpage1);
        mHuiyuanShopAdapter.setGoodCategoryBean(mInfo);
        mHuiyuanShopAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Reads the span size from the item at grid position i. The header added in
                // success has span 2, so it fills a row on its own.
                return mHuiyuanShopAdapter.getData().get(i).getSpanSize();
            }
        });
        mHuiyuanShopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it. For example, after page 1, the
                // first load-more asks for page 2 of the current type.
                page++;
                getPresenter().goods(type, page);
            }
        });
        mRecyclerView.setAdapter(mHuiyuanShopAdapter);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1, which makes success replace the list and
                // rebuild the header.
                page = 1;
                getPresenter().goods(type, page);
            }
        });
    }




    private HuiyuanShopAdapter mHuiyuanShopAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // The banner belongs to the adapter's header, so it exists only once the adapter has
        // created it. Both checks guard against an adapter or banner that is not there yet.
        if (EmptyUtils.isNotEmpty(mHuiyuanShopAdapter) && EmptyUtils.isNotEmpty(mHuiyuanShopAdapter.getBannerNormal())) {
            mHuiyuanShopAdapter.getBannerNormal().start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(mHuiyuanShopAdapter) && EmptyUtils.isNotEmpty(mHuiyuanShopAdapter.getBannerNormal())) {
            // Pauses the banner's auto-play when the activity is destroyed.
            mHuiyuanShopAdapter.getBannerNormal().pause();
        }
    }

    private void initViewpager() {
        // Builds one MoneyFrament per category so that the pager's page count matches the number
        // of tabs. The titles array is only sized to match, and its entries are never filled in.
        final String[] mTitleDataList = new String[mInfo.getData().size()];
        List<Fragment> mFragmentList = new ArrayList<>();
        MoneyFrament mMoneyFrament;
        for (int i = 0; i < mInfo.getData().size(); i++) {
            mMoneyFrament = new MoneyFrament();
            mFragmentList.add(mMoneyFrament);
        }
        BasePageAdapter mPageAdapter = new BasePageAdapter(getActivity().getSupportFragmentManager(),
                mFragmentList, mTitleDataList);
        mViewpage.setAdapter(mPageAdapter);
    }

    /**
     * Same as initViewpager but for the second pager, which the shop adapter also receives in
     * initRecyclerView.
     */
    private void initViewpage1r() {
        final String[] mTitleDataList = new String[mInfo.getData().size()];
        List<Fragment> mFragmentList = new ArrayList<>();
        MoneyFrament mMoneyFrament;
        for (int i = 0; i < mInfo.getData().size(); i++) {
            mMoneyFrament = new MoneyFrament();
            mFragmentList.add(mMoneyFrament);
        }
        BasePageAdapter mPageAdapter = new BasePageAdapter(getActivity().getSupportFragmentManager(),
                mFragmentList, mTitleDataList);
        mViewpage1.setAdapter(mPageAdapter);
    }

    private void initMagicIndicator4() {
        mMagicIndicator8.setBackgroundColor(Color.WHITE);
        CommonNavigator mCommonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their natural width and the strip scrolls. The pivot
        // of 0.25 keeps the selected title about a quarter of the way in from the left edge.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setScrollPivotX(0.25f);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null category list gives zero tabs.
                return mInfo.getData() == null ? 0 : mInfo.getData().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mInfo.getData().get(index).getCategory_name());
                simplePagerTitleView.setTextSize(getResources().getDimension(R.dimen.txt32));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click reloads goods for that category and moves both pagers
                        // through setCurrentItem.
                        setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(mAdapter);
        mMagicIndicator8.setNavigator(mCommonNavigator);
        // Binds the indicator to the first pager only, so its scroll and selection follow swipes
        // on that pager.
        ViewPagerHelper.bind(mMagicIndicator8, mViewpage);
    }

    public void setCurrentItem(int index) {
        // Records the new category before the request, so later load-more and refresh calls use
        // it.
        type = mInfo.getData().get(index).getCategory_id();
        if (0 == index) {
            // Every tab switch restarts at page 1, so success replaces the grid instead of
            // appending to it.
            page = 1;
            getPresenter().goods(mInfo.getData().get(index).getCategory_id(), page);
        } else {
            page = 1;
            getPresenter().goods(mInfo.getData().get(index).getCategory_id(), page);
        }
        // Keeps both pagers on the same index as the chosen tab.
        mViewpage.setCurrentItem(index);
        mViewpage1.setCurrentItem(index);
    }

    @NonNull
    @Override
    public HuiyuanShopPresenter createPresenter() {
        return new HuiyuanShopPresenter();
    }

    @Override
    public void success(GoodsBean model) {
        // Ends the refresh spinner on any result, whether it came from a refresh or not.
        mRefreshView.setRefreshing(false);
        if (page == 1) {
            // Full-width header item that later carries the gift banner
            GoodsBean.DataBeanX.DataBean dataBean = new GoodsBean.DataBeanX.DataBean();
            // Item type 0 marks this entry as the header. Span size 2 makes it cover both grid
            // columns.
            dataBean.setItemType(0);
            dataBean.setSpanSize(2);
            model.getData().getData().add(0, dataBean);
            // Replaces the whole list. For example, 10 fetched goods become 11 adapter items, with
            // the header at index 0.
            mHuiyuanShopAdapter.setNewData(model.getData().getData());
            // Requested only after setNewData, so the banner result has a header at index 0 to
            // land in.
            getPresenter().giftbanner();
        } else if (EmptyUtils.isNotEmpty(model.getData().getData())) {
            // A non-empty later page is appended, and loadMoreComplete lets the adapter ask for
            // the next one.
            mHuiyuanShopAdapter.addData(model.getData().getData());
            mHuiyuanShopAdapter.loadMoreComplete();
        } else {
            // An empty later page makes loadMoreEnd stop further load-more requests until the list
            // is replaced.
            mHuiyuanShopAdapter.loadMoreEnd();
        }
    }

    @Override
    public void giftBean(GiftBean model) {
        // Depends on item 0 being the header added on page 1. notifyDataSetChanged then redraws it
        // with the banner data.
        mHuiyuanShopAdapter.getData().get(0).setGiftBean(model);
        mHuiyuanShopAdapter.notifyDataSetChanged();
    }
}
