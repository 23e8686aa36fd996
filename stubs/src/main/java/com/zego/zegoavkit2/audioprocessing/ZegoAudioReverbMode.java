// Stand-in for the Zego AV kit's reverb modes.
package com.zego.zegoavkit2.audioprocessing;

public enum ZegoAudioReverbMode {
    LARGE_AUDITORIUM
}
