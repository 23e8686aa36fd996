package com.android.huiyuan.port.huiyuan;

import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.base.library.activity.base.view.BaseView;

/**
 * The list screens (visitors, likes, follows, guardians, gifts) and their fragments. Only the
 * fragments that show a list take these results, so the others keep the empty defaults.
 */
public interface HuiyuanReportThreeView extends BaseView {
    default void getDataSuccess(MyseeBean bean) {
    }

    default void cancleSucces() {
    }

    default void cancelattention() {
    }

    default void deleteSuccess() {
    }
}
