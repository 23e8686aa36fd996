// Stand-in for the Zego AV kit's camera controls. This stand-in has no camera: the settings are
// accepted and have no effect.
package com.zego.zegoavkit2.camera;

public class ZegoCamera {
    public static boolean setCamFocusMode(ZegoCameraFocusMode mode, int channel) {
        return true;
    }

    public static boolean setCamFocusPoint(float x, float y, int channel) {
        return true;
    }

    public static boolean setCamExposureMode(ZegoCameraExposureMode mode, int channel) {
        return true;
    }
}
