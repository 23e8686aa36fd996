/*
 * Callback with no arguments, so the call itself is the whole signal.
 */
package com.android.huiyuan.port.meigui;

public interface OnDoListener {
    void doSomething();
}
