/*
 * Shows a tab strip above a swipeable pager, building one tab and one HuiyuanReportFragment page
 * from each entry of the list from Constant.getData11(). initData calls initMagicIndicator4, which
 * builds the tab navigator from that list, binds it to the pager and only then adds the pages. The
 * list in mClass sets both the tab count and the page count, so they match. initMagicIndicator4
 * needs the view fields that ButterKnife.bind fills in onCreate.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.huiyuan.HuiyuanReportThreeView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanReportThreePresenter;
import com.android.huiyuan.view.fragment.HuiyuanReportFragment;
import com.base.library.Event.EventCenter;
import com.hyphenate.easeui.widget.MyViewpager;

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

public class HuiyuanReportSixActivity extends BaseAppActivity<HuiyuanReportThreeView, HuiyuanReportThreePresenter>
        implements HuiyuanReportThreeView {


    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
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
    MyViewpager mViewpage;

    /**
     * Taken once at object creation; the number of entries is the number of tabs and pages, and
     * each entry's getName() labels its tab.
     */
    private List<TestBean> mClass = Constant.getData11();
    /**
     * Fragments in the same order as the tabs, passed together to the pager adapter after
     * initMagicIndicator4 has built them.
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Keeps the tab adapter created in initMagicIndicator4 so it stays reachable after setup.
     */
    private CommonNavigatorAdapter mAdapter;


    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        initMagicIndicator4();
    }

    private void initMagicIndicator4(){
        mMagicIndicator8.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //设置自适应模式无法滚动
        commonNavigator.setAdjustMode(true);
        // The value 0.25f is a fraction of the strip width that sets where a selected tab is
        // placed when the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returning 0 for a null list leaves the strip empty instead of throwing.
                return mClass == null ? 0 : mClass.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mClass.get(index).getName());
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The raw mode value 1 is passed as is; the indicator line is coloured main_color.
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);

        mMagicIndicator8.setNavigator(commonNavigator);
        // This follows setNavigator so pager swipes drive the indicator, while tab taps drive the
        // pager through the title click listeners.
        ViewPagerHelper.bind(mMagicIndicator8, mViewpage);
        HuiyuanReportFragment fragment;
        // Index 0 gets type 4 and all later pages type 5; for two entries the pages are typed 4,
        // 5.
        for (int i = 0 ;i < mClass.size() ;i ++) {
            fragment = new HuiyuanReportFragment();
            if (i == 0) {
                fragment.setType(4);
            } else {
                fragment.setType(5);
            }
            mList.add(fragment);
        }
        // The pager adapter is created only after the list holds every page, so the page count
        // equals the tab count from the start.
        BasePageAdapter mAdapter = new BasePageAdapter(getSupportFragmentManager(), mList);
        mViewpage.setAdapter(mAdapter);
    }

    @NonNull
    @Override
    public HuiyuanReportThreePresenter createPresenter() {
        // A fresh presenter is built on each call.
        return new HuiyuanReportThreePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Binding searches the window's decor view, so the layout must already be set; until this
        // line every @BindView field is null.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        // HuiyuanReportFiveActivity also uses this layout, so it must provide toolbar,
        // magic_indicator8 and viewpage for both.
        return R.layout.huiyuan_activity_reprot_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        // Title resource; compared with HuiyuanReportFiveActivity, only this title, the getData11
        // list and page types 4 and 5 differ.
        return R.string.my_guardian;
    }

    @Override
    protected void onReceiverEvent(EventCenter paramEventCenter) {

    }

}
