// Stand-in for the Zego LiveRoom SDK's user.
package com.zego.zegoliveroom.entity;

public class ZegoUser {
    public String userID;
    public String userName;
}
