/*
 * Single no-argument callback with no result.
 */
package com.hyphenate.easeui.listener;

public interface MyListener {
    void loadImg();
}
