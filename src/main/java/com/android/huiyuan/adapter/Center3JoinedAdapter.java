/*
 * Shows the avatars of joined members as a list, cropping each picture to a circle. A tap on an
 * avatar passes the view and its current row position to a listener that may be set at any time.
 */
package com.android.huiyuan.adapter;

import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.OfflineBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class Center3JoinedAdapter extends BaseQuickAdapter<OfflineBean.DataBean.AvatarBean, BaseViewHolder> {

    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.mMyOnItemClickListener = myOnItemClickListener;
    }

    public Center3JoinedAdapter() {
        super(R.layout.center3_joined_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineBean.DataBean.AvatarBean item) {
        RoundRectImageView riv_pic = helper.getView(R.id.img);

        // CircleCrop is applied by Glide, so the circle shape does not depend on the image view's
        // own corner handling.
        GlideUtils.with()
                .transform(new CircleCrop())
                .load(item.getAvatar())
                .into(riv_pic);

        riv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so one set after binding still receives
                // clicks, and taps do nothing while it is empty.
                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                }
            }
        });


    }
}
