/*
 * Reuses the whole setup of the base dialog and only widens its content area afterward.
 */
package com.android.huiyuan.wight;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * 与 BaseDialog 相同的标题、内容和两个按钮，但内容区随窗口撑满宽度（DialogUtil 把窗口设为屏宽）。
 */
public class MyDialog extends BaseDialog {

    public MyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the width is changed. The height and other params of relative_area stay as the base
        // dialog set them.
        ViewGroup.LayoutParams lp = relative_area.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        relative_area.setLayoutParams(lp);
    }
}
