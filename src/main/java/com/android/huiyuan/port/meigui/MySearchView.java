/*
 * Search view contract: the implementer receives a history string, an AMapLocation fix, and a
 * result list of HomeUserListBean.DataBean entries.
 */
package com.android.huiyuan.port.meigui;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.base.library.activity.base.view.BaseView;

import java.util.List;

/*
 搜索view
 */
public  interface MySearchView extends BaseView {
    //加入历史记录
    void selectHostory(String hostory);

    //定位成功
    public void locationSuccess(AMapLocation aMapLocation);
    public void searchResult(List<HomeUserListBean.DataBean> list);

}
