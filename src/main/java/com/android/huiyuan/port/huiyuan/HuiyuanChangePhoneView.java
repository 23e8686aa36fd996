/*
 * View contract that adds to BaseView one callback receiving a FangpianBean result.
 */
package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.base.library.activity.base.view.BaseView;

public interface HuiyuanChangePhoneView extends BaseView {
    void fangpian(FangpianBean fangpianBean);
}
