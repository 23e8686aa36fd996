/*
 * Shows an offline activity's detail page as two row types: a type-0 header filled from the
 * attached OfflineBean, and type-1 rows that each show one review's nickname, time, text and round
 * avatar. The header shows title, participant counts, time, address and HTML content, and a
 * stacked horizontal strip of joined users' avatars. The adapter itself listens for clicks on that
 * strip, and any avatar tap calls personOnClick(null, 100) on the HuiyuanMyOnClickListener when
 * one is set. The header's layout_1 tap goes to the same listener.
 */
package com.android.huiyuan.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.layoutmanager.StackHorizontalLayoutManager;
import com.android.huiyuan.bean.huiyuan.OfflineBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.MyMathUtil;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class OfflineActivityDetailAdapter extends BaseMultiItemQuickAdapter<OfflineBean.DataBean.ReviewBean, BaseViewHolder> implements MyOnItemClickListener {

    /**
     * Stays null until set; the header reads it at bind time, while OnItemClick checks it at tap
     * time.
     */
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    public static final int ITEM_TYPE_HEAD = 0;

    public static final int ITEM_TYPE_JOIN_ONE = 1;

    public OfflineActivityDetailAdapter(List<OfflineBean.DataBean.ReviewBean> data) {
        super(data);
        addItemType(ITEM_TYPE_HEAD, R.layout.item_offline_activity_detail_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_offline_activity_detail_footer_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineBean.DataBean.ReviewBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                // The header fields, avatar strip and layout_1 listener are set only when the row
                // carries an OfflineBean.
                if (EmptyUtils.isNotEmpty(item.getOfflineBean())) {
                    setValue(helper, item);
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    recyclerView.setLayoutManager(new StackHorizontalLayoutManager(mContext));
                    recyclerView.setNestedScrollingEnabled(false);
                    // A new avatar adapter is created on every header bind, with this adapter as
                    // its item click listener.
                    Center3JoinedAdapter center3JoinedAdapter = new Center3JoinedAdapter();
                    center3JoinedAdapter.setMyOnItemClickListener(this);
                    recyclerView.setAdapter(center3JoinedAdapter);

                    // The strip's data is the avatar list from the activity data.
                    center3JoinedAdapter.setNewData(item.getOfflineBean().getData().getAvatar());

                    helper.setOnClickListener(R.id.layout_1,mHuiyuanMyOnClickListener);
                }
                break;

            case ITEM_TYPE_JOIN_ONE:
                helper.setText(R.id.textView184, item.getNickname())
                        .setText(R.id.textView191, item.getCreatetime())
                        .setText(R.id.textView192, item.getReview());
                RoundRectImageView roundRectImageView16 = helper.getView(R.id.roundRectImageView16);
                // Reviewer avatars are cropped to circles.
                GlideUtils.with().load(item.getAvatar())
                        .transform(new CircleCrop())
                        .into(roundRectImageView16);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setValue(BaseViewHolder helper, OfflineBean.DataBean.ReviewBean item) {
        helper.setText(R.id.textView178, item.getOfflineBean().getData().getActivity_title())
                .setText(R.id.textView180, 
                        item.getOfflineBean().getData().getCount() == 0 ? mContext.getString(R.string.zanwurencanjia) : MyMathUtil.formatNum(String.valueOf(item.getOfflineBean().getData().getCount()), true) + "人")
                .setText(R.id.textView182, MyMathUtil.formatNum(String.valueOf(item.getOfflineBean().getData().getNumber()), true) + "人")
                .setText(R.id.textView185, item.getOfflineBean().getData().getActivity_time())
                .setText(R.id.textView187, item.getOfflineBean().getData().getActivity_address())
                .setText(R.id.textView189, Html.fromHtml(item.getOfflineBean().getData().getActivity_content()));
    }

    @Override
    public void OnItemClick(View view, int position) {
        if(EmptyUtils.isNotEmpty(mHuiyuanMyOnClickListener)){
            mHuiyuanMyOnClickListener.personOnClick(null,100);
        }
    }
}
