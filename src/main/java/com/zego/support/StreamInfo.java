package com.zego.support;

import java.io.Serializable;

/**
 * One stream of a room, known by its id.
 */
public class StreamInfo implements Serializable {
    private String streamId;

    public StreamInfo(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
