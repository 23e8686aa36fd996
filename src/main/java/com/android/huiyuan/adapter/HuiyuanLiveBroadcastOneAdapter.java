/*
 * Renders a room list with two row layouts chosen by each item's view type. Type 0 is a header
 * showing a room name. Type 1 is a room card with the room name, the host's name and avatar, a
 * same-city label and a second avatar slot. When the header is bound, its image view is kept in
 * mView and handed out through getView. Room cards forward taps with their current position to the
 * MyOnItemClickListener, if one is set.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class HuiyuanLiveBroadcastOneAdapter extends BaseMultiItemQuickAdapter<RoomListBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * View-type keys, each mapped to its layout in the constructor. Type 0 is the header and type
     * 1 is a room card.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;
    private MyOnItemClickListener mMyOnItemClickListener;
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;
    private BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> mAlbumAdapter;
    private RecyclerView mAlbumRecylerview;
    private LoginBean.DataBean userinfo;

    /**
     * Null until a header row has been bound. After that it points to the image view of the header
     * bound most recently.
     */
    private RoundRectImageView mView;

    /**
     * Returns the header image view captured in convert, or null if no header has been bound yet.
     */
    public RoundRectImageView getView() {
        if (mView != null) {
            return mView;
        }
        return null;
    }

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener HuiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = HuiyuanMyOnClickListener;
    }


    /**
     * Registers one layout per view type. Items that report any other type are skipped by the
     * default branch of convert.
     */
    public HuiyuanLiveBroadcastOneAdapter(List<RoomListBean.DataBeanX.DataBean> data, Activity context) {
        super(data);
        addItemType(ITEM_TYPE_HEAD, R.layout.item_huiyuan_live_broadcast_one_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_live_braodcast_layout);

    }

    @Override
    protected void convert(final BaseViewHolder helper, RoomListBean.DataBeanX.DataBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                helper.setText(R.id.textView257, item.getName());
                // Saves the header's image view so code outside the adapter can reach it through
                // getView.
                mView = helper.getView(R.id.roundRectImageView);

                break;
            case ITEM_TYPE_JOIN_ONE:
                helper.setText(R.id.textView125, item.getName())
                        .setText(R.id.textView128, item.getUsername());
                // Only samecity == 1 shows the same-city label.
                if (item.getSamecity() == 1) {
                    helper.setVisible(R.id.textView129, true);
                } else {
                    helper.setVisible(R.id.textView129, false);
                }
                RoundRectImageView view = helper.getView(R.id.roundRectImageView9);

                RoundRectImageView view1 = helper.getView(R.id.roundRectImageView10);
                GlideUtils.with().load(item.getAvatar()).into(view);

                // When the other list is not empty, the first entry's avatar fills the second slot
                // and both placeholder views are hidden. When it is empty, a fixed waiting
                // drawable goes into the slot and both placeholders are shown.
                if (EmptyUtils.isNotEmpty(item.getOther())) {
                    GlideUtils.with().load(item.getOther().get(0).getAvatar()).into(view1);
                    helper.setVisible(R.id.roundRectImageView11, false);
                    helper.setVisible(R.id.textView130, false);
                } else {
                    view1.setImageResource(R.drawable.img_xuweiyidai);
                    helper.setVisible(R.id.roundRectImageView11, true);
                    helper.setVisible(R.id.textView130, true);
                }


                // Only room cards get a row tap handler, so header rows do not react. The position
                // is read at tap time.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMyOnItemClickListener != null) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Can be set or replaced at any point, because the handler checks for it when the tap happens.
     */
    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }

}
