package com.android.huiyuan.port.meigui;

import android.view.View;

import com.android.huiyuan.bean.login.TestBean;

/**
 * 发现点击事件
 */
public interface HuiyuanMyOnClickListener extends View.OnClickListener {
    //查看他的信息
    void personOnClick(TestBean response, int positoin);
}
