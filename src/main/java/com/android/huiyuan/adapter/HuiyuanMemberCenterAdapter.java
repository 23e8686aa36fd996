/*
 * Builds a membership centre screen from two kinds of row: a header with a looping image banner,
 * and a footer with the user's avatar, the VIP service date and a list of benefit hints. The
 * avatar comes from the current user info rather than from the row's item, and the date text
 * depends on the item's is_vip and vipTime. The value passed to setType decides the footer title
 * and which hint array is listed, and it is read each time the footer binds.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.viewholder.HomeClassBannerViewHolder;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HuiyuanMemberCenterAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {
    /**
     * View type values that the constructor pairs with the header and footer layouts.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;


    private final Activity mActivity1;
    private BaseQuickAdapter<GuardBean.DataBean, BaseViewHolder> mGuardAdapter;
    private int mInt;
    /**
     * A value of 0 selects the VIP title and the vip_hint array. Any other value selects the
     * guard-package title and the guardian_hint array.
     */
    private int type;
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;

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
     * The footer layout registered here is the member-centre variant, which has the avatar, the
     * date and a single hint list.
     */
    public HuiyuanMemberCenterAdapter(List<TestBean> data, Activity mActivity) {
        super(data);
        this.mActivity1 = mActivity;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_huiyuan_member_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_huiyuan_member_center_footer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD://顶部banner
                MZBannerView bannerView = helper.getView(R.id.banner_normal);
                List<String> strings1 = new ArrayList<>();
                // When EmptyUtils reports a banner bean, its images are copied into a new list.
                // Otherwise an empty list is passed, so the banner never receives null.
                initBanner(bannerView, EmptyUtils.isNotEmpty(item.getBannerBean()) ? new ArrayList<String>(item.getBannerBean().getData().getImages()) : strings1);
                break;
            case ITEM_TYPE_JOIN_ONE://尾部recyclerView
                ImageView imageView = helper.getView(R.id.imageView);
                // The avatar URL is loaded from the stored user info on every footer bind.
                GlideUtils.with().
                        load(UserInfoUtils.getUserInfo().getAvatar()).
                        into(imageView);
                // Only when is_vip is 1 is vipTime parsed with Long.parseLong and passed to
                // DateUtil.getDateTimeFromMillisecond. A null or non-numeric value throws, the
                // exception is swallowed, and date_te then keeps the text it already had.
                try {
                    helper.setText(R.id.date_te, item.getIs_vip() == 1 ? mContext.getString(R.string.fuwuriqizhi) + DateUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(item.getVipTime()))) : mContext.getString(R.string.zanweikaitongvip));
                } catch (Exception e) {

                }

                // The hint list turns off nested scrolling so it scrolls along with the outer
                // list.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                String[] vip_hints = mContext.getResources().getStringArray(R.array.vip_hint);
                String[] guard_hints;
                // A type of 0 shows the VIP title with the vip_hint strings. For example, a type
                // of 1 shows the guard-package title with the guardian_hint strings.
                if (type == 0) {
                    guard_hints = mContext.getResources().getStringArray(R.array.vip_hint);
                    helper.setText(R.id.textView110, R.string.vip_member_enjoin);
                } else {
                    helper.setText(R.id.textView110, R.string.shouhutaocan);
                    guard_hints = mContext.getResources().getStringArray(R.array.guardian_hint);
                }
                // Arrays.asList wraps the resource array as a fixed-size list for the hint
                // adapter.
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
     * The new type takes effect only when the footer row is bound again.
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
            @Override
            public void onPageClick(View view, int i) {
            }
        });
        //设置数据
        banner.setPages(images, new MZHolderCreator<HomeClassBannerViewHolder>() {
            @Override
            public HomeClassBannerViewHolder createViewHolder() {
                // The banner gets a new HomeClassBannerViewHolder from this creator each time it
                // asks for one.
                return new HomeClassBannerViewHolder();
            }
        });
        //开始轮播
        banner.start();
    }

    public void setId(int id) {
        this.mInt = id;
    }

}
