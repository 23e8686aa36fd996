/*
 * Callback that receives an int progress value and the URL it belongs to.
 */
package com.android.huiyuan.glide;

public interface GlideProgressListener {
    void imageLoadListener(int progress,String url);
}
