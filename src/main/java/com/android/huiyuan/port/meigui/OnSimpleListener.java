/*
 * Callback with no arguments, the same shape as OnDoListener.
 */
package com.android.huiyuan.port.meigui;

public interface OnSimpleListener {
    void doSomething();
}
