// Stand-in for the Zego LiveRoom SDK's room message.
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String fromUserID;
    public String fromUserName;
    public String content;
    public int messageType;
    public int messageCategory;
    public int messagePriority;
}
