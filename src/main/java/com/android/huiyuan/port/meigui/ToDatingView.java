/*
 * View contract receiving upload results, a DatingTypeBean or one of its DataBean entries, a
 * GoldBean, and three selection strings for city, time and expected start value.
 */
package com.android.huiyuan.port.meigui;

import com.android.huiyuan.bean.homeBean.DatingTypeBean;
import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.base.library.activity.base.view.BaseView;

import java.util.List;

public interface ToDatingView  extends BaseView {
    //上传图片成功
    public void  urlSuccess(List<UploadBean> list);
    public void getDatingtypeSuccess(DatingTypeBean bean);
    /**
     * Takes a single DataBean from DatingTypeBean, unlike getDatingtypeSuccess, which receives the
     * whole bean.
     */
    public void getDatingtypeSuccessShow(DatingTypeBean.DataBean bean);
    public void  getgold(GoldBean bean);
    //选择城市成功
    public void  selectCitySuccess(String city);
    //选择时间成功
    public void  selectTimeSuccess(String city);
    //选择嗨币开始值
    public void  selectDatingExpectSuccess(String time);
}
