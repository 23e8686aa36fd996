/*
 * Binds one dating post per list row: poster name, avatar and VIP badge, the date, expectation and
 * description sections, like, comment and join counters with their icon states, a 3-column image
 * grid, a 7-column grid of likers' avatars and a comment list. Taps on like, time, comment, join
 * and avatar go to the DynamicOnListener passed to setDynamicOnListener, and each of these
 * handlers does nothing while that listener is null. A row tap, and the join tap on the user's own
 * post, open DatingDetailActivity directly. A comment tap either shows a CommentDialog or posts an
 * EventCenter with code 15 on EventBus.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.view.activity.rose.DatingDetailActivity;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.wight.CommentDialog;
import com.android.huiyuan.wight.CommentListView;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class MyDynamicAdapter extends BaseQuickAdapter<DatingListBean.DataBean, BaseViewHolder> {
    /**
     * Used for resources and Glide, and cast to Activity when launching screens through Router, so
     * the adapter must be built with an Activity.
     */
    private final Context mContext;
    /**
     * Stays null until setDynamicOnListener is called; the click handlers read it when the tap
     * happens, not when the row is bound.
     */
    private DynamicOnListener mDynamicOnListener;

    /**
     * Can be set after rows are bound, because the handlers look up this field when clicked.
     */
    public void setDynamicOnListener(DynamicOnListener dynamicOnListener) {
        mDynamicOnListener = dynamicOnListener;
    }

    /**
     * The layout passed in must contain every view id that convert looks up, including the nested
     * recyclerView, recyclerView5 and commentList.
     */
    public MyDynamicAdapter(Context context, int layoutResId, List<DatingListBean.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DatingListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.shijian_zuoshi_tv, item.getDating_type_name());
        // The date and type section appears only when the type name is non-empty; the date and
        // expectation rows below follow the same rule for their own fields.
        if (EmptyUtils.isNotEmpty(item.getDating_type_name())) {
            helper.setVisible(R.id.shijiana_ll, true);
        } else {
            helper.setVisible(R.id.shijiana_ll, false);
        }

        if (EmptyUtils.isNotEmpty(item.getDating_date())) {
            helper.setVisible(R.id.shijian_ll, true);
        } else {
            helper.setVisible(R.id.shijian_ll, false);
        }
        if (EmptyUtils.isNotEmpty(item.getExpect())) {
            helper.setVisible(R.id.yuehuiqiwang_ll, true);
        } else {
            helper.setVisible(R.id.yuehuiqiwang_ll, false);
        }
        // Joins date, date section and city with commas into one line, e.g. the three values a, b,
        // c become "a,b,c".
        helper.setText(R.id.shijian_tv, item.getDating_date() + "," + item.getDate_section() + "," + item.getCity());
        helper.setText(R.id.yuehuiqiwang_tv, item.getExpect());
        //Glide图片加载头像
        RoundRectImageView banner_image = helper.getView(R.id.banner_image);
        GlideUtils.with(mContext).load(item.getHeader_pic()).into(banner_image);

        // Unlike the checks above, this one is written inverted: an empty description hides the
        // message block.
        if (EmptyUtils.isEmpty(item.getDesc())) {
            helper.setVisible(R.id.xiaoxi_ll, false);
        } else {
            helper.setVisible(R.id.xiaoxi_ll, true);
        }
        // The badge is shown only when is_vip is exactly 1; any other value hides it.
        if (item.getIs_vip() == 1) {
            helper.setVisible(R.id.tv_vip, true);
        } else {
            helper.setVisible(R.id.tv_vip, false);
        }
        //禁止评论
        if (item.getProhibit_comments() == 1) {
            // The is_comment block below, which runs later, keeps this color for such posts.
            helper.setTextColor(R.id.pinglun_tv, mContext.getResources().getColor(R.color.text_color_2));
            helper.setText(R.id.pinglun_tv, mContext.getResources().getString(R.string.jinzhipinglun));
        } else {
            // Non-prohibited posts show the comment label followed by the count in brackets, e.g.
            // a count of 3 gives label + "(3)".
            helper.setText(R.id.pinglun_tv, mContext.getResources().getString(R.string.pinlun) +
                    "(" + item.getComment_count() + ")");
            helper.setTextColor(R.id.pinglun_tv, mContext.getResources().getColor(R.color.text_color));
        }
        ImageView favorite_iv = helper.getView(R.id.dianzan_iv);
        ImageView pinlun_iv = helper.getView(R.id.pinlun_iv);
        ImageView baoming_iv = helper.getView(R.id.baoming_iv);
        //是否点赞
        if (item.getIs_praise() == 1) {
            // When is_praise is 1 the filled icon and main color are used, otherwise the plain
            // icon and default text color.
            favorite_iv.setImageResource(R.drawable.dianzan_xuanzhong);
            helper.setTextColor(R.id.dianzan_tv, mContext.getResources().getColor(R.color.main_color));
        } else {
            favorite_iv.setImageResource(R.drawable.dianzan);
            helper.setTextColor(R.id.dianzan_tv, mContext.getResources().getColor(R.color.text_color));
        }

        //是否评价
        if (item.getIs_comment() == 1) {
            // The comment icon follows is_comment, but the label color still yields to the
            // prohibited color when comments are disabled.
            pinlun_iv.setImageResource(R.drawable.pingjia_xuanzhong);
            helper.setTextColor(R.id.pinglun_tv, mContext.getResources().getColor(
                    item.getProhibit_comments() == 1 ? R.color.text_color_2 : R.color.main_color));
        } else {
            pinlun_iv.setImageResource(R.drawable.pingjia);
            helper.setTextColor(R.id.pinglun_tv, mContext.getResources().getColor(
                    item.getProhibit_comments() == 1 ? R.color.text_color_2 : R.color.text_color));
        }

        //是否报名
        if (item.getIs_join() == 1) {
            helper.setTextColor(R.id.baoming_tv, mContext.getResources().getColor(R.color.main_color));
            baoming_iv.setImageResource(R.drawable.baoming_xuanzhong);
        } else {
            baoming_iv.setImageResource(R.drawable.baoming);
            helper.setTextColor(R.id.baoming_tv, mContext.getResources().getColor(R.color.text_color));
        }
        // The join section appears only for posts whose type is 1.
        if (item.getType() == 1) {
            helper.setVisible(R.id.woyao_baomin_ll, true);
        } else {
            helper.setVisible(R.id.woyao_baomin_ll, false);
        }
        //点赞
        helper.setText(R.id.dianzan_tv, mContext.getResources().getString(R.string.zan) + "(" + item.getPraise_count() + ")");
        // The signed-in user's id from UserInfoUtils is compared with the poster's id: the owner
        // sees the "view sign-ups" label and everyone else the "sign up" label, both with the join
        // count.
        if (item.getUser_id() == UserInfoUtils.getUserInfo().getUser_id()) {
            helper.setText(R.id.baoming_tv, mContext.getResources().getString(R.string.chakanbaomin)+ "(" + item.getJoin_count() + ")");
        } else {
            helper.setText(R.id.baoming_tv, mContext.getResources().getString(R.string.woyaobaoming) + "(" + item.getJoin_count() + ")");
        }
        // New listeners are created on every bind so that each one captures the post currently
        // bound to this row.
        helper.getView(R.id.dianzan_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mDynamicOnListener)) {
                    mDynamicOnListener.dianzan_ll(item);
                }
            }
        });
        // A row tap opens the detail screen with the post id whether or not a listener is set.
        helper.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Router.newIntent((Activity) mContext)
                            .putInt("id", item.getId())
                            .to(DatingDetailActivity.class)
                            .launch();

            }

        });
        helper.getView(R.id.time_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mDynamicOnListener)) {
                    mDynamicOnListener.time_tv(item,v);
                }
            }

        });
        helper.getView(R.id.pinglun_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mDynamicOnListener)) {
                    mDynamicOnListener.pinglun_ll(item);
                }
            }

        });
        // Both branches run only while a listener is set: the poster's own tap opens the detail
        // screen, and any other user's tap is passed to the listener.
        helper.getView(R.id.woyao_baomin_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mDynamicOnListener)) {
                    if(item.getUser_id()==UserInfoUtils.getUserInfo().getUser_id()){
                        Router.newIntent((Activity) mContext)
                                .putInt("id", item.getId())
                                .to(DatingDetailActivity.class)
                                .launch();
                    }else {
                        mDynamicOnListener.woyao_baomin_ll(item);
                    }
                }
            }

        });

        helper.getView(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mDynamicOnListener)) {
                    mDynamicOnListener.banner_image(item);
                }
            }

        });
        // Shows the "published at" label, a colon, then the raw create_time value.
        helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.fabuyu) + ":" + item.getCreate_time());
        helper.setText(R.id.xiaoxi_tv, item.getDesc());
        //GridLayoutManager recyclerView里面套用recyclerView;
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Turning off nested scrolling keeps the inner grid from scrolling on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);

        //数据处理
        final List<String> strings = Arrays.asList(item.getImages().split(","));
        if (strings.contains("")) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A fresh inner adapter is built per bind; each cell loads its URL, and a tap opens the
        // image pager on the same list.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, strings) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.banner_image);
                GlideUtils.with(mContext).load(item).into(imageView);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped cell's measured size is passed to the pager along with the
                        // URLs.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        // Here helper is the inner cell holder, so its adapter position is the
                        // index of the tapped image in strings.
                        ImagePagerActivity.startImagePagerActivity(mContext, strings, helper.getAdapterPosition(), imageSize);
                    }
                });
            }
        };


        recyclerView.setAdapter(baseQuickAdapter);


        CommentListView commentList = helper.getView(R.id.commentList);
        // The whole comments-and-likes block is hidden only when both lists are empty; otherwise
        // each half is shown or hidden separately below.
        if (EmptyUtils.isEmpty(item.getComments()) && EmptyUtils.isEmpty(item.getPraises())) {
            helper.setVisible(R.id.constraintLayout_1, false);
        } else {
            helper.setVisible(R.id.constraintLayout_1, true);
            if (EmptyUtils.isEmpty(item.getComments())) {
                helper.setVisible(R.id.imageView4, false);
                helper.setVisible(R.id.commentList, false);
            } else {
                helper.setVisible(R.id.imageView4, true);
                helper.setVisible(R.id.commentList, true);
                //评论回复
                commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes item.getComments(), the same list given to
                        // commentList.setDatas at the end of convert.
                        CommentItem commentItem = item.getComments().get(position);
                        // own comment or a reply to the current user opens the dialog, otherwise reply to it
                        if (UserInfoUtils.getUserInfo().getUser_id() == item.getComments().get(position).getUser().member_id) {
                            new CommentDialog(mContext, commentItem).show();
                        } else if (EmptyUtils.isNotEmpty(item.getComments().get(position).getUser_replyUser()) &&
                                UserInfoUtils.getUserInfo().getUser_id() == item.getComments().get(position).getUser_replyUser().member_id) {
                            new CommentDialog(mContext, commentItem).show();
                        } else {
                            // The chosen comment and its index are stored on the post before it is
                            // sent as the payload of event code 15, so subscribers can read which
                            // comment to reply to.
                            item.setCurrentComment(commentItem);
                            item.setPosition(position);
                            EventBus.getDefault().post(new EventCenter<>(15, item));
                        }

                    }
                });
            }
            if (EmptyUtils.isEmpty(item.getPraises())) {
                helper.setVisible(R.id.imageView3, false);
                helper.setVisible(R.id.recyclerView5, false);
            } else {
                helper.setVisible(R.id.imageView3, true);
                helper.setVisible(R.id.recyclerView5, true);

            }
        }

        //GridLayoutManager recyclerView里面套用recyclerView;
        GridLayoutManager layoutManager5 = new GridLayoutManager(mContext, 7);
        // The likers' avatars are laid out seven per row.
        RecyclerView recyclerView5 = helper.getView(R.id.recyclerView5);
        recyclerView5.setNestedScrollingEnabled(false);
        recyclerView5.setLayoutManager(layoutManager5);
        // The data is the post's praise list, so this grid shows one cell per liker.
        BaseQuickAdapter baseQuickAdapter1 = new BaseQuickAdapter<DatingListBean.DataBean.PraiseUser, BaseViewHolder>(R.layout.item_presonal_image_layout, item.getPraises()) {


            @Override
            protected void convert(BaseViewHolder holder, DatingListBean.DataBean.PraiseUser user) {
                ImageView iv_upload = holder.getView(R.id.iv_upload);
                // The default avatar is used both while loading and on error, and every image is
                // cropped to a circle.
                GlideUtils.with()
                        .error(R.drawable.morentouxiang)
                        .placeholder(R.drawable.morentouxiang)
                        .load(user.getHeader_pic())
                        .transform(GlideUtils.getCircleTransformation())
                        .into(iv_upload);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a liker's avatar opens that user's profile, passing their user
                        // id as "id".
                        Router.newIntent((Activity) mContext)
                                .to(FriendDetailActivity.class)
                                //传递用户id
                                .putInt("id", user.getUser_id())
                                .launch();
                    }
                });
            }
        };
        recyclerView5.setAdapter(baseQuickAdapter1);

        // The comments are set on every bind, even when the list is hidden, so a recycled row
        // never keeps the previous post's comments.
        commentList.setDatas(item.getComments());
    }
}
