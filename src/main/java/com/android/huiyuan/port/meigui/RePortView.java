/*
 * View contract in which getReportDataSuccess delivers a ReprotBean to the implementer.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.ReprotBean;
import com.base.library.activity.base.view.BaseView;

/*
 举报
 */
public interface RePortView extends BaseView {
    public void getReportDataSuccess(ReprotBean bean);
}
