/*
 * Callback that passes a single int state to the implementer.
 */
package com.android.huiyuan.port.meigui;

public interface OnDoIntListener {
    void doSomething(int state);
}
