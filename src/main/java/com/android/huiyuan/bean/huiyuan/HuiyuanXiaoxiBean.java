/*
 * Empty subclass; the full parent name is needed because it would otherwise clash with this
 * class's own name.
 */
package com.android.huiyuan.bean.huiyuan;

public class HuiyuanXiaoxiBean extends com.android.huiyuan.presenter.meigui.HuiyuanXiaoxiBean {
}
