package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

/**
 * Marker over BaseView; only the home tab takes the two results below, the others keep the defaults.
 */
public interface HomeView extends BaseView {
    default void indexSuccess(com.android.huiyuan.bean.huiyuan.HomeListBean bean) {}
    default void getBannerSuccess(com.android.huiyuan.bean.huiyuan.BannerHomeBean bean) {}
}
