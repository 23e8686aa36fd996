// Stand-in for the Zego LiveRoom SDK's user-state change (roomRole 1 = anchor, 2 = audience;
// updateFlag 1 = joined, 2 = left).
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userName;
    public int roomRole;
    public int updateFlag;
}
