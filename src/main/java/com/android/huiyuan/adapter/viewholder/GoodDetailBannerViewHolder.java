/*
 * Fills one banner page with an image, and shows a play button when the page's URL is a video
 * file. createView inflates the page and stores its two image views in fields, and onBind loads
 * into them. onBind therefore has to follow createView on the same holder instance. A tap on the
 * play button starts PlayVideoActivity with the page's URL.
 */
package com.android.huiyuan.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.yalantis.ucrop.util.FileUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Description  广告适配器
 */
public class GoodDetailBannerViewHolder implements MZViewHolder<String> {
    private ImageView mImageView, play_iv;

    @Override
    public View createView(final Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.home_good_detail_item, null);

        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        play_iv = (ImageView) view.findViewById(R.id.play_iv);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final String data) {
        // 数据绑定
        GlideUtils.with().load(data).into(mImageView);

        // The same video-file test controls both the play icon's visibility and whether a tap does
        // anything, so tapping a hidden icon does nothing.
        if (FileUtils.isVedioFile(data)) {
            play_iv.setVisibility(View.VISIBLE);
        } else {
            play_iv.setVisibility(View.GONE);

        }
        play_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileUtils.isVedioFile(data)) {
                    PlayVideoActivity.getInstance(context, data);
                }
            }
        });
    }
}
