/*
 * View contract that adds to BaseView one callback receiving a BalanceBean result.
 */
package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.huiyuan.BalanceBean;
import com.base.library.activity.base.view.BaseView;

public interface HuiyuanAmountEightView extends BaseView {
    void getbalanceBean(BalanceBean balanceBean);
}
