package com.zego.support;

import java.io.Serializable;
import java.util.List;

/**
 * A live room as the room list gives it: the room, its anchor and the streams to play.
 */
public class RoomInfo implements Serializable {
    private String roomId;
    private String roomName;
    private String anchorIdName;
    private String anchorNickName;
    private List<StreamInfo> streamInfo;

    public RoomInfo(String roomId, String roomName, String anchorIdName, String anchorNickName, List<StreamInfo> streamInfo) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.anchorIdName = anchorIdName;
        this.anchorNickName = anchorNickName;
        this.streamInfo = streamInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<StreamInfo> getStreamInfo() {
        return streamInfo;
    }
}
