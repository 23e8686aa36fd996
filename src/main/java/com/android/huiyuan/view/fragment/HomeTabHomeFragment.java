/*
 * Home tab screen: a ViewPager of three PresonalFragment pages driven by a MagicIndicator whose
 * titles come from a string array. Tapping the toolbar title asks the presenter for areas, and
 * getAreasSuccess stores them and opens a full-height popup below the toolbar. In that popup
 * getChildView builds a province list and a city list: picking a province fills the city list, and
 * picking a city records it and closes the popup. The city choice, the toolbar_comp toggle and the
 * sex toggle all end in onrefreHome. That method packs sex, online flag and city into a TestBean
 * and posts it on EventBus with code 6.
 */
package com.android.huiyuan.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.BasePageAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.ThreadTask;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.ActivityScanerCode;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.SearchActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ScreenUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ThreadUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import de.greenrobot.event.EventBus;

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

public class HomeTabHomeFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.iv_search)
    ImageView mIvsearch;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.magic_indicator8)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the annotated
     * view fields are valid only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Tab titles read from R.array.home_tab_list; the navigator's getCount treats null as zero
     * tabs.
     */
    private List<String> mStrings;
    /**
     * Latest areas response, stored by getAreasSuccess before the popup opens because getChildView
     * builds the province list from it.
     */
    private AreasBean mAreasBean;
    /**
     * Recreated on every showTitleDialog call; the city click handler dismisses it.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Both adapters are assigned in getChildView; the province click handler reaches the city
     * adapter through the field, which is set by the time a user can click.
     */
    private BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder> mProvince_adapter;
    private BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder> mCity_adapter;
    /**
     * City picked in the popup; null until the first pick, in which case onrefreHome falls back to
     * the host activity's map location.
     */
    private AreasBean.DataBean.CityBean cityBean;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Sets up the indicator, then three pages whose type equals their index (0, 1, 2).
     */
    @Override
    protected void initData() {
        initMagicIndicator8();
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
          PresonalFragment presonalFragment = new PresonalFragment();
            switch (i) {
                case 0:
                    presonalFragment.setType(i);
                    break;
                case 1:
                    presonalFragment.setType(i);
                    break;
                case 2:
                    presonalFragment.setType(i);
                    break;
                default:
                    break;
            }
            list.add(presonalFragment);
        }
        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager(), list);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild them.
        mViewpage.setOffscreenPageLimit(3);
        mViewpage.setAdapter(basePageAdapter);
    }

    private void initMagicIndicator8() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        // Must run before the navigator's adapter asks for a count or a title, since both read
        // mStrings.
        mStrings = Arrays.asList(getResources().getStringArray(R.array.home_tab_list));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The selected title is scrolled toward 35% of the navigator's width rather than the
        // centre.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setSkimOver(true);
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
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setGravity(Gravity.CENTER);

                // The final index is captured so each title jumps the pager to its own page.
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
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // setForegroundGravity exists on View only from API 23 (M), hence the version
                // guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    indicator.setForegroundGravity(Gravity.CENTER);
                }
                indicator.setFillColor(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so the indicator follows
        // swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, mViewpage);

    }

    @Override
    protected void initListener() {
        // Only starts the areas request; the popup opens later, from getAreasSuccess.
        mToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getAreas();
            }
        });
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_home_tab_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        // This fragment only posts events, which matches the empty onReceiverEvent.
        return false;
    }


    /**
     * The popup height fills the screen below the toolbar: for example, a screen height of 1920, a
     * toolbar height of 168 and a status bar height of 72 give 1920 − 168 − 72 = 1680 px. The
     * toolbar must already be laid out for its height to be non-zero.
     */
    private void showTitleDialog(View anchorTitleView) {
        mCommonPopupWindow = new CommonPopupWindow.Builder(getActivity())
                //设置背景透明度
                .setBackGroundLevel(1f)
                //设置PopupWindow布局
                .setView(R.layout.dialog_select_item_no_title_two_recyclerview_layout)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getActivity()) - mToolbar.getHeight() - StatusBarUtil.getStatusBarHeight1(getActivity()))
               .setAnimationStyle(R.style.DialogWindowStyle)
                .setOutsideTouchable(true)
                //设置PopupWindow里的子View及事件
                .setViewOnclickListener(this)
                .create();

        // Anchored below the toolbar, which is why the toolbar height is subtracted above.
        mCommonPopupWindow.showAsDropDown(mToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the annotated fields refer to
        // that layout.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and a second unbind on the same binder throws.
        unbinder.unbind();
    }

    /**
     * Stores the data first, because the popup's child views read mAreasBean while they are being
     * built.
     */
    public void getAreasSuccess(AreasBean areasBean) {
        this.mAreasBean = areasBean;
        showTitleDialog(mToolbar);
    }

    /**
     * Called with the popup's inflated view and layout id; only the two-list layout is handled,
     * and other ids are ignored.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.dialog_select_item_no_title_two_recyclerview_layout:
                RecyclerView province_recyclerView = (RecyclerView) view.findViewById(R.id.rv_province);
                RecyclerView rv_city = (RecyclerView) view.findViewById(R.id.rv_city);
                province_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Province rows come straight from mAreasBean.getData().
                mProvince_adapter = new BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder>(R.layout.item_province_layout, mAreasBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final AreasBean.DataBean item) {
                        final TextView textView = helper.getView(R.id.text);
                        textView.setText(item.getArea_name());
                        // Selected rows are drawn inverted: main_color background with white text;
                        // other rows are white with the normal text colour.
                        if (item.isSelect()) {
                            textView.setBackgroundColor(getResources().getColor(R.color.main_color));
                            textView.setTextColor(getResources().getColor(R.color.white));

                        } else {
                            textView.setBackgroundColor(getResources().getColor(R.color.white));
                            textView.setTextColor(getResources().getColor(R.color.text_color));
                        }
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On a worker thread every province is deselected and then the
                                // clicked one is toggled. Because the clicked item was just set to
                                // false, it always ends selected, leaving exactly one province
                                // selected. The redraw and the city swap go back to the main
                                // thread because adapters and views must be touched there.
                                ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (AreasBean.DataBean gsonBean : mProvince_adapter.getData()) {
                                            gsonBean.setSelect(false);
                                        }
                                        item.setSelect(!item.isSelect());
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This calls the province adapter itself, so all
                                                // province rows redraw with the new selection.
                                                notifyDataSetChanged();
                                                mCity_adapter.setNewData(item.getCity());
                                            }
                                        });
                                    }
                                },10);
                            }
                        });
                    }
                };
                province_recyclerView.setAdapter(mProvince_adapter);

                rv_city.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The city list starts with no data and is filled only when a province is clicked.
                mCity_adapter = new BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder>(R.layout.item_province_layout, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, final AreasBean.DataBean.CityBean item) {
                        final TextView textView = helper.getView(R.id.text);
                        textView.setText(item.getArea_name());
                        if (item.isSelect()) {
                            textView.setBackgroundColor(getResources().getColor(R.color.main_color));
                            textView.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            textView.setBackgroundColor(getResources().getColor(R.color.white));
                            textView.setTextColor(getResources().getColor(R.color.text_color));
                        }
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The progress dialog covers the worker-thread toggle and is
                                // dismissed in the main-thread step below.
                                getPresenter().showProgressDialog("");
                                ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the clicked city is toggled; the other cities keep
                                        // their flags.
                                        item.setSelect(!item.isSelect());
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getPresenter().dismissProgressDialog();
                                               mCommonPopupWindow.dismiss();
                                                // Recording the city before onrefreHome makes the
                                                // posted filter use it instead of the map location.
                                                cityBean = item;
                                                onrefreHome();
                                            }
                                        });
                                    }
                                },10);
                            }
                        });
                    }
                };
                rv_city.setAdapter(mCity_adapter);
                break;
            default:
                break;
        }
    }


    /**
     * The scan and search buttons open their activities. toolbar_comp and iv_sex flip their
     * selected state, restyle themselves and then post a new filter.
     */
    @OnClick({R.id.iv_saoyisao, R.id.iv_search, R.id.toolbar_comp, R.id.iv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_saoyisao:
                Router.newIntent(getActivity())
                        .to(ActivityScanerCode.class)
                        .launch();
                break;
            case R.id.iv_search:
                Router.newIntent(getActivity())
                        .to(SearchActivity.class)
                        .launch();
                break;
            case R.id.toolbar_comp:
                // The view's selected flag is the stored state: onrefreHome reads it to decide the
                // online value.
                if (mToolbarComp.isSelected()) {
                    mToolbarComp.setSelected(false);
                    mToolbarComp.setTextColor(getResources().getColor(R.color.colorGray));
                    mToolbarComp.setBackgroundResource(R.drawable.shape_gray_line_bg);
                } else {
                    mToolbarComp.setSelected(true);
                    mToolbarComp.setTextColor(getResources().getColor(R.color.main_color));
                    mToolbarComp.setBackgroundResource(R.drawable.shape_main_color_line_bg);
                }
                onrefreHome();
                break;
            case R.id.iv_sex:
                // The image follows the flag: xuanze_nv when selected and xuanze_nan when not, and
                // onrefreHome maps these to sex 2 and 1.
                if (mIvSex.isSelected()) {
                    mIvSex.setSelected(false);
                    mIvSex.setImageResource(R.drawable.xuanze_nan);
                } else {
                    mIvSex.setSelected(true);
                    mIvSex.setImageResource(R.drawable.xuanze_nv);
                }
                onrefreHome();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the filter from current UI state and posts it. For example, with the sex icon
     * selected, toolbar_comp unselected and no city picked, it posts sex 2, online 0 and the map
     * location's city.
     */
    private TestBean onrefreHome() {
        TestBean testBean = new TestBean();
        testBean.setSex(mIvSex.isSelected() ? 2 : 1);
        testBean.setOn_line(mToolbarComp.isSelected() ? 1 : 0);
        if (EmptyUtils.isNotEmpty(cityBean)){
            testBean.setCity(cityBean.getArea_name());
        }else {
            // Requires the host to be HomeActivity, because the cast throws otherwise. When no map
            // location is available, the city is sent as an empty string.
            HomeActivity homeActivity = (HomeActivity) getActivity();
            testBean.setCity( EmptyUtils.isNotEmpty(homeActivity.getMapLocation()) ? homeActivity.getMapLocation().getCity() : "");
        }
        // Posted to the default EventBus under event code 6; the same bean is also returned.
        EventBus.getDefault().post(new EventCenter<TestBean>(6, testBean));
        return testBean;
    }

}
