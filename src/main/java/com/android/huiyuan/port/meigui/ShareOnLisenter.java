/*
 * Callback that passes an int position to share.
 */
package com.android.huiyuan.port.meigui;

public interface ShareOnLisenter {
    //分享
    public void share(int position);
}
