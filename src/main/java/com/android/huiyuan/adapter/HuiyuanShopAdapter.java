/*
 * Builds a shop list whose header row holds a gift-image banner and a category tab strip, and
 * whose other rows are goods cards that open a detail screen. Binding the header captures its
 * banner and indicator views into fields. It fills the banner only when a gift bean is present. It
 * builds the tab navigator once, taking the tab count and titles from the category bean given
 * through setGoodCategoryBean, and binds that navigator to the ViewPager passed to the
 * constructor. Because the navigator is built on the first header bind only, the category bean
 * should be set before that bind.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.viewholder.BannerViewHolder;
import com.android.huiyuan.bean.huiyuan.GiftBean;
import com.android.huiyuan.bean.huiyuan.GoodsBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanGoodDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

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

public class HuiyuanShopAdapter extends BaseMultiItemQuickAdapter<GoodsBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * View type values that the constructor pairs with the header and goods-card layouts.
     */
    public static final int HEADER_VIEW = 0;
    public static final int ITEM_VIEW = 1;

    private final Activity mActivity;
    /**
     * Pager that the tab strip follows through ViewPagerHelper.bind.
     */
    private final ViewPager mViewPager;
    /**
     * Null until the first header bind. Once it is set, initMagicIndicator4 returns early and
     * skips rebuilding.
     */
    private CommonNavigator mCommonNavigator;
    private MagicIndicator mMagicIndicator;
    /**
     * Captured from the header row on each bind, and used by initBanner.
     */
    private MZBannerView bannerNormal;
    /**
     * Source of the tab count and titles. While it is null, getCount reports 0 tabs.
     */
    private GoodCategoryBean mGoodCategoryBean;

    /**
     * Returns null until the header row has been bound at least once.
     */
    public MZBannerView getBannerNormal() {
        return bannerNormal;
    }

    public void setGoodCategoryBean(GoodCategoryBean goodCategoryBean) {
        mGoodCategoryBean = goodCategoryBean;
    }

    /**
     * Each item's view type picks the header layout or the card layout registered here.
     */
    public HuiyuanShopAdapter(List<GoodsBean.DataBeanX.DataBean> data, Activity activity, ViewPager viewPager) {
        super(data);
        mActivity = activity;
        this.mViewPager = viewPager;
        addItemType(HEADER_VIEW, R.layout.item_huiyuan_shop_header_layout);
        addItemType(ITEM_VIEW, R.layout.item_huiyuan_shop_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBeanX.DataBean item) {
        switch (helper.getItemViewType()) {
            case HEADER_VIEW:
                mMagicIndicator = helper.getView(R.id.magic_indicator8);
                bannerNormal = helper.getView(R.id.banner_normal);
                // The banner is filled only when EmptyUtils reports a gift bean. Otherwise the
                // pages are left as they were.
                if (EmptyUtils.isNotEmpty(item.getGiftBean()))
                    initBanner(item.getGiftBean());
                // Runs on every header bind, but after the first call it only resets the
                // background colour.
                initMagicIndicator4(mMagicIndicator);
                break;
            case ITEM_VIEW:
                RoundRectImageView imageView = helper.getView(R.id.imageView3);
                GlideUtils.with().load(item.getImage()).into(imageView);
                // The price text is the money string resource followed by getMoney().
                helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, mContext.getResources().getString(R.string.money) + item.getMoney());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the gift id as a string extra named "id". For
                        // example, a gift_id of 42 is sent as "42".
                        Router.newIntent(mActivity)
                                .to(HuiyuanGoodDetailActivity.class)
                                .putString("id", String.valueOf(item.getGift_id()))
                                .launch();

                    }
                });

                break;
        }
    }


    /**
     * 初始化banner
     */
    private void initBanner(GiftBean giftBean) {
        //设置是否显示指示器
        bannerNormal.setIndicatorVisible(true);
        // Collects the image of each gift in list order, one banner page per gift.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < giftBean.getData().size(); i++) {
            strings.add(giftBean.getData().get(i).getImage());
        }
        //设置数据
        bannerNormal.setPages(strings, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // The banner gets a new BannerViewHolder from this creator each time it asks for
                // one.
                return new BannerViewHolder();
            }
        });
        //开始轮播
        bannerNormal.start();
    }

    private void initMagicIndicator4(MagicIndicator magicIndicator) {
        // The background is set before the early return, so it applies to whichever indicator is
        // passed in, even when the navigator already exists.
        magicIndicator.setBackgroundColor(Color.WHITE);
        // A navigator that already exists is kept as it is, and it is not attached to the
        // indicator passed in this time.
        if (mCommonNavigator != null) {
            return;
        }

        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setScrollPivotX(0.25f);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 when no category bean has been set, so no tabs are drawn and
                // getTitleView is never asked for an index.
                return mGoodCategoryBean == null ? 0 : mGoodCategoryBean.getData().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shifts between the black normal colour and the main selected colour
                // as the pager moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mGoodCategoryBean.getData().get(index).getCategory_name());
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the page only when the host activity is a
                        // HuiyuanShopActivity, and in that case it calls setCurrentItem with the
                        // tab index.
                        if (mActivity instanceof HuiyuanShopActivity) {
                            ((HuiyuanShopActivity) mActivity).setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title's content rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.main_color));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(mCommonNavigator);
        // Binds the indicator to the pager, so swiping the pager moves the tab selection and
        // underline.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
