/*
 * Fills one banner page with a rounded image. An empty or null URL shows a fixed placeholder
 * drawable instead of loading anything. createView stores the image view, and onBind later fills
 * that stored view, so onBind must follow createView on the same holder.
 */
package com.android.huiyuan.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.wight.RoundRectImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Description  广告适配器
 */
public class HomeClassBannerViewHolder implements MZViewHolder<String> {
    private RoundRectImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.home_class_banner_item, null);
        mImageView = (RoundRectImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String s) {
        // TextUtils.isEmpty is true for both null and "", so both cases get the placeholder.
        if (TextUtils.isEmpty(s)){
            mImageView.setImageResource(R.drawable.kongkongruye1);
        }else {
            // 数据绑定
            GlideUtils.with().load(s).into(mImageView);
        }

    }
}
