/*
 * Shows a praise screen as a row of swipeable tabs, one per entry in a fixed list from
 * Constant.getData9(). initMagicIndicator4 builds a title strip from that list, creates one
 * HuiyuanPraiseFragment per entry tagged with its index, and links the strip and the pager so that
 * swiping and tapping stay in step. The list field mClass is shared by the strip adapter and the
 * fragment loop, so tab i and page i always describe the same entry. The views must be bound
 * before initData runs, since that method reads mMagicIndicator8 and mViewpage directly.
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
import com.android.huiyuan.view.fragment.HuiyuanPraiseFragment;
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

public class HuiyuanPraiseFourActivity extends BaseAppActivity<HuiyuanReportThreeView, HuiyuanReportThreePresenter> implements HuiyuanReportThreeView {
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
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Kept as a field, but only the CommonNavigator set up in initMagicIndicator4 uses it.
     */
    private CommonNavigatorAdapter mAdapter;
    /**
     * Filled when the activity is constructed; its size sets both the number of titles and the
     * number of pages.
     */
    private List<TestBean> mClass = Constant.getData9();
    @BindView(R.id.magic_indicator8)
    MagicIndicator mMagicIndicator8;
    @BindView(R.id.viewpage)
    MyViewpager mViewpage;

   /**
    * Fragments in page order; index i holds the fragment whose type is i.
    */
   private List<Fragment> mList=new ArrayList<>();

    @Override
    public void initListener() {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_reprot_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.praise_report;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        // The only setup step; the listeners and the presenter take no part in building the tabs.
        initMagicIndicator4();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public HuiyuanReportThreePresenter createPresenter() {
        // Supplies the presenter type the base activity requires; nothing in this class calls it.
        return new HuiyuanReportThreePresenter();
    }

    /**
     * 导航条配置
     */
    private void initMagicIndicator4() {

        mMagicIndicator8.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);

        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles.
                return mClass == null ? 0 : mClass.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and the selected color as the pager scrolls.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mClass.get(index).getName());
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to the page at the same index; with three entries,
                        // tapping the third title shows page 2.
                        mViewpage.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline matches the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);


                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        };

        commonNavigator.setAdapter(mAdapter);

        mMagicIndicator8.setNavigator(commonNavigator);
        // Binding passes pager scroll and selection events to the strip, so swiping moves the
        // underline and highlights the matching title.
        ViewPagerHelper.bind(mMagicIndicator8, mViewpage);
        // Builds one fragment per entry and passes the loop index as its type; for three entries
        // the types are 0, 1 and 2, matching the title order.
        for (int i = 0; i < mClass.size(); i++) {
            HuiyuanPraiseFragment fragment=new HuiyuanPraiseFragment();
            fragment.setType(i);
            mList.add(fragment);
        }
        // The pager adapter is set last, after the indicator is bound, so the pages appear already
        // linked to the strip.
        BasePageAdapter basePageAdapter=new BasePageAdapter(getSupportFragmentManager(),mList);
        mViewpage.setAdapter(basePageAdapter);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so any layout the base class sets there is available
        // to the lookups.
        ButterKnife.bind(this);
    }
}
