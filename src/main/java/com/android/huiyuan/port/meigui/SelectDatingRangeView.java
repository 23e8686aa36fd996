/*
 * View contract in which getAreasSuccess hands the implementer an AreasBean.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.AreasBean;
import com.base.library.activity.base.view.BaseView;

public interface SelectDatingRangeView  extends BaseView {
    public void  getAreasSuccess(AreasBean bean);
}
