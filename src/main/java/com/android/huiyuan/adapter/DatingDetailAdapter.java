/*
 * Renders a dating post's detail screen in one RecyclerView with two kinds of row. The head row
 * shows the post carried by its item's getDataBean(): text sections, praise, comment and join
 * counters, an image grid, praiser avatars and the comment list. Each join row shows one
 * participant's avatar, joined image and chat and report links, read from the JoinUser itself.
 * convert picks the branch from the view type that the constructor maps to a layout. Head-row
 * action taps go to the optional DynamicOnListener, while join-row taps start activities through
 * Router with the context cast to Activity.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.view.activity.rose.RePortActivity;
import com.android.huiyuan.wight.CommentListView;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Both kinds of row are held as JoinUser items, and each item's view type decides which layout and
 * which branch of convert it gets.
 */
public class DatingDetailAdapter extends BaseMultiItemQuickAdapter<DatingListBean.DataBean.JoinUser, BaseViewHolder> {

    /**
     * View type for the post header row, bound from the wrapped DataBean and inflated from
     * item_dating_detail_layout.
     */
    public static final int ITEM_TYPE_HEAD = 1;
    /**
     * View type for a single join entry, bound from the JoinUser's own fields and inflated from
     * item_dating_detail_join_layout.
     */
    public static final int ITEM_TYPE_JOIN_ONE = 2;
    /**
     * Used for resources, Glide loads and Router launches, where it is cast to Activity, so
     * join-row and praiser-avatar taps need an Activity context.
     */
    private final Context mContext;
    /**
     * Stays null until set; every head-row click checks it before forwarding, so taps do nothing
     * while it is unset.
     */
    private DynamicOnListener mDynamicOnListener;

    /**
     * Click handlers read the field when tapped, not when bound, so a listener set after rows are
     * shown still receives their clicks.
     */
    public void setDynamicOnListener(DynamicOnListener DynamicOnListener) {
        this.mDynamicOnListener = DynamicOnListener;
    }
    /**
     * Starts with an empty list, so rows appear only once data is supplied through the base
     * adapter.
     */
    public DatingDetailAdapter(Context context) {
        super(new ArrayList<>());
        mContext = context;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_dating_detail_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_dating_detail_join_layout);

    }

    /**
     * Runs on every bind of a recycled holder, so each branch resets every visibility, colour and
     * listener it uses rather than relying on earlier state.
     */
    @Override
    protected void convert(BaseViewHolder helper, DatingListBean.DataBean.JoinUser item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                // The sections below are each hidden when their source field is empty, and their
                // text is still set even while hidden.
                helper.setText(R.id.tv_name, item.getDataBean().getNick_name());
                helper.setText(R.id.shijian_zuoshi_tv,item.getDataBean().getDating_type_name());
                if (EmptyUtils.isNotEmpty(item.getDataBean().getDating_type_name())){
                    helper.setVisible(R.id.shijiana_ll,true);
                }else {
                    helper.setVisible(R.id.shijiana_ll,false);
                }
                if (EmptyUtils.isNotEmpty(item.getDataBean().getDating_date())){
                    helper.setVisible(R.id.shijian_ll,true);
                }else {
                    helper.setVisible(R.id.shijian_ll,false);
                }
                if (EmptyUtils.isNotEmpty(item.getDataBean().getExpect())) {
                    helper.setVisible(R.id.yuehuiqiwang_ll,true);
                }else {
                    helper.setVisible(R.id.yuehuiqiwang_ll,false);
                }
                // Joins three fields with commas, so date "D", section "S" and city "C" give
                // "D,S,C"; a null part prints as "null".
                helper.setText(R.id.shijian_tv,item.getDataBean().getDating_date()+","+item.getDataBean().getDate_section()+","+item.getDataBean().getCity());
                helper.setText(R.id.yuehuiqiwang_tv,item.getDataBean().getExpect());
                RoundRectImageView banner_image = helper.getView(R.id.banner_image);
                GlideUtils.with(mContext).load(item.getDataBean().getHeader_pic()).into(banner_image);

                // The description row is shown only when desc is non-empty; its text is set
                // further down.
                if (EmptyUtils.isEmpty(item.getDataBean().getDesc())){
                    helper.setVisible(R.id.xiaoxi_ll,false);
                }else {
                    helper.setVisible(R.id.xiaoxi_ll,true);
                }
                //🈲止评论

                if (item.getDataBean().getProhibit_comments()==1){
                    //禁止评论
                    helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(R.color.text_color_2));
                    // Comment-prohibited posts get the jinzhipinglun label with no count and the
                    // text_color_2 colour.
                    helper.setText(R.id.pinglun_tv,mContext.getResources().getString(R.string.jinzhipinglun));
                }else {
                    // 可以评论
                    helper.setText(R.id.pinglun_tv,mContext.getResources().getString(R.string.pinlun)+"("+item.getDataBean().getComment_count()+")");
                    helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(R.color.text_color));
                }




                ImageView dianzan_iv = helper.getView(R.id.dianzan_iv);
                ImageView pinlun_iv = helper.getView(R.id.pinlun_iv);
                ImageView baoming_iv = helper.getView(R.id.baoming_iv);

                // Praise state 1 selects the highlighted icon and main_color; any other value uses
                // the plain icon and text_color.
                if (item.getDataBean().getIs_praise() == 1) {
                    dianzan_iv.setImageResource(R.drawable.dianzan_xuanzhong);
                    helper.setTextColor(R.id.dianzan_tv,mContext.getResources().getColor(R.color.main_color));
                } else {
                    dianzan_iv.setImageResource(R.drawable.dianzan);
                    helper.setTextColor(R.id.dianzan_tv,mContext.getResources().getColor(R.color.text_color));
                }

                // This runs after the prohibit_comments branch and replaces the pinglun_tv colour
                // chosen there only when comments are allowed; only that branch's text is kept.
                if (item.getDataBean().getIs_comment() == 1) {
                    // The icon follows is_comment whatever the prohibit flag is; only the label
                    // colour is guarded below.
                    pinlun_iv.setImageResource(R.drawable.pingjia_xuanzhong);
                    if (item.getDataBean().getProhibit_comments() != 1) {
                        helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(R.color.main_color));
                    }
                } else {
                    pinlun_iv.setImageResource(R.drawable.pingjia);
                    if (item.getDataBean().getProhibit_comments() != 1) {
                        helper.setTextColor(R.id.pinglun_tv,mContext.getResources().getColor(R.color.text_color));
                    }
                }


                // Join state 1 highlights the sign-up icon and label in the same way as the praise
                // state.
                if (item.getDataBean().getIs_join() == 1) {
                    helper.setTextColor(R.id.baoming_tv,mContext.getResources().getColor(R.color.main_color));
                    baoming_iv.setImageResource(R.drawable.baoming_xuanzhong);
                } else {
                    baoming_iv.setImageResource(R.drawable.baoming);
                    helper.setTextColor(R.id.baoming_tv,mContext.getResources().getColor(R.color.text_color));
                }

                // The sign-up area is visible only for type 1, and any other type hides it.
                if (item.getDataBean().getType() == 1) {
                    //报名中
                    helper.setVisible(R.id.woyao_baomin_ll,true);
                }else {
                    helper.setVisible(R.id.woyao_baomin_ll,false);
                }

                // The praise label combines the zan string with the count, for example a count of
                // 3 gives zan followed by "(3)".
                helper.setText(R.id.dianzan_tv,mContext.getResources().getString(R.string.zan)+"("+item.getDataBean().getPraise_count()+")");
                // The post's author gets the chakanbaomin label and any other viewer gets
                // woyaobaoming, each followed by the join count in parentheses.
                if (item.getDataBean().getUser_id() == UserInfoUtils.getUserInfo().getUser_id()) {
                    helper.setText(R.id.baoming_tv, mContext.getResources().getString(R.string.chakanbaomin) + "(" + item.getDataBean().getJoin_count() + ")");
                } else {
                    helper.setText(R.id.baoming_tv, mContext.getResources().getString(R.string.woyaobaoming) + "(" + item.getDataBean().getJoin_count() + ")");
                }

                // Listeners are reattached on each bind so a recycled view forwards the bean of
                // the post it now shows.
                helper.getView(R.id.dianzan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                            mDynamicOnListener.dianzan_ll(item.getDataBean());
                        }
                    }
                });
                helper.getView(R.id.time_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                            // time_tv also hands over the tapped view, so the listener can anchor
                            // UI to it.
                            mDynamicOnListener.time_tv(item.getDataBean(),v);
                        }
                    }
                });
                helper.getView(R.id.pinglun_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                            mDynamicOnListener.pinglun_ll(item.getDataBean());
                        }
                    }
                });
                // The sign-up tap is forwarded only when the current user is not the post's
                // author, checked again at tap time.
                helper.getView(R.id.woyao_baomin_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                            if (item.getDataBean().getUser_id()!=UserInfoUtils.getUserInfo().getUser_id()){
                                mDynamicOnListener.woyao_baomin_ll(item.getDataBean());
                            }
                        }

                    }
                });
                helper.getView(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(EmptyUtils.isNotEmpty(mDynamicOnListener)){
                            mDynamicOnListener.banner_image(item.getDataBean());
                        }
                    }
                });

                // Publish time is shown as the fabuyu string, a colon and create_time as given.
                helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.fabuyu) + ":" + item.getDataBean().getCreate_time());
                helper.setText(R.id.xiaoxi_tv, item.getDataBean().getDesc());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // Nested scrolling is off so the inner grid does not scroll on its own inside the
                // outer list.
                recyclerView.setNestedScrollingEnabled(false);
                // A new three-column layout manager and a new adapter are made on each bind.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

                // getImages() must not be null here. "" splits to [""], which hides the grid, and
                // "a,,b" gives an empty middle entry that also hides it. "a,b," loses its trailing
                // empty part and shows two images.
                List<String> strings = Arrays.asList(item.getDataBean().getImages().split(","));

                if (strings.contains("")) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Loads each URL into a cell, and a tap opens ImagePagerActivity over the whole
                // list at the tapped index.
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, strings) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item1) {
                        ImageView banner_image = helper.getView(R.id.banner_image);
                        GlideUtils.with(mContext).load(item1).into(banner_image);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                // Here helper is the inner cell holder, and its adapter position
                                // is read when tapped so it matches the current cell.
                                ImagePagerActivity.startImagePagerActivity(mContext, strings, helper.getAdapterPosition(), imageSize);

                            }
                        });
                    }
                });

                // The comments and praises block is hidden only when both lists are empty;
                // otherwise each part is shown or hidden on its own.
                if (EmptyUtils.isEmpty(item.getDataBean().getComments()) && EmptyUtils.isEmpty(item.getDataBean().getPraises())) {
                    helper.setVisible(R.id.constraintLayout_1, false);
                } else {
                    helper.setVisible(R.id.constraintLayout_1, true);

                    if (EmptyUtils.isEmpty(item.getDataBean().getComments())) {
                        helper.setVisible(R.id.imageView4, false);
                        helper.setVisible(R.id.commentList, false);

                    } else {
                        helper.setVisible(R.id.imageView4, true);
                        helper.setVisible(R.id.commentList, true);
                    }

                    if (EmptyUtils.isEmpty(item.getDataBean().getPraises())) {
                        helper.setVisible(R.id.imageView3, false);
                        helper.setVisible(R.id.recyclerView5, false);
                    } else {
                        helper.setVisible(R.id.imageView3, true);
                        helper.setVisible(R.id.recyclerView5, true);
                    }


                }


                // Praiser avatars are laid out seven per row.
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 7);

                RecyclerView recyclerView5 = helper.getView(R.id.recyclerView5);
                recyclerView5.setNestedScrollingEnabled(false);
                recyclerView5.setLayoutManager(mGridLayoutManager);
                // The praise list is passed directly, and the adapter is set even when that list
                // is empty or its section is hidden.
                recyclerView5.setAdapter(new BaseQuickAdapter<DatingListBean.DataBean.PraiseUser, BaseViewHolder>(R.layout.item_presonal_image_layout, item.getDataBean().getPraises()) {
                    @Override
                    protected void convert(BaseViewHolder helper3, DatingListBean.DataBean.PraiseUser item3) {
                        ImageView iv_upload = helper3.getView(R.id.iv_upload);

                        // Each avatar is cropped to a circle, with the morentouxiang drawable
                        // shown while loading and on error.
                        GlideUtils.with()
                                .error(R.drawable.morentouxiang)
                                .placeholder(R.drawable.morentouxiang)
                                .load(item3.getHeader_pic())
                                .transform(GlideUtils.getCircleTransformation())
                                .into(iv_upload);
                        helper3.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the praiser's profile with the user id under the "id"
                                // extra.
                                Router.newIntent((Activity) mContext).to(FriendDetailActivity.class)
                                        .putInt("id", item3.getUser_id())
                                        .launch();

                            }
                        });
                    }
                });
                CommentListView commentList = helper.getView(R.id.commentList);
                // The comment view receives the post's comment list, whose visibility was set in
                // the block above.
                commentList.setDatas(item.getDataBean().getComments());

                break;
            // Join rows read avatar, name, time and image from the JoinUser itself rather than
            // from getDataBean().
            case ITEM_TYPE_JOIN_ONE:
                ImageView head_iv = helper.getView(R.id.imageView5);
                GlideUtils.with(mContext).load(item.getHeader_pic()).into(head_iv);
                // The name is followed by three spaces and the canjialebaomin string, and the
                // chained setText fills the time below it.
                helper.setText(R.id.textView48, item.getName()+"   "+mContext.getString(R.string.canjialebaomin))
                        .setText(R.id.textView49,item.getCreate_time());
                ImageView banner_draw_image_dt = helper.getView(R.id.imageView6);
                GlideUtils.with(mContext).load(item.getJoin_image()).into(banner_draw_image_dt);

                // Tapping the avatar opens this participant's profile with the user id under the
                // "id" extra.
                head_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.newIntent((Activity) mContext).to(FriendDetailActivity.class)
                                .putInt("id", item.getUser_id())
                                .launch();
                    }
                });
                banner_draw_image_dt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The pager gets a one-item list, so index 0 is always the joined image.
                        List<String> list=new ArrayList<String>(); list.add(item.getJoin_image());
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(mContext, list, 0, imageSize);
                    }
                });

                //聊天  举报

                helper.getView(R.id.textView51).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chat screen receives the participant's user id as a String under
                        // "member_id".
                        Router.newIntent((Activity) mContext).to(ChatActivity.class)
                                .putString("member_id", String.valueOf(item.getUser_id()))
                                .launch();
                    }
                });
                helper.getView(R.id.textView52).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The report screen is opened with no extras, so it does not receive which
                        // user was tapped.
                        Router.newIntent((Activity) mContext).to(RePortActivity.class)
                                .launch();
                    }
                });
                break;
        }

    }


}
