/*
 * Shows the user's gifts as swipeable tabs, one per entry in Constant.getData12(). initData builds
 * a MagicIndicator title strip and one HuiyuanGiftFragment per entry, each given its position as
 * its type. ViewPagerHelper then keeps the strip and the pager in step. Tab index and page index
 * must match, because both come from the same list in the same order. The presenter is created
 * through createPresenter, but this class makes no calls to it.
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

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.huiyuan.HuiyuanReportThreeView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanReportThreePresenter;
import com.android.huiyuan.view.fragment.HuiyuanGiftFragment;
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

public class HuiyuanGiftSevenActivity extends BaseAppActivity<HuiyuanReportThreeView, HuiyuanReportThreePresenter> implements HuiyuanReportThreeView {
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
     * The list is read when the activity is constructed, and its size sets both the tab count and
     * the fragment count.
     */
    private List<TestBean> mClass = Constant.getData12();
    /**
     * Fragments are stored in tab order, so position i holds the fragment whose type is i.
     */
    private List<Fragment> mList = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;

    @Override
    public View getLoadingTargeView() {
        // Loading states are shown over the pager area.
        return mViewpage;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        initMagicIndicator4();
    }

    @Override
    public void initListener() {
    }

    private void initMagicIndicator4() {
        mMagicIndicator8.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode shares the width evenly among all titles. The 0.25 pivot sets where the
        // selected title is placed if the strip scrolls.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of an exception from the indicator.
                return mClass == null ? 0 : mClass.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The index always falls within getCount, so it maps directly to an entry of
                // mClass.
                colorTransitionPagerTitleView.setText(mClass.get(index).getName());
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the same index; the index is final so
                        // the listener can capture it.
                        mViewpage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator8.setNavigator(commonNavigator);
        // Binding after setNavigator lets swipes on the pager move the underline and the title
        // colours.
        ViewPagerHelper.bind(mMagicIndicator8, mViewpage);
        // For example, three entries produce three fragments with types 0, 1 and 2, in that order.
        for (int i = 0; i < mClass.size(); i++) {
            HuiyuanGiftFragment huiyuanGiftFragment = new HuiyuanGiftFragment();
            huiyuanGiftFragment.setType(i);
            mList.add(huiyuanGiftFragment);
        }
        // The adapter shares mList with this activity, so the pager shows the fragments in exactly
        // this order.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getSupportFragmentManager(), mList);
        mViewpage.setAdapter(basePageAdapter);
    }

    @Override
    public int getContentViewLayoutId() {
        // This layout must contain every id bound by the annotations above, or the required
        // lookups fail.
        return R.layout.huiyuan_activity_reprot_layout;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public HuiyuanReportThreePresenter createPresenter() {
        return new HuiyuanReportThreePresenter();
    }

    @Override
    public int getTopTitle() {
        return R.string.my_gift;
    }
}
