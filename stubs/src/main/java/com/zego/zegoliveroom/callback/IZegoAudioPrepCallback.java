// Stand-in for the Zego LiveRoom SDK's audio pre-processing callback; callers only clear it (null).
package com.zego.zegoliveroom.callback;

public interface IZegoAudioPrepCallback {
}
