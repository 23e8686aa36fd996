/*
 * Marker view interface that declares nothing beyond the inherited BaseView members.
 */
package com.android.huiyuan.port.huiyuan;

import com.base.library.activity.base.view.BaseView;

public interface OfflineShopView extends BaseView {
}
