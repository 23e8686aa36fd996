// Stand-in for the Zego LiveRoom SDK's auxiliary audio buffer (PCM data to mix in).
package com.zego.zegoliveroom.entity;

public class AuxData {
    public byte[] dataBuf;
    public int sampleRate;
    public int channelCount;
}
