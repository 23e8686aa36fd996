// Stand-in for the Zego LiveRoom SDK's conversation message; this stand-in sends none.
package com.zego.zegoliveroom.entity;

public class ZegoConversationMessage {
}
