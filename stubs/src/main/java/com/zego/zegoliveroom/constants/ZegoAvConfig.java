// Stand-in for the Zego LiveRoom SDK's audio/video settings: capture and encode resolutions,
// 360x640 until set.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    private int captureWidth = 360;
    private int captureHeight = 640;
    private int encodeWidth = 360;
    private int encodeHeight = 640;

    public void setVideoCaptureResolution(int width, int height) {
        captureWidth = width;
        captureHeight = height;
    }

    public void setVideoEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }

    public int getVideoCaptureResolutionWidth() {
        return captureWidth;
    }

    public int getVideoCaptureResolutionHeight() {
        return captureHeight;
    }

    public int getVideoEncodeResolutionWidth() {
        return encodeWidth;
    }

    public int getVideoEncodeResolutionHeight() {
        return encodeHeight;
    }
}
