/*
 * Base for a viewer's live room. initExtraData takes the room id, anchor id and prior stream list
 * from the extras, with the viewer's own id and name for publishing. On room login each stream not
 * yet playing is started. A co-host request sends an "+Apply+" command to the anchor and disables
 * the button: allowed publishes, with subclass hooks before and after; refuse re-enables the
 * button, and an end command stops publishing.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.view.View;

import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.net.CommonUrl;
import com.zego.support.RoomInfo;
import com.zego.support.StreamInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 观众进房看直播的基础类：启动参数是房间 id（ROOM_ID）、主播 id（USER_ID）和房间列表里的流（LIST_STREAM）。
 * 观众可以向主播申请连麦，主播同意后用自己的 id 作流 id 推流。
 */
public abstract class BasePlayActivity extends BaseLiveActivity {

    /**
     * 进房前从房间列表拿到的流，进房时先拉这些流
     */
    protected ArrayList<String> mOldSavedStreamList;

    /**
     * 拉流画面出来前的背景；这个布局里没有，为 null
     */
    protected View mRlytPlayBackground;

    /**
     * 已连麦（在推流）的流 id
     */
    protected List<String> hasJoinedUsers = new ArrayList<>();

    /**
     * Collects the stream ids of a RoomInfo in order; with no stream info the list is empty rather
     * than null, so two streams "a" and "b" give ["a", "b"] and none gives [].
     */
    public static ArrayList<String> getStremListFromRoomInfo(RoomInfo roomInfo) {
        ArrayList<String> streamList = new ArrayList<>();
        if (roomInfo.getStreamInfo() != null) {
            for (StreamInfo streamInfo : roomInfo.getStreamInfo()) {
                streamList.add(streamInfo.getStreamId());
            }
        }
        return streamList;
    }

    /**
     * 主播同意连麦后、开始推流之前
     */
    protected abstract void beforePublish();

    /**
     * 推流成功之后
     */
    protected abstract void afterPublish();

    @Override
    protected void initExtraData(Bundle bundle) {
        mRoomID = bundle.getString("ROOM_ID");
        mUserID = bundle.getString("USER_ID");
        // Null when the launcher did not put LIST_STREAM in the extras; users of this list must
        // allow for that.
        mOldSavedStreamList = bundle.getStringArrayList("LIST_STREAM");
        // 连麦时推自己的流，流 id 就是自己的用户 id
        mPublishStreamID = PreferenceUtil.getInstance().getUserID();
        mPublishTitle = PreferenceUtil.getInstance().getUserName();
    }

    /**
     * 进房成功：拉房间里还没有在拉的流
     */
    protected void handleAudienceLoginRoomSuccess(ZegoStreamInfo[] zegoStreamInfos) {
        recordLog(MY_SELF + ": onLoginRoom success(" + mRoomID + ")");
        if (zegoStreamInfos != null) {
            for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
                // Streams that isStreamExisted reports are skipped, so a stream already started is
                // not started twice.
                if (!isStreamExisted(streamInfo.streamID)) {
                    startPlay(streamInfo.streamID, streamInfo.userName);
                }
            }
        }
    }

    protected void handleAudienceLoginRoomFail(int errorCode) {
        recordLog(MY_SELF + ": onLoginRoom fail(" + mRoomID + ") errorCode:" + errorCode);
        ToastUtils.showLongToast(getActivity(), "进入房间失败");
        // A failed room login ends the session through logout after the toast.
        logout();
    }

    protected void handlePublishSucc(String streamID, HashMap<String, Object> streamInfo) {
        // The one-argument overload runs first, then the stream id is recorded at most once, even
        // when the publish success callback fires more than once, and only then afterPublish.
        handlePublishSucc(streamID);
        if (!hasJoinedUsers.contains(streamID)) {
            hasJoinedUsers.add(streamID);
        }
        afterPublish();
    }

    /**
     * 向主播申请连麦；等待主播答复期间连麦按钮不可用
     */
    protected void requestJoinLive() {
        // Disabled until the anchor answers; refuse re-enables it.
        setEnabled(false);
        // The anchor name stays null while mWatchBean has not been loaded.
        String anchorName = mWatchBean == null ? null : mWatchBean.getDate().getName();
        // Content is root URL + "+Apply+" + own user id, the exact string the anchor's
        // onRecvCustomCommand compares; for root R and id 42 that is "R+Apply+42".
        sendCustcomCommand(CommonUrl.getRootUrl() + "+Apply+" + PreferenceUtil.getInstance().getUserID(), mUserID, anchorName);
        ToastUtils.showLongToast(getActivity(), "已发送连麦请求，等待主播同意");
    }

    /**
     * 主播同意了连麦
     */
    protected void allowed() {
        beforePublish();
        // beforePublish must finish before startPublish.
        startPublish();
    }

    /**
     * 主播拒绝了连麦
     */
    protected void refuse() {
        ToastUtils.showLongToast(getActivity(), "主播拒绝了你的连麦请求");
        setEnabled(true);
    }

    /**
     * 主播结束了和我的连麦
     */
    protected void handleEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
        recordLog(MY_SELF + ": end join live by " + fromUserName + "(" + fromUserID + "), roomID:" + roomID);
        stopPublish();
        // After publishing stops, the publish control is set enabled again so the viewer may
        // request a new link.
        setPublishEnabled();
    }
}
