// Stand-in for the WxPlayer video-player library: written from this project's callers, only the members they call.
package com.miaml.wxplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The platform's VideoView, which starts playing as soon as it is given a path.
 */
public class WxPlayer extends VideoView {

    public WxPlayer(Context context) {
        super(context);
    }

    public WxPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        start();
    }

    /** Stops playing and frees the player. */
    public void release() {
        stopPlayback();
    }
}
