/*
 * Binds one post per row of a feed list: author avatar and profile line, text, an optional video
 * thumbnail, a location line, like and comment counts with their state, follow and own-post
 * controls, and a nested three-column grid of the post's images. Every tappable child forwards the
 * tapped view and the row's current adapter position to one shared MyOnItemClickListener, and the
 * receiver tells taps apart by the view's id. The type field decides whether the follow label is
 * shown. Because rows are recycled, each bind sets both sides of every visibility and state
 * choice.
 */
package com.android.huiyuan.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.MyMathUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.wight.ExpandTextView;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.util.ScreenUtils;

/**
 * @desc HuiyuanDynamicAdapter
 */
public class HuiyuanDynamicAdapter extends BaseQuickAdapter<DynamicBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Single receiver for every tap in every row. It is read when the tap happens, not when the
     * row is bound, so a listener set after binding still gets taps. While it is unset, taps are
     * dropped.
     */
    private MyOnItemClickListener mMyOnItemClickListener;

    /**
     * type    0 隐藏关注按钮    其他值显示
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Only stores the value and does not refresh the list, so rows already on screen keep their
     * old follow-label visibility until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every row uses the same layout, and the data list is handed to the base class later.
     */
    public HuiyuanDynamicAdapter() {
        super(R.layout.item_huiyuan_dynamic_layout);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }

    /**
     * Called by the base adapter for each row it shows. Text, images, visibility and click
     * handlers are all set again here, because the row view may still carry another post's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, DynamicBean.DataBeanX.DataBean bean) {
        ImageView view = helper.getView(R.id.roundRectImageView12);
        ExpandTextView expandTextView = helper.getView(R.id.textView134);
        expandTextView.setText(bean.getContent());
        GlideUtils.with().load(bean.getAvatar()).into(view);
        // The profile line joins work city, age, education and home town with " | ", for example
        // "Shenzhen | 28 | Bachelor | Wuhan". The time line is the creation time plus " · ",
        // followed by the formatted distance in metres only when place is non-empty. An empty
        // place leaves just "createtime · ".
        helper.setText(R.id.textView131, bean.getNickname())
                .setText(R.id.textView132, bean.getWorkcity() + " | " + bean.getAge() + " | " + bean.getEducation() + " | " + bean.getHometowncity())
                .setText(R.id.textView135, bean.getPlace())
                .setText(R.id.textView136, bean.getAddress())
                .setText(R.id.textView137, bean.getCreatetime() + " · " + (EmptyUtils.isEmpty(bean.getPlace()) ? "" : "距你" + MyMathUtil.formatNum(bean.getDistance() + "", false) + "m"))
                .setText(R.id.textView138, String.valueOf(bean.getAdmire()))
                .setText(R.id.textView139, String.valueOf(bean.getComment()));

        RoundRectImageView viewById = helper.getView(R.id.imageView);
        // A non-empty video value is loaded as a thumbnail at 260dp by 260dp and shown with the
        // play icon over it. Otherwise both views are hidden, so a recycled row does not keep an
        // earlier post's thumbnail.
        if (EmptyUtils.isNotEmpty(bean.getVedio())) {
            GlideUtils.with().load(bean.getVedio()).override(ScreenUtils.dip2px(mContext, 260), ScreenUtils.dip2px(mContext, 260)).into(viewById);
            helper.setVisible(R.id.imageView, true);
            helper.setVisible(R.id.paly_iv, true);
        } else {
            helper.setVisible(R.id.imageView, false);
            helper.setVisible(R.id.paly_iv, false);
        }

        // Each handler reads getAdapterPosition() at tap time, so the position stays right after
        // items above it are inserted or removed. The whole row, the location icon, the place and
        // address texts, the video views and the avatar all report through the same callback.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.imageView27, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.textView135, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.textView136, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });

        //视频
        helper.setOnClickListener(R.id.paly_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.roundRectImageView12, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });

        //是否点赞
        if (bean.getIs_admire() == 1) {//点赞
            // Only is_admire == 1 gives the highlighted icon and main_color count. Any other value
            // falls back to the gray icon and gray count. Comment state at 144 follows the same
            // rule.
            helper.setImageResource(R.id.imageView28, R.drawable.dianzan_dian);
            helper.setTextColor(R.id.textView138, mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setImageResource(R.id.imageView28, R.drawable.dianzan_weixuanzhong);
            helper.setTextColor(R.id.textView138, mContext.getResources().getColor(R.color.colorGray));
        }
        //是否评论
        if (bean.getIs_comment() == 1) {//评论
            helper.setImageResource(R.id.imageView29, R.drawable.pinlun_pin);
            helper.setTextColor(R.id.textView139, mContext.getResources().getColor(R.color.main_color));
        } else {//未评论
            helper.setImageResource(R.id.imageView29, R.drawable.pinglun_weixuanzhong);
            helper.setTextColor(R.id.textView139, mContext.getResources().getColor(R.color.colorGray));

        }
        //是否关注
        if (bean.getIs_attention() == 1) {//关注
            // The follow label text comes from is_attention, and only a value of 1 counts as
            // followed. Whether the label is shown at all is decided further down by type.
            helper.setText(R.id.textView133, R.string.foused);
        } else {//未关注
            helper.setText(R.id.textView133, R.string.fouse);
        }
        //是否认证
        if (bean.getVerification() == 1) {
            // Both verification badges follow the same flag, and only a value of 1 shows them.
            helper.setVisible(R.id.imageView24, true);
            helper.setVisible(R.id.imageView26, true);
        } else {
            helper.setVisible(R.id.imageView24, false);
            helper.setVisible(R.id.imageView26, false);
        }

        //type 0 隐藏关注按钮
        if (type == 0) {
            // A type of 0 hides the follow label, and any other value shows it.
            helper.setVisible(R.id.textView133, false);
        } else {
            helper.setVisible(R.id.textView133, true);
        }

        //是否自己发布
        if (bean.getUser_id() == (UserInfoUtils.getUserInfo().getId())) {
            // Compares the post's user_id with the id from UserInfoUtils.getUserInfo(), so
            // textView256 appears only on the current user's own posts. Its click handler is
            // attached on every row, but it can only be tapped where it is visible.
            helper.setVisible(R.id.textView256, true);
        } else {
            helper.setVisible(R.id.textView256, false);
        }
        helper.setOnClickListener(R.id.textView256, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });

        // The location row appears only when both place and address are non-empty. The distance
        // part of the time line checks place alone, so a post with a place but no address shows a
        // distance without a location row.
        if (EmptyUtils.isEmpty(bean.getPlace()) || EmptyUtils.isEmpty(bean.getAddress())) {
            helper.setVisible(R.id.textView135, false);
            helper.setVisible(R.id.textView136, false);
            helper.setVisible(R.id.imageView27, false);
        } else {
            helper.setVisible(R.id.imageView27, true);
            helper.setVisible(R.id.textView136, true);
            helper.setVisible(R.id.textView135, true);
        }
        //点赞
        helper.setOnClickListener(R.id.imageView28, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.imageView29, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.textView133, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        // Nested scrolling is turned off so the image grid does not scroll on its own inside the
        // feed. Each bind builds a new layout manager and a new adapter, so a recycled row does
        // not keep the previous post's images.
        RecyclerView mAlbumRecylerview = helper.getView(R.id.recyclerView3);
        mAlbumRecylerview.setNestedScrollingEnabled(false);
        mAlbumRecylerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        //动态图片
        BaseQuickAdapter mAlbumAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, bean.getImage()) {
            // Its data is the post's image list taken straight from bean.getImage(). Each cell
            // loads one image, and a tap opens a full-screen pager.
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                ImageView view = helper.getView(R.id.banner_image);
                GlideUtils.with(mContext).load(item).into(view);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped cell's measured size is sent to the pager together with the
                        // whole image list from getData() and the tapped index as the start page.
                        // Tapping the second of three images, for example, opens the pager at
                        // index 1.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(mContext, getData(), helper.getAdapterPosition(), imageSize);
                    }
                });
            }

        };

        // Attaching the adapter here replaces whatever adapter the recycled row's grid held
        // before.
        mAlbumRecylerview.setAdapter(mAlbumAdapter);
    }

}
