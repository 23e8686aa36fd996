/*
 * View contract that adds to BaseView one callback receiving a GoodDetailBean result.
 */
package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.huiyuan.GoodDetailBean;
import com.base.library.activity.base.view.BaseView;

public interface HuiyuanGoodDetailView extends BaseView {
    void goosdetailsSuccess(GoodDetailBean goodDetailBean);
}
