// Stand-in for the Zego LiveRoom SDK's publish quality report; with no video this stand-in sends none.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public int quality;
    public double vnetFps;
    public double vkbps;
}
