// Stand-in for the Zego AV kit's audio effects. This stand-in carries no audio: the settings are
// accepted and have no effect.
package com.zego.zegoavkit2.audioprocessing;

public class ZegoAudioProcessing {
    public static boolean enableReverb(boolean enable, ZegoAudioReverbMode mode) {
        return true;
    }

    public static boolean enableVirtualStereo(boolean enable, int angle) {
        return true;
    }
}
