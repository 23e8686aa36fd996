/*
 * Binds a list of dating posts, one DataBean per row, into a layout chosen by the caller. It fills
 * the poster and time text, optional date, expectation and description sections, a VIP badge,
 * praise, comment and join counters with their selected states, and a three-column image grid.
 * Action taps pass the row's bean to an optional DynamicOnListener, while image taps open
 * ImagePagerActivity directly. It has no praiser avatars or comment list, and its sign-up label
 * and tap do not depend on who is viewing.
 */
package com.android.huiyuan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * The layout passed in must contain every view id used in convert, or the lookups there find no
 * view.
 */
public class DynamicAdapter extends BaseQuickAdapter<DatingListBean.DataBean, BaseViewHolder> {
    private final Context mContext;
    /**
     * May stay null; each forwarded click checks it first and does nothing while it is unset.
     */
    private DynamicOnListener mDynamicOnListener;

    public void setDynamicOnListener(DynamicOnListener DynamicOnListener) {
        this.mDynamicOnListener = DynamicOnListener;
    }

    /**
     * The data list goes straight to the base adapter, and the context is kept for resources,
     * Glide and the image pager.
     */
    public DynamicAdapter(Context context, int layoutId, List<DatingListBean.DataBean> data) {
        super(layoutId, data);
        mContext = context;
    }

    /**
     * Every visibility, colour and listener is reset on each bind because row views are recycled
     * across posts.
     */
    @Override
    protected void convert(BaseViewHolder helper, DatingListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.shijian_zuoshi_tv,item.getDating_type_name());
        if (EmptyUtils.isNotEmpty(item.getDating_type_name())){
            helper.setVisible(R.id.shijiana_ll,true);
        }else {
            helper.setVisible(R.id.shijiana_ll,false);
        }
        if (EmptyUtils.isNotEmpty(item.getDating_date())){
            helper.setVisible(R.id.shijian_ll,true);
        }else {
            helper.setVisible(R.id.shijian_ll,false);
        }
        if (EmptyUtils.isNotEmpty(item.getExpect())) {
            helper.setVisible(R.id.yuehuiqiwang_ll,true);
        }else {
            helper.setVisible(R.id.yuehuiqiwang_ll,false);
        }
        // Date, section and city are joined with commas, for example "D,S,C", and a null part
        // prints as "null".
        helper.setText(R.id.shijian_tv,item.getDating_date()+","+item.getDate_section()+","+item.getCity());
        helper.setText(R.id.yuehuiqiwang_tv,item.getExpect());
        RoundRectImageView banner_image = helper.getView(R.id.banner_image);
        GlideUtils.with(mContext).load(item.getHeader_pic()).into(banner_image);

        if (EmptyUtils.isEmpty(item.getDesc())){
            helper.setVisible(R.id.xiaoxi_ll,false);
        }else {
            helper.setVisible(R.id.xiaoxi_ll,true);
        }
        // vip
        if (item.getIs_vip()==1){
            helper.setVisible(R.id.tv_vip,true);
        }else {
            helper.setVisible(R.id.tv_vip,false);
        }
        //🈲止评论

        if (item.getProhibit_comments()==1){
            //禁止评论
            helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(R.color.text_color_2));
            // A prohibited post shows jinzhipinglun with no count; otherwise the pinlun label
            // carries the comment count.
            helper.setText(R.id.pinglun_tv,mContext.getResources().getString(R.string.jinzhipinglun));
        }else {
            // 可以评论
            helper.setText(R.id.pinglun_tv,mContext.getResources().getString(R.string.pinlun)+"("+item.getComment_count()+")");
            helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(R.color.text_color));
        }
        // These three icons are set from the post's praise, comment and join flags below.
        ImageView dianzan_iv = helper.getView(R.id.dianzan_iv);
        ImageView pinlun_iv = helper.getView(R.id.pinlun_iv);
        ImageView baoming_iv = helper.getView(R.id.baoming_iv);

        if (item.getIs_praise() == 1) {
            dianzan_iv.setImageResource(R.drawable.dianzan_xuanzhong);
            helper.setTextColor(R.id.dianzan_tv,mContext.getResources().getColor(R.color.main_color));
        } else {
            dianzan_iv.setImageResource(R.drawable.dianzan);
            helper.setTextColor(R.id.dianzan_tv,mContext.getResources().getColor(R.color.text_color));
        }

        // This runs after the prohibit_comments branch and keeps the pinglun_tv colour set there
        // for such posts.
        if (item.getIs_comment() == 1) {
            pinlun_iv.setImageResource(R.drawable.pingjia_xuanzhong);
            // With prohibit_comments 1 the colour stays text_color_2 whatever is_comment is;
            // otherwise is_comment 1 gives main_color and anything else gives text_color.
            helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(
                    item.getProhibit_comments()==1 ? R.color.text_color_2 : R.color.main_color));
        } else {
            pinlun_iv.setImageResource(R.drawable.pingjia);
            helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(
                    item.getProhibit_comments()==1 ? R.color.text_color_2 : R.color.text_color));
        }


        // Join state 1 highlights the sign-up icon and label, and any other value uses the plain
        // ones.
        if (item.getIs_join() == 1) {
            helper.setTextColor(R.id.baoming_tv,mContext.getResources().getColor(R.color.main_color));
            baoming_iv.setImageResource(R.drawable.baoming_xuanzhong);
        } else {
            baoming_iv.setImageResource(R.drawable.baoming);
            helper.setTextColor(R.id.baoming_tv,mContext.getResources().getColor(R.color.text_color));
        }

        // The sign-up area is visible only for posts of type 1.
        if (item.getType() == 1) {
            //报名中
            helper.setVisible(R.id.woyao_baomin_ll,true);
        }else {
            helper.setVisible(R.id.woyao_baomin_ll,false);
        }

        helper.setText(R.id.dianzan_tv,mContext.getResources().getString(R.string.zan)+"("+item.getPraise_count()+")");

        // Always uses the woyaobaoming label with the join count, whoever wrote the post.
        helper.setText(R.id.baoming_tv,mContext.getResources().getString(R.string.woyaobaoming)+"("+item.getJoin_count()+")");
        // Clicks forward the row's bean through the listener read at tap time.
        helper.getView(R.id.dianzan_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                    mDynamicOnListener.dianzan_ll(item);
                }
            }
        });

        helper.getView(R.id.time_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                    mDynamicOnListener.time_tv(item,v);
                }
            }
        });

        helper.getView(R.id.pinglun_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                    mDynamicOnListener.pinglun_ll(item);
                }
            }
        });
        helper.getView(R.id.woyao_baomin_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                    // Forwarded for any viewer, with no check against the post's author.
                    mDynamicOnListener.woyao_baomin_ll(item);
                }

            }
        });
        helper.getView(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                    mDynamicOnListener.banner_image(item);
                }
            }
        });

        helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.fabuyu) + ":" + item.getCreate_time());
        helper.setText(R.id.xiaoxi_tv, item.getDesc());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // The inner grid has nested scrolling off and gets a new three-column manager and adapter
        // on each bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // getImages() must not be null. Any empty part, such as from "" or "a,,b", hides the grid,
        // while trailing commas are dropped by split and do not.
        List<String> strings = Arrays.asList(item.getImages().split(","));

        if (strings.contains("")) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, strings) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView banner_image = helper.getView(R.id.banner_image);
                GlideUtils.with(mContext).load(item).into(banner_image);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        // helper is the inner cell holder, so the pager opens on the tapped image
                        // within the full list.
                        ImagePagerActivity.startImagePagerActivity(mContext, strings, helper.getAdapterPosition(), imageSize);

                    }
                });
            }
        });
    }

}
