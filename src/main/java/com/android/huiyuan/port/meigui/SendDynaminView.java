/*
 * Receives a list of UploadBean results and a GoldBean; ToDatingView declares both callbacks too.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.base.library.activity.base.view.BaseView;

import java.util.List;

public interface SendDynaminView extends BaseView {
    public void uploadUrlSuccess(List<UploadBean> list);
    public void  getgold(GoldBean bean);
}
