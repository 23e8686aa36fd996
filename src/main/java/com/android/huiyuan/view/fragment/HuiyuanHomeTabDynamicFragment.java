/*
 * Shows a tabbed feed screen: a MagicIndicator tab strip over a ViewPager of DynamicFramgent
 * pages, one page per entry in the list from Constant.getData3(). initData builds both in
 * initMagicIndicator4, where the tab adapter and the page loop are sized from the same list, so
 * tab i and page i stay aligned. initListener sets the toolbar title and makes the floating
 * movable view either open the posting screen or, for users whose verification flags are not both
 * 1, show a dialog leading to verification.
 */
package com.android.huiyuan.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSendDynaminActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.wight.MovableViewTwo;
import com.base.library.Event.EventCenter;
import com.base.library.util.router.Router;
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

@SuppressWarnings("ALL")
public class HuiyuanHomeTabDynamicFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.magic_indicator8)
    MagicIndicator mMagicIndicator8;
    @BindView(R.id.viewpage)
    MyViewpager mViewpage;
    Unbinder unbinder;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.movableView)
    MovableViewTwo mMovableView;
    @BindView(R.id.constraintLayout)
    RelativeLayout mConstraintLayout;
    /**
     * Tab source read once when the fragment is constructed; its order fixes both the tab titles
     * and the type given to each page.
     */
    private List<TestBean> mClass = Constant.getData3();
    private CommonNavigatorAdapter mAdapter;
    /**
     * Page fragments in tab order, filled by initMagicIndicator4 and handed to the pager adapter.
     */
    private List<Fragment> mList;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_huiyuan_dynamic_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public View getLoadingTargeView() {
        // The RelativeLayout bound under the constraintLayout id is what the base class receives
        // as its loading target.
        return mConstraintLayout;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void initData() {
        initMagicIndicator4();
    }

    @Override
    protected void initListener() {
        mToolbarTitle.setText(R.string.dynamic);
        mMovableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting needs both verification flags equal to 1; if either differs, for example
                // getVerification() 1 and getVerifications() 0, the dialog path runs instead.
                if (UserInfoUtils.getUserInfo().getVerification() == 1 && UserInfoUtils.getUserInfo().getVerifications() == 1) {
                    Router.newIntent(getActivity()).to(HuiyuanSendDynaminActivity.class).launch();
                } else {
                    // The right button opens the verification screen; the left button's callback
                    // is empty, so it triggers nothing further here.
                    DialogUtil.showmyDialog((BaseAppActivity) getActivity(), "提示", "实名提升个人信誉\n送10个优爱币", "取消", "去认证", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onRight() {
                            Router.newIntent(getActivity()).to(HuiyuanVerifiedActivity.class).launch();

                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                }
            }
        });
    }

    private void initMagicIndicator4() {

        mList = new ArrayList<>();
        mMagicIndicator8.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Pivot 0.25 scrolls the strip so the selected title sits about a quarter of the way
        // across rather than centred.
        commonNavigator.setScrollPivotX(0.25f);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs here instead of failing.
                return mClass == null ? 0 : mClass.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours
                // while the pager scrolls, not only when a page is selected.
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
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than the
                // whole tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        };

        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator8.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the strip so swiping keeps the highlighted
        // tab in sync; title clicks cover the other direction.
        ViewPagerHelper.bind(mMagicIndicator8, mViewpage);
        // Page i receives type i, so with three entries the pages get types 0, 1 and 2, matching
        // the three titles.
        for (int i = 0; i < mClass.size(); i++) {
            DynamicFramgent framgent = new DynamicFramgent();
            framgent.setType(i);
            mList.add(framgent);
        }
        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager(), mList);
        mViewpage.setAdapter(basePageAdapter);
        // The limit equals the page count, so pages stay alive once created instead of being
        // destroyed when swiped away; with three tabs, limit 3 covers every neighbour.
        mViewpage.setOffscreenPageLimit(mClass.size());

    }

}
