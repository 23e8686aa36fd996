// Stand-in for the Zego LiveRoom SDK's big-room message; this stand-in sends none.
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
}
