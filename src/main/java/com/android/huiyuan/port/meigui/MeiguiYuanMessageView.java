/*
 * View contract in which getMessageSuccess delivers a MeiguiSystemBean to the implementer.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.MeiguiSystemBean;
import com.base.library.activity.base.view.BaseView;

public interface MeiguiYuanMessageView extends BaseView {
    public void getMessageSuccess(MeiguiSystemBean bean);
}
