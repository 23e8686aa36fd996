/*
 * Binds a mixed list of room items into two kinds of rows: a header row holding a three-column
 * grid of category tiles, and room rows showing a host, an optional partner and animated live
 * badges. The header grid takes its tiles from Constant.getData18(), but its count texts come from
 * the header row's own room item. A tile tap opens HuiyuanLiveBroadcastOneActivity with that
 * tile's position. A room-row tap goes to the MyOnItemClickListener given to
 * setMyOnItemClickListener; if none is set, the tap does nothing.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideApp;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLiveBroadcastOneActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class LiveBroadcastAdapter extends BaseMultiItemQuickAdapter<RoomListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * View type codes registered in the constructor; convert switches on these two values only, so
     * a row of any other type gets nothing bound.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;
    /**
     * Passed to HuiyuanLiveBroadcastOneActivity when a header tile is tapped; layouts and image
     * loading use the base adapter's mContext instead.
     */
    private final Activity mActivity;
    /**
     * Null until setMyOnItemClickListener is called; room-row clicks read it at tap time, so a
     * listener set after binding still takes effect.
     */
    private MyOnItemClickListener mMyOnItemClickListener;

    public LiveBroadcastAdapter(List<RoomListBean.DataBeanX.DataBean> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;
        // Maps each view type to its layout; the header layout must contain R.id.recyclerView and
        // the room layout must contain every id read in convert.
        addItemType(ITEM_TYPE_HEAD, R.layout.item_recyclerview_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_live_braodcast_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomListBean.DataBeanX.DataBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                // Each bind of the header row gives its nested RecyclerView a fresh grid layout
                // and a fresh tile adapter, so the tiles are rebuilt from Constant.getData18()
                // every time the row is rebound.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_header_live_braodcast_layout, Constant.getData18()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, TestBean bean) {
                        helper.setText(R.id.textView124, bean.getName());

                        // the counts come from the outer room item
                        switch (helper.getAdapterPosition()) {
                            // The tile's position picks both its icon and which count it shows: 0
                            // shows getOnline, 1 shows getCity and 2 shows getWork, so a getCity
                            // of 5 on tile 1 reads 5 followed by 交友中.
                            case 0:
                                helper.setImageResource(R.id.roundRectImageView8, R.drawable.zaixianzhong_tupian);
                                helper.setText(R.id.textView123, item.getOnline() + "交友中");
                                break;
                            case 1:
                                helper.setImageResource(R.id.roundRectImageView8, R.drawable.tongxiang_tupian);
                                helper.setText(R.id.textView123, item.getCity() + "交友中");
                                break;
                            case 2:
                                helper.setImageResource(R.id.roundRectImageView8, R.drawable.tongcheng_tupian);
                                helper.setText(R.id.textView123, item.getWork() + "交友中");
                                break;
                            // Tiles past the third keep the first icon, but their count text is
                            // not set here and stays as the layout or an earlier bind left it.
                            default:
                                helper.setImageResource(R.id.roundRectImageView8, R.drawable.zaixianzhong_tupian);
                                break;
                        }


                        // The position is read when the tap happens rather than when the listener
                        // is set, so it matches the tile's current place in the grid.
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HuiyuanLiveBroadcastOneActivity.getInstance(mActivity, helper.getAdapterPosition());
                            }
                        });

                    }
                });
                break;
            case ITEM_TYPE_JOIN_ONE:

                helper.setText(R.id.textView125, item.getName())
                        .setText(R.id.textView128, item.getUsername());

                // The same-city label shows only when getSamecity is exactly 1; any other value
                // hides it, which also resets recycled rows.
                if (item.getSamecity() == 1){
                    helper.setVisible(R.id.textView129, true);
                }else {
                    helper.setVisible(R.id.textView129, false);
                }

                ImageView gifImageView = helper.getView(R.id.viewlive_img);
                ImageView gifImageView2 = helper.getView(R.id.viewlive_img_1);
                // Both live badges load the same drawable as an animated GIF, and every bind
                // reloads it into the recycled views.
                GlideApp.with(mContext).asGif().load(R.drawable.live_tupian).into(gifImageView);
                GlideApp.with(mContext).asGif().load(R.drawable.live_tupian).into(gifImageView2);



                RoundRectImageView imageView = helper.getView(R.id.roundRectImageView9);
                RoundRectImageView imageView2 = helper.getView(R.id.roundRectImageView10);

                GlideUtils.with().load(item.getAvatar()).into(imageView);
                // A non-empty getOther list means the room has a partner: only its first entry is
                // shown, as avatar and nickname, and the waiting views are hidden. Otherwise the
                // second avatar gets the fixed img_xuweiyidai image and the waiting views are
                // shown instead.
                if (EmptyUtils.isNotEmpty(item.getOther())) {
                    GlideUtils.with().load(item.getOther().get(0).getAvatar()).into(imageView2);

                    helper.setVisible(R.id.linearLayout, true);
                    helper.setVisible(R.id.roundRectImageView11, false);
                    helper.setVisible(R.id.textView130, false);
                    helper.setVisible(R.id.textView180, true);
                    helper.setText(R.id.textView180,item.getOther().get(0).getNickname());

                } else {
                    helper.setVisible(R.id.linearLayout, false);
                    imageView2.setImageResource(R.drawable.img_xuweiyidai);
                    helper.setVisible(R.id.roundRectImageView11, true);
                    helper.setVisible(R.id.textView130, true);
                    helper.setVisible(R.id.textView180, false);
                }


                // Both the listener field and the row's adapter position are read at click time.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMyOnItemClickListener != null) {
                            mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }


    /**
     * Replaces any earlier listener; passing null turns room-row clicks back into no-ops.
     */
    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }
}
