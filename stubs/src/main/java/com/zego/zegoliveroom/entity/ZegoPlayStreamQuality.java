// Stand-in for the Zego LiveRoom SDK's play quality report; with no video this stand-in sends none.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public int quality;
    public double vdjFps;
    public double vkbps;
}
