package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

/**
 * Empty marker over BaseView; it adds no callbacks of its own.
 */
public interface HomeView extends BaseView {
}
