/*
 * Declares nothing beyond BaseView, so implementers take on only BaseView's contract.
 */
package com.android.huiyuan.port.meigui;

import com.base.library.activity.base.view.BaseView;

public interface LoginView extends BaseView {
}
