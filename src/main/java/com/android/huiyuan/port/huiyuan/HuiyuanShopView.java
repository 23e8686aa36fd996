/*
 * View contract that receives two separate presenter results: a GoodsBean through success and a
 * GiftBean through giftBean.
 */
package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.huiyuan.GiftBean;
import com.android.huiyuan.bean.huiyuan.GoodsBean;
import com.base.library.activity.base.view.BaseView;

public interface HuiyuanShopView extends BaseView {
    void success(GoodsBean goodsBean);

    void giftBean(GiftBean giftBean);
}
