/*
 * View contract whose presenter hands back one MyAlbumBean result through myAlbum.
 */
package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.MyAlbumBean;
import com.base.library.activity.base.view.BaseView;

public interface HuiyuanMyAlumView extends BaseView {
    void myAlbum(MyAlbumBean myAlbumBean);
}
