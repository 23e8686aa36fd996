/*
 * Builds a membership purchase screen from two kinds of row: a header that shows a looping image
 * banner and a footer that holds a selectable list of packages, a buy button and a list of benefit
 * hints. When the user taps a package in the footer, the inner adapter stores it in onCLickItem.
 * The buy button then writes the values passed to setType and setId onto that same package object
 * and opens the checkout screen with it. The value of type is read each time the footer row binds,
 * to pick its title and its hint array, and again each time the buy button is tapped.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.viewholder.HomeClassBannerViewHolder;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCheckOutCounterActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HuiyuanMemberAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {
    /**
     * View type values. The constructor pairs each one with its layout, and convert switches on
     * them.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;


    /**
     * Activity that the buy button uses as the starting point to launch the checkout screen.
     */
    private final Activity mActivity1;
    /**
     * A new inner adapter is created on every footer bind, and the package click handler walks
     * this field's data to clear the other selections.
     */
    private BaseQuickAdapter<GuardBean.DataBean, BaseViewHolder> mGuardAdapter;
    /**
     * Value set through setId, which the buy button writes as guard_id on the chosen package.
     */
    private int mInt;
    /**
     * A value of 0 selects the VIP title and the vip_hint array. Any other value selects the
     * guard-package title and the guardian_hint array.
     */
    private int type;
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;

    /**
     * The package last tapped in the footer list. It is the same object held in the inner
     * adapter's data, not a copy. It stays null until a tap or setOnCLickItem, and the buy button
     * does nothing while it is null.
     */
    private GuardBean.DataBean onCLickItem;

    public GuardBean.DataBean getOnCLickItem() {
        return onCLickItem;
    }

    public void setOnCLickItem(GuardBean.DataBean onCLickItem) {
        this.onCLickItem = onCLickItem;
    }

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    /**
     * Each item's view type picks one of the two layouts registered here, so the data list decides
     * which rows appear and in what order.
     */
    public HuiyuanMemberAdapter(List<TestBean> data, Activity mActivity) {
        super(data);
        this.mActivity1 = mActivity;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_huiyuan_member_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_huiyuan_member_footer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD://顶部banner
                MZBannerView bannerView = helper.getView(R.id.banner_normal);
                List<String> strings1 = new ArrayList<>();
                // When EmptyUtils reports a banner bean, its image list is copied into a new
                // ArrayList. Otherwise an empty list is passed, so initBanner always receives a
                // non-null list.
                initBanner(bannerView, EmptyUtils.isNotEmpty(item.getBannerBean()) ? new ArrayList<String>(item.getBannerBean().getData().getImages()) : strings1);
                break;
            case ITEM_TYPE_JOIN_ONE://尾部recyclerView
                // The listener is set again on every bind. It reads onCLickItem, type and mInt
                // when the button is tapped, not when the row binds.
                helper.getView(R.id.tv_sure_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCLickItem == null) {
                            return;
                        }
                        // These values are written onto the selected package itself, which is also
                        // an entry in the inner adapter's data. For example, after setType(1) and
                        // setId(5) the package carries is_guarding_vip_type 1 and guard_id 5, and
                        // both reach checkout under the "info" extra.
                        onCLickItem.setIs_guarding_vip_type(type);
                        onCLickItem.setGuard_id(mInt);
                        Router.newIntent(mActivity1)
                                .to(HuiyuanCheckOutCounterActivity.class)
                                .putSerializable("info", onCLickItem)
                                .launch();
                    }
                });
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Nested scrolling is turned off so the inner list scrolls along with the outer
                // list instead of on its own.
                recyclerView.setNestedScrollingEnabled(false);
                // Takes the package list from the guard bean when EmptyUtils reports one, and
                // passes null otherwise.
                mGuardAdapter = new BaseQuickAdapter<GuardBean.DataBean, BaseViewHolder>(R.layout.item_item_huiyuan_member_layout, EmptyUtils.isNotEmpty(item.getGuardBean()) ? item.getGuardBean().getData() : null) {
                    @Override
                    protected void convert(BaseViewHolder helper2, final GuardBean.DataBean item) {
                        helper2.setText(R.id.textView194, item.getLive_name())
                                .setText(R.id.textView196, mContext.getString(R.string.rijunjia) + item.getAverage() + mContext.getString(R.string.yuan))
                                .setText(R.id.textView197, mContext.getString(R.string.money) + item.getPrice());
                        // The average-price line is filled on every bind, but it is shown only
                        // when the average is non-empty.
                        if (EmptyUtils.isNotEmpty(item.getAverage())) {
                            helper2.setVisible(R.id.textView196, true);
                        } else {
                            helper2.setVisible(R.id.textView196, false);
                        }
                        // The check image's selected state mirrors the package's isSelect flag,
                        // which the click handler below keeps up to date.
                        if (item.getIsSelect()) {
                            helper2.getView(R.id.imageView46).setSelected(true);
                        } else {
                            helper2.getView(R.id.imageView46).setSelected(false);
                        }
                        helper2.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears every other package whose live_name differs, then flips
                                // the tapped one. For example, with A selected: tapping B leaves
                                // only B selected, and tapping B again leaves none selected, yet
                                // onCLickItem still points to B, so the buy button still uses it.
                                for (GuardBean.DataBean dataBean : mGuardAdapter.getData()) {
                                    if (!dataBean.getLive_name().equals(item.getLive_name())) {
                                        dataBean.setIsSelect(false);
                                    }
                                }
                                onCLickItem = item;
                                onCLickItem.setIsSelect(!item.getIsSelect());
                                // Inside this anonymous adapter the call refers to the inner
                                // adapter, so all package rows redraw with their new selection
                                // state.
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
                recyclerView.setAdapter(mGuardAdapter);


                // The second list in the footer shows static hint strings and reuses the same
                // local variable.
                recyclerView = helper.getView(R.id.recyclerView2);
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                String[] vip_hints = mContext.getResources().getStringArray(R.array.vip_hint);
                String[] guard_hints;
                if (type == 0) {
                    guard_hints = mContext.getResources().getStringArray(R.array.vip_hint);
                    helper.setText(R.id.textView110, R.string.vip_member_enjoin);
                } else {
                    helper.setText(R.id.textView110, R.string.shouhutaocan);
                    guard_hints = mContext.getResources().getStringArray(R.array.guardian_hint);
                }
                // Arrays.asList gives a fixed-size list that is backed by the resource array.
                List<String> strings = Arrays.asList(guard_hints);
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_item_huiyuan_member_hint_layout, strings) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.textView195, item);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * The new type is picked up the next time the footer row binds and the next time the buy
     * button is tapped.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 初始化banner
     */
    private void initBanner(MZBannerView banner, List<String> images) {
        //设置是否显示指示器
        banner.setIndicatorVisible(true);
        //添加页面点击事件
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            // Page taps get a handler that does nothing, so tapping a banner page has no effect.
            @Override
            public void onPageClick(View view, int i) {
            }
        });
        //设置数据
        banner.setPages(images, new MZHolderCreator<HomeClassBannerViewHolder>() {
            @Override
            public HomeClassBannerViewHolder createViewHolder() {
                // The banner asks this creator for a holder and gets a fresh one each time.
                return new HomeClassBannerViewHolder();
            }
        });
        //开始轮播
        banner.start();
    }

    /**
     * The id is kept in mInt until the buy button writes it onto the chosen package.
     */
    public void setId(int id) {
        this.mInt = id;
    }

}
