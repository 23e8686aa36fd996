// Stand-in for the Zego LiveRoom SDK's media-side-info callback. This stand-in carries no media,
// so it never calls it.
package com.zego.zegoliveroom.callback;

import java.nio.ByteBuffer;

public interface IZegoMediaSideCallback {
    void onRecvMediaSideInfo(String streamID, ByteBuffer data, int dataLen);
}
