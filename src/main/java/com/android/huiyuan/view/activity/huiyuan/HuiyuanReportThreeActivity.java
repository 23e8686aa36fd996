/*
 * Shows a report screen as a row of tab titles above a swipeable pager, with one
 * HuiyuanReportFragment for each entry of Constant.getData8(). initData builds the tab strip from
 * that list and binds it to the pager with ViewPagerHelper, so swiping moves the tab highlight. It
 * also wires each title click back to the pager, so the tabs and pages stay in step in both
 * directions. Fragment i gets setType(i), so the tab position, the list position and the fragment
 * type share one index. The presenter, listener and event hooks are present but do nothing here.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HuiyuanReportThreeActivity extends BaseAppActivity<HuiyuanReportThreeView, HuiyuanReportThreePresenter> implements HuiyuanReportThreeView {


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
    MyViewpager mViewpage;
    /**
     * Tab entries. Their order fixes the title order and the type index given to each fragment.
     */
    private List<TestBean> mClass = Constant.getData8();
    /**
     * Fragments in tab order, filled once in initMagicIndicator4 and handed to the pager adapter,
     * so fragment i is shown when tab i is selected.
     */
    private List<Fragment> mList = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        initMagicIndicator4();
    }

    private void initMagicIndicator4() {

        mMagicIndicator8.setBackgroundColor(Color.WHITE);
        // Adjust mode spreads the titles evenly over the strip's width instead of laying them out
        // at their own widths.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs.
                return mClass == null ? 0 : mClass.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the page scroll
                // offset changes, instead of switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mClass.get(index).getName());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator8.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator. Without it, swiping
        // would not move the line or the title colors.
        ViewPagerHelper.bind(mMagicIndicator8, mViewpage);
        // Creates one fragment per entry, each given the entry's position as its type, in the same
        // order as the titles.
        for (int i = 0; i < mClass.size(); i++) {
            HuiyuanReportFragment fragment = new HuiyuanReportFragment();
            fragment.setType(i);
            mList.add(fragment);
        }
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), mList);
        mViewpage.setAdapter(adapter);
    }


    @NonNull
    @Override
    public HuiyuanReportThreePresenter createPresenter() {
        return new HuiyuanReportThreePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initMagicIndicator4 dereferences mMagicIndicator8 and
        // mViewpage, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_reprot_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        // String resource used as this screen's title.
        return R.string.report;
    }

}
