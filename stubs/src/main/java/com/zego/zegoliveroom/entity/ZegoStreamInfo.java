// Stand-in for the Zego LiveRoom SDK's stream description.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID;
    public String userName;
}
