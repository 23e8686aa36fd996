package com.android.huiyuan.port.meigui;

import android.view.View;

/**
 * 嗨点点击事件
 */
public interface HuiyuanMyDynamicOnClickListener  extends View.OnClickListener {
}
