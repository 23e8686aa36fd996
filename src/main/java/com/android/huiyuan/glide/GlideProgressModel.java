package com.android.huiyuan.glide;

/**
 * One download progress report: bytes read so far, the body length and whether it is complete.
 */
public class GlideProgressModel {
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    public GlideProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
