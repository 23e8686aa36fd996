/*
 * View contract that receives an OfflineBean through activitydetailsSuccess and a MyReViewBean
 * through commentSuccess; an implementer must supply both methods.
 */
package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.huiyuan.MyReViewBean;
import com.android.huiyuan.bean.huiyuan.OfflineBean;
import com.base.library.activity.base.view.BaseView;

public interface OfflineActivityDetailView extends BaseView {
    void activitydetailsSuccess(OfflineBean offlineBean);

    void commentSuccess(MyReViewBean myReViewBean);
}
