package com.android.huiyuan.adapter.viewholder;

/**
 * 商城轮播的一页：显示图片地址对应的图（空地址显示占位图）。
 */
public class BannerViewHolder extends HomeClassBannerViewHolder {
}
