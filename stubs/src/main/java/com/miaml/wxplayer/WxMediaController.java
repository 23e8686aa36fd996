// Stand-in for the WxPlayer video-player library: written from this project's callers, only the members they call.
package com.miaml.wxplayer;

import android.content.Context;
import android.widget.MediaController;

/**
 * The platform's play/pause/seek controls.
 */
public class WxMediaController extends MediaController {

    public WxMediaController(Context context) {
        super(context);
    }
}
