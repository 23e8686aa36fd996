/*
 * Binds each HomeUserListBean.DataBean to one row of the layout passed to the constructor. A row
 * shows the avatar through GlideUtils, the name, dating address, an age-and-constellation line,
 * job, distance and online text, plus a VIP tag and a like icon chosen from integer flags. Clicks
 * on the like icon, on the optional shangchu_ll view and on the whole row go to one
 * PresonalOnItemClickListener, each with the row's position at click time. The listener field is
 * read only when a click happens, so it may be set before or after rows are bound.
 */
package com.android.huiyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.PresonalOnItemClickListener;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class PresonAdapter extends BaseQuickAdapter<HomeUserListBean.DataBean, BaseViewHolder> {
    /**
     * Null until setMyOnItemClickListener is called; every click handler below checks it and does
     * nothing while it is empty.
     */
    private PresonalOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(PresonalOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }


    public PresonAdapter(int layoutResId, List<HomeUserListBean.DataBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserListBean.DataBean item) {
        ImageView iconImageView = helper.getView(R.id.iv_icon);
        GlideUtils.with().load(item.getHeader_pic()).into(iconImageView);

        // textView3 joins the age, the sui string, a dot and the constellation in that order, so
        // an age of 25 reads as "25", then the sui text, then "." and the xingzuo value.
        helper.setText(R.id.textView, item.getNick_name())
                .setText(R.id.textView2, item.getDating_addr())
                .setText(R.id.textView3, "" + item.getAge() + MyApplication.getContext().getString(R.string.sui) + "." + item.getXingzuo())
                .setText(R.id.textView4, item.getJob())
                .setText(R.id.textView5, item.getDistance())
                .setText(R.id.textView6, item.getOnline());
        // The distance view is made INVISIBLE when hidden_distance is 1 or no distance text came
        // back. INVISIBLE keeps the view's space, so the other views in the row stay in place.
        if (item.getHidden_distance() == 1 || EmptyUtils.isEmpty(item.getDistance())) {
            helper.setVisible(R.id.textView5, View.INVISIBLE);
        } else {
            helper.setVisible(R.id.textView5, true);
        }

        // The VIP tag and the filled like icon each need their flag to be exactly 1; any other
        // value gives the hidden tag or the plain shoucang icon.
        if (item.getIs_vip() == 1) {
            helper.setVisible(R.id.tv_vip, true);
        } else {
            helper.setVisible(R.id.tv_vip, View.INVISIBLE);
        }
        if (item.getIs_like() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.shoucang_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.shoucang);
        }

        // Handlers are set again on every bind and replace those of the item this recycled row
        // showed before. getAdapterPosition is read when the tap happens, so the reported index
        // follows any inserts or removals made since binding.
        helper.setOnClickListener(R.id.iv_like, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.shoucan(v, helper.getAdapterPosition());
                }

            }
        });
        // Only layouts that contain shangchu_ll get this handler; for other layouts the lookup
        // finds no view and the step is skipped.
        if (EmptyUtils.isNotEmpty(helper.getView(R.id.shangchu_ll))) {
            helper.getView(R.id.shangchu_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                        mMyOnItemClickListener.sahngchu(v, helper.getAdapterPosition());
                    }
                }
            });
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });
    }
}
