// Stand-in for the Zego LiveRoom SDK's engine (com.zego.zegoliveroom.ZegoLiveRoom). Rooms, streams,
// users and room messages live within this process, in a static registry: a stream one engine
// publishes is seen and played by the other engines in the same room, and room messages and custom
// commands reach the other members. There is no audio or video: camera, preview and effect settings
// are accepted and have no effect. Callbacks are posted to the main looper.
package com.zego.zegoliveroom;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoMediaSideCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZegoLiveRoom {
    private static final int STREAM_ADDED = 2001;
    private static final int STREAM_DELETED = 2002;
    /** Error code of a call made outside a room, or for a stream that nobody in the room publishes. */
    private static final int ERROR_NOT_FOUND = 1;
    private static final int MAX_PLAY_CHANNELS = 12;

    /** Room id to the engines logged in to it. */
    private static final Map<String, List<ZegoLiveRoom>> ROOMS = new HashMap<>();
    private static String sUserID = "";
    private static String sUserName = "";
    private static long sMessageSeq;

    private String userID;
    private String userName;
    private String roomID;
    private int role;
    private String publishStreamID;
    private final Set<String> playing = new HashSet<>();
    private ZegoAvConfig avConfig;

    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoIMCallback imCallback;

    /** The member this process logs in as; each engine takes it when it logs in to a room. */
    public static boolean setUser(String userID, String userName) {
        sUserID = userID == null ? "" : userID;
        sUserName = userName == null ? "" : userName;
        return true;
    }

    public boolean initSDK(long appID, byte[] appSignature) {
        return true;
    }

    public boolean unInitSDK() {
        return logoutRoom();
    }

    public static int getMaxPlayChannelCount() {
        return MAX_PLAY_CHANNELS;
    }

    public static void setWaterMarkImagePath(String path) {
    }

    public static void setPreviewWaterMarkRect(Rect rect) {
    }

    public static void setPublishWaterMarkRect(Rect rect) {
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    /** No media passes through this stand-in, so this callback is never called. */
    public void setZegoMediaSideCallback(IZegoMediaSideCallback callback) {
    }

    /** No audio passes through this stand-in, so this callback is never called. */
    public void setZegoAudioPrepCallback(IZegoAudioPrepCallback callback) {
    }

    /**
     * Joins the room as the member set by setUser (role 1 anchor, 2 audience). The callback gets
     * error 0 and the streams the others publish; the other members get an onUserUpdate.
     */
    public boolean loginRoom(String roomID, int role, final IZegoLoginCompletionCallback callback) {
        logoutRoom();
        this.roomID = roomID;
        this.role = role;
        userID = sUserID;
        userName = sUserName;
        final List<ZegoStreamInfo> streams = new ArrayList<>();
        synchronized (ROOMS) {
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(roomID, members);
            }
            for (ZegoLiveRoom other : members) {
                if (other.publishStreamID != null) {
                    streams.add(other.streamInfo());
                }
            }
            members.add(this);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoginCompletion(0, streams.toArray(new ZegoStreamInfo[0]));
                }
            }
        });
        tellUserUpdate(1);
        return true;
    }

    /** Leaves the room: stops publishing and playing, and the other members are told. */
    public boolean logoutRoom() {
        if (roomID == null) {
            return true;
        }
        stopPublishing();
        playing.clear();
        tellUserUpdate(2);
        synchronized (ROOMS) {
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(roomID);
            }
        }
        roomID = null;
        return true;
    }

    /** Publishes a stream in the room: state 0 to this engine, stream added to the others. */
    public boolean startPublishing(final String streamID, String title, int flag) {
        stopPublishing();
        final int state = roomID == null ? ERROR_NOT_FOUND : 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (publisherCallback != null) {
                    publisherCallback.onPublishStateUpdate(state, streamID, new HashMap<String, Object>());
                }
            }
        });
        if (state != 0) {
            return false;
        }
        publishStreamID = streamID;
        tellStreamUpdate(STREAM_ADDED);
        return true;
    }

    public boolean stopPublishing() {
        if (publishStreamID != null) {
            tellStreamUpdate(STREAM_DELETED);
            publishStreamID = null;
        }
        return true;
    }

    /**
     * Plays a stream that a member of this room publishes: state 0 and the publisher's video size;
     * for any other stream a non-zero state.
     */
    public boolean startPlayingStream(final String streamID, Object view) {
        ZegoLiveRoom publisher = null;
        synchronized (ROOMS) {
            for (ZegoLiveRoom other : others()) {
                if (streamID != null && streamID.equals(other.publishStreamID)) {
                    publisher = other;
                }
            }
        }
        if (publisher != null) {
            playing.add(streamID);
        }
        final int state = publisher == null ? ERROR_NOT_FOUND : 0;
        final ZegoAvConfig size = publisher == null ? null : publisher.avConfig;
        post(new Runnable() {
            @Override
            public void run() {
                if (playerCallback != null) {
                    playerCallback.onPlayStateUpdate(state, streamID);
                }
                if (playerCallback != null && size != null) {
                    playerCallback.onVideoSizeChangedTo(streamID, size.getVideoEncodeResolutionWidth(), size.getVideoEncodeResolutionHeight());
                }
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID);
    }

    public boolean updatePlayView(String streamID, Object view) {
        return playing.contains(streamID);
    }

    /** Sends a room message to the other members; the callback gets error 0 and its id. */
    public boolean sendRoomMessage(int type, int category, int priority, String content, final IZegoRoomMessageCallback callback) {
        final String room = roomID;
        final long messageID;
        synchronized (ROOMS) {
            messageID = ++sMessageSeq;
            for (final ZegoLiveRoom other : others()) {
                final ZegoRoomMessage message = new ZegoRoomMessage();
                message.fromUserID = userID;
                message.fromUserName = userName;
                message.content = content;
                message.messageType = type;
                message.messageCategory = category;
                message.messagePriority = priority;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (other.imCallback != null) {
                            other.imCallback.onRecvRoomMessage(room, new ZegoRoomMessage[]{message});
                        }
                    }
                });
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSendRoomMessage(room == null ? ERROR_NOT_FOUND : 0, room, messageID);
                }
            }
        });
        return room != null;
    }

    /** Sends a command to the listed members of this room (their room callback's onRecvCustomCommand). */
    public boolean sendCustomCommand(ZegoUser[] listUser, final String content, final IZegoCustomCommandCallback callback) {
        final String room = roomID;
        final String fromID = userID;
        final String fromName = userName;
        synchronized (ROOMS) {
            for (final ZegoLiveRoom other : others()) {
                for (ZegoUser user : listUser) {
                    if (user.userID != null && user.userID.equals(other.userID)) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (other.roomCallback != null) {
                                    other.roomCallback.onRecvCustomCommand(fromID, fromName, content, room);
                                }
                            }
                        });
                    }
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSendCustomCommand(room == null ? ERROR_NOT_FOUND : 0, room);
                }
            }
        });
        return room != null;
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        avConfig = config;
        return true;
    }

    // Device, preview and view settings: no camera, microphone or screen behind this stand-in.

    public boolean setPreviewView(Object view) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean setViewRotation(int rotation, String streamID) {
        return true;
    }

    public boolean setAppOrientation(int rotation) {
        return true;
    }

    public boolean setVideoMirrorMode(int mode, int channel) {
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    public boolean setFilter(int filter) {
        return true;
    }

    public boolean setFilter(int filter, int channel) {
        return true;
    }

    public boolean enableBeautifying(int feature) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean enableTorch(boolean enable) {
        return true;
    }

    public void enableLoopback(boolean enable) {
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public void setAudioChannelCount(int count) {
    }

    public void pauseModule(int moduleType) {
    }

    public void resumeModule(int moduleType) {
    }

    private ZegoStreamInfo streamInfo() {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.streamID = publishStreamID;
        info.userName = userName;
        return info;
    }

    /** The other engines in this engine's room; call while holding ROOMS. */
    private List<ZegoLiveRoom> others() {
        List<ZegoLiveRoom> others = new ArrayList<>();
        List<ZegoLiveRoom> members = roomID == null ? null : ROOMS.get(roomID);
        if (members != null) {
            others.addAll(members);
            others.remove(this);
        }
        return others;
    }

    private void tellStreamUpdate(final int type) {
        final String room = roomID;
        final ZegoStreamInfo[] streams = {streamInfo()};
        synchronized (ROOMS) {
            for (final ZegoLiveRoom other : others()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (other.roomCallback != null) {
                            other.roomCallback.onStreamUpdated(type, streams, room);
                        }
                    }
                });
            }
        }
    }

    /** Tells the other members that this one joined (1) or left (2), and the new member count. */
    private void tellUserUpdate(int flag) {
        final String room = roomID;
        final ZegoUserState state = new ZegoUserState();
        state.userName = userName;
        state.roomRole = role;
        state.updateFlag = flag;
        synchronized (ROOMS) {
            final List<ZegoLiveRoom> others = others();
            final int count = flag == 1 ? others.size() + 1 : others.size();
            for (final ZegoLiveRoom other : others) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (other.imCallback != null) {
                            other.imCallback.onUserUpdate(new ZegoUserState[]{state}, 2);
                            other.imCallback.onUpdateOnlineCount(room, count);
                        }
                    }
                });
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
