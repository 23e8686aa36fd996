/*
 * Inflates a banner layout without a parent, binds its MZBannerView through ButterKnife, and fills
 * the banner with a list of string pages. Callers build the holder with a Context, add the view
 * from getInflate to their own container, then call initBanner to set the pages and start the
 * banner.
 */
package com.android.huiyuan.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

public class OfflineActivityViewHolder {
    @BindView(R.id.banner_normal)
    MZBannerView mBannerView;
    private final View mInflate;

    private final Context mContext;

    public Context getContext() {
        return mContext;
    }

    public MZBannerView getBannerNormal() {
        return mBannerView;
    }

    public View getInflate() {
        return mInflate;
    }

    public OfflineActivityViewHolder(Context context) {
        mInflate = LayoutInflater.from(context).inflate(R.layout.mz_banner_layout, null);
        ButterKnife.bind(this, mInflate);
        mContext = context;
    }

    public void initBanner(List<String> banner) {
        mBannerView.setIndicatorVisible(true);
        // One HomeClassBannerViewHolder is made here, and the creator returns that same instance
        // on every createViewHolder call.
        final HomeClassBannerViewHolder homeClassBannerViewHolder = new HomeClassBannerViewHolder();
        mBannerView.setPages(banner, new MZHolderCreator<HomeClassBannerViewHolder>() {
            @Override
            public HomeClassBannerViewHolder createViewHolder() {
                return homeClassBannerViewHolder;
            }
        });
        mBannerView.start();
    }
}
