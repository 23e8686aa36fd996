/*
 * Builds a message-center screen: a toolbar whose title reads the message-center string and whose
 * right-hand text opens the push-settings activity, plus a two-page ViewPager driven by a
 * MagicIndicator tab strip. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView, so initData and initMagicIndicator8 touch those fields and must run only between
 * those two calls. The tab titles come from a string array resource, while the pages come from a
 * hard-coded fragment list; the two are matched by index alone.
 */
package com.android.huiyuan.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.MessageSendSettingActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.router.Router;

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

public class HomeTabHomeMessageFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound
     * fields again.
     */
    Unbinder unbinder;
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
    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    @BindView(R.id.magic_indicator8)
    MagicIndicator magicIndicator;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_home_tab_message_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void initData() {
        mToolbarTitle.setText(R.string.message_center);
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText(R.string.tuisongshezhi);
        mToolbarComp.setTextColor(getResources().getColor(R.color.blue));
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(getActivity()).to(MessageSendSettingActivity.class).launch();
            }
        });

        // The indicator's title count comes from the string array and not from the fragments list
        // below, so the array should hold exactly two entries to line up with the two pages.
        initMagicIndicator8();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageFragment());
        fragments.add(new SystemMessageFragment());
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the hosting activity.
        BasePageAdapter adapter = new BasePageAdapter(getChildFragmentManager(), fragments);
        // With two pages, a limit of 2 keeps both page fragments alive, so switching tabs never
        // recreates either one.
        mViewpage.setOffscreenPageLimit(2);
        mViewpage.setAdapter(adapter);
    }

    /**
     * Filled by initMagicIndicator8; the adapter's getCount returns 0 while it is still null.
     */
    private List<String> mStrings;

    private void initMagicIndicator8() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        String[] strings = getResources().getStringArray(R.array.home_tab_message_list);
        mStrings = Arrays.asList(strings);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The pivot and skim-over settings govern scrolling of the title strip, and adjust mode
        // spreads the titles evenly across the indicator's width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mStrings == null ? 0 : mStrings.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mStrings.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // Selected titles turn white so they stay readable on top of the main_color fill
                // drawn by the WrapPagerIndicator.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // View.setForegroundGravity only exists from API 23 (M), so older devices skip
                // this call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    indicator.setForegroundGravity(Gravity.CENTER);
                }
                indicator.setFillColor(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so the highlight follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewpage);
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated by the superclass first, so the @BindView fields stay null until
        // this line runs.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field after the view is torn down; a second call on the same unbinder
        // throws IllegalStateException.
        unbinder.unbind();
    }

}
