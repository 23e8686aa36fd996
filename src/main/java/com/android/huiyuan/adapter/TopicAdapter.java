/*
 * Binds a topic screen's list, where view type 0 is a header row (banner, title, join count,
 * description, follow button) and type 1 is a user post (avatar, text, optional video thumbnail,
 * image grid, like, comment, follow and delete controls). Header follow taps go to a
 * HuiyuanMyOnClickListener. Every tap inside a post row goes to one MyOnItemClickListener with the
 * tapped view and the row's adapter position, and the caller tells actions apart by view id. Image
 * grid taps open ImagePagerActivity directly. The header's banner view is kept in a field so
 * callers can reach it through getImageView after the header has been bound.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.wight.ExpandTextView;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.util.ScreenUtils;

import java.util.List;

public class TopicAdapter extends BaseMultiItemQuickAdapter<DynamicBean.DataBeanX.DataBean, BaseViewHolder> {
    private final Activity mActivity;
    /**
     * Assigned each time a header row is bound, so it stays null until the first header row has
     * been bound.
     */
    private ImageView mImageView;
    /**
     * The constructor maps the view types 0 (header) and 1 (post) to layouts, and convert switches
     * on the same two values.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = ITEM_TYPE_HEAD + 1;

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * Receives clicks on the header's follow label. The same instance is attached again on every
     * header bind, so it should be set before the header is shown.
     */
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    /**
     * One callback for every clickable part of a post row. Each click handler reads this field
     * when the click happens, not when the row is bound, so a listener set after binding still
     * receives clicks. When it is empty, clicks are ignored.
     */
    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Registers one layout per view type. The list passed in becomes the adapter's data, which the
     * post branch also reads by index.
     */
    public TopicAdapter(List<DynamicBean.DataBeanX.DataBean> data, Activity activity) {
        super(data);
        this.mActivity = activity;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_topic_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_huiyuan_dynamic_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicBean.DataBeanX.DataBean item) {
        // View types other than the two constants match no case, so those rows are left unbound.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                mImageView = helper.getView(R.id.imageView);
                // The join count is turned into a string and followed by the localized suffix. For
                // example, a count of 12 gives "12" followed by the joined text.
                helper.setText(R.id.textView298, item.getTopic_title())  //话题标题
                        .setText(R.id.textView299, String.valueOf(item.getCount()) + mContext.getString(R.string.joined)) //参加数
                        .setText(R.id.textView296, item.getContent());//内容
                // Only the value 1 shows the already-followed label. Any other value shows the
                // follow-topic prompt.
                if (item.getAttention() == 1) {//已关注
                    helper.setText(R.id.textView297, mContext.getString(R.string.foused));
                } else {
                    helper.setText(R.id.textView297, mContext.getString(R.string.fouse_topic));//话题
                }
                helper.setOnClickListener(R.id.textView297, mHuiyuanMyOnClickListener);
                // This is the same view already stored in mImageView, cast to RoundRectImageView
                // so the banner can be loaded into it.
                RoundRectImageView imageView2 = helper.getView(R.id.imageView);
                GlideUtils.with().load(item.getBanner_image()).into(imageView2);
                break;
            case ITEM_TYPE_JOIN_ONE:
/****************************************************************************************** 话题部分 ****************************************************************************************************/
                if (EmptyUtils.isNotEmpty(getData().get(0).getTopic_title())) {//判断是否有话题
                    // Takes the title from the first item in the list, not from this row's item,
                    // so every post row shows the same topic title. When that title is empty, the
                    // label is hidden.
                    helper.setText(R.id.textView300, getData().get(0).getTopic_title());//话题标题
                    helper.setVisible(R.id.textView300, true);
                } else {
                    helper.setVisible(R.id.textView300, false);
                }
/****************************************************************************************** 动态内容 ******************************************************************************************************/
                RoundRectImageView imageView = helper.getView(R.id.roundRectImageView12);
                ExpandTextView textView134 = helper.getView(R.id.textView134);
                textView134.setText(item.getContent());
                //加载头像
                GlideUtils.with().load(item.getAvatar()).into(imageView);
                helper.setText(R.id.textView131, item.getNickname())     //用户昵称
                        .setText(R.id.textView138, String.valueOf(item.getAdmire())) //点赞数量
                        .setText(R.id.textView139, String.valueOf(item.getComment()));//评论数量
                //加载视频文件  视频缩略图
                RoundRectImageView hy_imageView = helper.getView(R.id.imageView);
                // The thumbnail is loaded from the video URL itself, limited to a 260dp square. At
                // density 3 that is about 780 by 780 pixels.
                if (EmptyUtils.isNotEmpty(item.getVedio())) {
                    GlideUtils.with().load(item.getVedio()).override(ScreenUtils.dip2px(mContext, 260f),
                            ScreenUtils.dip2px(mContext, 260f))
                            .into(hy_imageView);
                    // The thumbnail and the play icon are always shown or hidden together, so a
                    // row never shows a play button without a thumbnail.
                    helper.setVisible(R.id.imageView, true);
                    helper.setVisible(R.id.paly_iv, true);
                } else {
                    helper.setVisible(R.id.imageView, false);
                    helper.setVisible(R.id.paly_iv, false);
                }

/****************************************************************************************** 设置监听事件 ******************************************************************************************************/
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView27, new View.OnClickListener() {//更多
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.paly_iv, new View.OnClickListener() {//播放按钮
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView, new View.OnClickListener() {//视频缩略图
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.roundRectImageView12, new View.OnClickListener() {//用户头像
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
/****************************************************************************************** 点赞 ******************************************************************************************************/

                if (item.getIs_admire() == 1) {
                    helper.setImageResource(R.id.imageView28, R.drawable.dianzan_dian);
                    helper.setTextColor(R.id.textView138, mContext.getResources().getColor(R.color.main_color));
                } else {
                    helper.setImageResource(R.id.imageView28, R.drawable.dianzan_weixuanzhong);
                    helper.setTextColor(R.id.textView138, mContext.getResources().getColor(R.color.colorGray));
                }
/****************************************************************************************** 评论 ******************************************************************************************************/

                if (item.getIs_comment() == 1) {
                    helper.setImageResource(R.id.imageView29, R.drawable.pinlun_pin);
                    helper.setTextColor(R.id.textView139, mContext.getResources().getColor(R.color.main_color));
                } else {
                    helper.setImageResource(R.id.imageView29, R.drawable.pinglun_weixuanzhong);
                    helper.setTextColor(R.id.textView139, mContext.getResources().getColor(R.color.colorGray));
                }
/****************************************************************************************** 关注 ******************************************************************************************************/

                if (item.getIs_attention() == 1) {
                    helper.setText(R.id.textView133, R.string.foused);
                } else {
                    helper.setText(R.id.textView133, R.string.fouse);
                }
/****************************************************************************************** 认证 ******************************************************************************************************/

                if (item.getVerification() == 1) {
                    helper.setVisible(R.id.imageView24, true);
                    helper.setVisible(R.id.imageView26, true);
                } else {
                    helper.setVisible(R.id.imageView24, false);
                    helper.setVisible(R.id.imageView26, false);
                }

/****************************************************************************************** 自己显示删除按钮 ******************************************************************************************************/
                if (item.getUser_id() == UserInfoUtils.getUserInfo().getId()) {
                    helper.setVisible(R.id.textView256, true);
                } else {
                    helper.setVisible(R.id.textView256, false);
                }
                // The click handler is attached even when the button is hidden, because a recycled
                // row may show the button on a later bind.
                helper.setOnClickListener(R.id.textView256, new View.OnClickListener() {//移除
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView28, new View.OnClickListener() {//点赞
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.setOnClickListener(R.id.imageView29, new View.OnClickListener() {//评论
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });

                helper.setOnClickListener(R.id.textView133, new View.OnClickListener() {//关注
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });


                // A new grid adapter is built on every bind, so a recycled row never keeps the
                // previous post's images. Nested scrolling is turned off so the outer list handles
                // scrolling. Three columns means 5 images take two rows (3 + 2).
                RecyclerView recyclerView = helper.getView(R.id.recyclerView3);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                BaseQuickAdapter<String, BaseViewHolder> gridLayoutAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, item.getImage()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        // Inside this inner adapter, helper and item refer to one grid cell and
                        // its image URL, not to the outer post row.
                        final ImageView bannerView = (ImageView) helper.getView(R.id.banner_image);
                        GlideUtils.with(mContext).load(item).into(bannerView);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tapped cell's measured size, the whole image list of this
                                // post, and the cell's position in the grid are passed on, so the
                                // pager opens at the tapped image.
                                ImagePagerActivity.ImageSize item1 = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(),
                                        view.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(mContext, getData(), helper.getAdapterPosition(),
                                        item1);
                            }
                        });
                    }
                };

                recyclerView.setAdapter(gridLayoutAdapter);

                break;
        }
    }
}
