/*
 * Binds a detail screen for one post as a list with two row types: a header row showing the
 * author, text, video thumbnail, a 3-column image grid, like and comment state, and a row holding
 * a nested list of comments. Every tap on either row type goes to one MyOnItemClickListener as the
 * tapped view plus a position (the author-avatar tap in comments sends a user id instead), so the
 * host tells actions apart by view id. The `type` field and the listener are read when a row is
 * bound or tapped, so they should be set before binding, or the rows rebound after changing them.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.CommentListBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.wight.ExpandTextView;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

/**
 * 汇友动态列表适配器
 */
public class DynamicDetailAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {
    /**
     * The single receiver for every tap in both row types and in the nested comment list. While it
     * is null, each handler's non-empty check makes taps do nothing.
     */
    private MyOnItemClickListener mMyOnItemClickListener;
    /**
     * convert switches on getItemViewType, so these two values pick both the layout registered in
     * the constructor and the branch that fills it.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;
    /**
     * Read only inside the header branch: 0 hides the follow button textView133, and any other
     * value shows it. Changing it needs a rebind to show.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener MyOnItemClickListener) {
        mMyOnItemClickListener = MyOnItemClickListener;
    }

    /**
     * The Activity argument is not kept; the bind code uses the inherited mContext instead.
     */
    public DynamicDetailAdapter(List<TestBean> data, Activity context) {
        super(data);
        addItemType(ITEM_TYPE_HEAD, R.layout.item_huiyuan_dynamic_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_my_recyclerview_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        // The header branch assumes item.getDynamicBean() is non-null, and the comment branch
        // reads item.getCommentListBean().
        int i = helper.getItemViewType();
        switch (i) {
            case ITEM_TYPE_HEAD:
                RecyclerView hoverRccyclerview =helper.getView(R.id.recyclerView3);
                ImageView imageView=helper.getView(R.id.roundRectImageView12);
                ExpandTextView textView1=helper.getView(R.id.textView134);
                textView1.setText(item.getDynamicBean().getContent());
                GlideUtils.with().load(item.getDynamicBean().getAvatar()).into(imageView);
                // textView132 joins four profile fields with " | ", e.g. "A | 25 | B | C".
                // textView137 adds the distance only when place is non-empty, so createtime "T"
                // with distance 120 gives "T · 距你120m", and with an empty place gives "T · ".
                helper.setText(R.id.textView131, item.getDynamicBean().getNickname())
                        .setText(R.id.textView132, item.getDynamicBean().getWorkcity() + " | " + item.getDynamicBean().getAge() + " | " + item.getDynamicBean().getEducation() + " | " + item.getDynamicBean().getHometowncity()+"")
                        .setText(R.id.textView135, item.getDynamicBean().getPlace())
                        .setText(R.id.textView136, item.getDynamicBean().getAddress())
                        .setText(R.id.textView137, item.getDynamicBean().getCreatetime() + " · " + (EmptyUtils.isEmpty(item.getDynamicBean().getPlace()) == true ? "" : ("距你" + item.getDynamicBean().getDistance() + "m")))
                        .setText(R.id.textView138, item.getDynamicBean().getAdmire() + "")
                        .setText(R.id.textView139, item.getDynamicBean().getComment() + "");

                /**圆角图片*/
                RoundRectImageView mKjTimeHommeIvRound = helper.getView(R.id.imageView);
                /**显示视频*/
                if (EmptyUtils.isNotEmpty(item.getDynamicBean().getVedio())) {
                    // The video URL is loaded through Glide as a still thumbnail, downsampled to
                    // 500x500. The thumbnail and the play icon paly_iv are always shown or hidden
                    // together.
                    GlideUtils.with().load(item.getDynamicBean().getVedio()).override(500, 500).into(mKjTimeHommeIvRound);
                    helper.setVisible(R.id.imageView, true);
                    helper.setVisible(R.id.paly_iv, true);
                } else {
                    // Both branches set visibility because holders are recycled; without this a
                    // post with no video could show the previous row's thumbnail.
                    helper.setVisible(R.id.imageView, false);
                    helper.setVisible(R.id.paly_iv, false);
                }
                // Each handler reads getAdapterPosition at tap time, so it reports the row's
                // current position, which is RecyclerView.NO_POSITION (-1) if the row has just
                // been removed.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView27, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.textView256, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.textView135, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.textView136, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.paly_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                // is_admire == 1 gives the selected like icon and main_color count; any other
                // value gives the unselected icon in gray. Both branches are set so recycled rows
                // never keep the old state.
                if (item.getDynamicBean().getIs_admire() == 1) {
                    helper.setImageResource(R.id.imageView28, R.drawable.dianzan_dian);
                    helper.setTextColor(R.id.textView138, mContext.getResources().getColor(R.color.main_color));
                } else {
                    helper.setImageResource(R.id.imageView28, R.drawable.dianzan_weixuanzhong);
                    helper.setTextColor(R.id.textView138, mContext.getResources().getColor(R.color.colorGray));
                }if (item.getDynamicBean().getIs_comment() == 1) {
                    helper.setImageResource(R.id.imageView29, R.drawable.pinlun_pin);
                    helper.setTextColor(R.id.textView139, mContext.getResources().getColor(R.color.main_color));
                } else {
                    helper.setImageResource(R.id.imageView29, R.drawable.pinglun_weixuanzhong);
                    helper.setTextColor(R.id.textView139, mContext.getResources().getColor(R.color.colorGray));
                }
                /**是否关注*/
                if (item.getDynamicBean().getIs_attention() == 1) {
                    helper.setText(R.id.textView133, R.string.foused);
                } else {
                    helper.setText(R.id.textView133, R.string.fouse);
                }
                /**是否验证*/
                if (item.getDynamicBean().getVerification() == 1) {
                    helper.setVisible(R.id.imageView24, true);
                    helper.setVisible(R.id.imageView26, true);
                } else {
                    helper.setVisible(R.id.imageView24, false);
                    helper.setVisible(R.id.imageView26, false);
                }
                if (type == 0) {
                    helper.setVisible(R.id.textView133, false);
                } else {
                    helper.setVisible(R.id.textView133, true);
                }
                // The location row (textView135, textView136, imageView27) appears only when place
                // and address are both non-empty. Either one missing hides all three.
                if (EmptyUtils.isEmpty(item.getDynamicBean().getPlace()) || EmptyUtils.isEmpty(item.getDynamicBean().getAddress())) {
                    helper.setVisible(R.id.textView135, false);
                    helper.setVisible(R.id.textView136, false);
                    helper.setVisible(R.id.imageView27, false);
                } else {
                    helper.setVisible(R.id.imageView27, true);
                    helper.setVisible(R.id.textView136, true);
                    helper.setVisible(R.id.textView135, true);
                }
                helper.setOnClickListener(R.id.imageView28, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView29, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.textView133, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                            mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                        }
                    }
                });
                // Nested scrolling is turned off so the outer list handles scrolling. A new grid
                // layout and image adapter are created on every bind of the header.
                hoverRccyclerview.setNestedScrollingEnabled(false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                hoverRccyclerview.setLayoutManager(gridLayoutManager);
                // The inner adapter's data is the post's image URL list. One cell per URL, three
                // per row, e.g. 5 images give rows of 3 and 2.
                hoverRccyclerview.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, item.getDynamicBean().getImage()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImageView mKjTimeHommeIv = helper.getView(R.id.banner_image);
                        GlideUtils.with(mContext).load(item).into(mKjTimeHommeIv);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tapped thumbnail's measured size, the whole URL list and the
                                // tapped index go to ImagePagerActivity. Inside this anonymous
                                // adapter getData() resolves to the inner adapter's image list.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(mContext, getData(), helper.getAdapterPosition(), imageSize);
                            }
                        });
                    }
                });
                // textView256 is shown only when the logged-in user's id equals the post's
                // user_id, compared with ==.
                if (UserInfoUtils.getUserInfo().getId()==item.getDynamicBean().getUser_id()) {
                    helper.setVisible(R.id.textView256, true);
                }else {
                    helper.setVisible(R.id.textView256, false);
                }

                break;
            case ITEM_TYPE_JOIN_ONE:
                // Comment rows: a vertical list rebuilt with a new adapter on each bind.
                RecyclerView commentList =helper.getView(R.id.recyclerView);
                commentList.setLayoutManager(new LinearLayoutManager(mContext));
                // When no comment bean is attached, null is passed as the inner adapter's data.
                commentList.setAdapter(new BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder>(R.layout.item_item_comment_layout, EmptyUtils.isNotEmpty(item.getCommentListBean())?item.getCommentListBean().getData():null) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommentListBean.DataBean item) {
                        RoundRectImageView imageView=helper.getView(R.id.imageView72);
                        GlideUtils.with().load(item.getUser_avatar()).into(imageView);
                        // A reply renders as username, the reply string in a colored font tag,
                        // passive name and colon, e.g. "A<reply>B:", through Html.fromHtml. A
                        // plain comment shows only the username.
                        if (item.isReply()) {
                            helper.setText(R.id.textView252,
                                    Html.fromHtml(item.getUsername()+"<font color=\"#f06b33\">"+ mContext.getString(R.string.reply)+"</font>"+item.getPassivename()+":"));
                        }else {
                            helper.setText(R.id.textView252, item.getUsername());
                        }
                        // createtime must be a decimal millisecond string. Long.parseLong throws
                        // NumberFormatException on null or non-numeric text, which would break
                        // this bind.
                        helper.setText(R.id.textView253, item.getContent())
                                .setText(R.id.textView254, DateUtil.getInterval(DateUtil.getDateTimeFromMillisecond(Long.parseLong(item.getCreatetime()))));
                        // textView255 is visible only on the logged-in user's own comments.
                        if (UserInfoUtils.getUserInfo().getId()==item.getUser_id()){
                            helper.setVisible(R.id.textView255, true);
                        }else {
                            helper.setVisible(R.id.textView255, false);
                        }

                        // Unlike every other handler, this sends the commenter's user_id as the
                        // second argument, not a position.
                        helper.setOnClickListener(R.id.imageView72, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mMyOnItemClickListener != null) {
                                    mMyOnItemClickListener.OnItemClick(view, item.getUser_id());
                                }
                            }
                        });
                        // Positions sent from the comment list count within that inner list, not
                        // the outer adapter. For the user's own comment, a row tap is reported
                        // with the textView255 view, so the host treats it like a tap on that
                        // button.
                        helper.setOnClickListener(R.id.constraintLayout8, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (UserInfoUtils.getUserInfo().getId()==item.getUser_id()){
                                    if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                                        mMyOnItemClickListener.OnItemClick(helper.getView(R.id.textView255), helper.getAdapterPosition());
                                    }
                                }else {
                                    if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                                        mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                                    }
                                }
                            }
                        });
                        // Sends the same view and position that a row tap on the user's own
                        // comment sends.
                        helper.setOnClickListener(R.id.textView255, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)){
                                    mMyOnItemClickListener.OnItemClick(view, helper.getAdapterPosition());
                                }

                            }
                        });

                    }
                });
                break;
        }

    }
}
