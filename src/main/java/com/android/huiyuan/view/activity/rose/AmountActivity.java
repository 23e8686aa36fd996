/*
 * Builds a screen of two swipeable fragment pages, a MoneyFrament then a GoldFragment, under a row
 * of tab titles read from the amount_list string array. initBefore makes the window's status bar
 * transparent. initData then sizes the mStatus strip, builds the tab navigator and finally
 * attaches the pages to mViewpage. ViewPagerHelper ties the indicator to the pager, so swiping
 * moves the highlight and tapping a title moves the pager. Titles and pages are matched only by
 * position, so the string array's order and length must follow the fragment list.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.meigui.AmountView;
import com.android.huiyuan.presenter.meigui.AmountPresenter;
import com.android.huiyuan.view.fragment.GoldFragment;
import com.android.huiyuan.view.fragment.MoneyFrament;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AmountActivity extends BaseAppActivity<AmountView, AmountPresenter> implements AmountView{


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
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.magic_indicator8)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    /**
     * Tab titles in display order; the title at index i selects page i, so it needs exactly as
     * many entries as there are pages.
     */
    private List<String> mStrings;



    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {
        // Gives mStatus the size set by CommonUtil.setStatusHight and a white background, filling
        // the strip behind the status bar that initBefore made transparent.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        initMagicIndicator8();
        List<Fragment> fragmentList = new ArrayList<>();
        // The loop with its switch yields a fixed order: index 0 adds the MoneyFrament and index 1
        // the GoldFragment, matching tab positions 0 and 1.
        for (int i = 0; i < 2; i++) {
            switch (i){
                case 0:
                    fragmentList.add(new MoneyFrament());
                    break;
                case 1:
                    fragmentList.add(new GoldFragment());
                    break;

            }
        }
        BasePageAdapter basePageAdapter = new BasePageAdapter(getSupportFragmentManager(),
                fragmentList);
        // With two pages and a limit of 3, the pager keeps both pages attached when the user
        // switches tabs rather than tearing the other one down.
        mViewpage.setOffscreenPageLimit(3);
        mViewpage.setAdapter(basePageAdapter);
    }





    private void initMagicIndicator8() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        mStrings = Arrays.asList(getResources().getStringArray(R.array.amount_list));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll, which suits the short two-entry list.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mStrings is null; it is assigned before this adapter is
                // installed, so normally this is the array's length.
                return mStrings == null ? 0 : mStrings.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mStrings.get(index));
                // Unselected titles are dark grey on the white bar; the selected one turns white
                // so it stays readable on the main_color fill drawn by the indicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping the second title calls
                        // setCurrentItem(1).
                        mViewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // View.setForegroundGravity exists only from API 23, so older devices skip the
                // call and keep the default.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    indicator.setForegroundGravity(Gravity.CENTER);
                }
                indicator.setFillColor(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the title colours
        // and the fill follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewpage);
    }



    @NonNull
    @Override
    public AmountPresenter createPresenter() {
        return new AmountPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AmountActivity_ViewBinding, searching this window's
        // decor view; any bound id missing there makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_amount_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.qianbao;
    }


}
