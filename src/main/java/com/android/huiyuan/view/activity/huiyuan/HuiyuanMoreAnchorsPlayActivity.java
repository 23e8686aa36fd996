/*
 * Runs the audience side of a multi-anchor live room on the Zego SDK, building on
 * BasePlayActivity. actionStart passes the room ID, the user ID and the room's stream list.
 * doBusiness logs into the room, registers publisher, player, room, IM and side-info callbacks
 * that forward to base-class handlers, and then plays the streams passed in. The viewer can
 * request to publish or stop publishing through doPublish. Here finish only sends delwatch, and
 * the screen actually closes in closeSuccess through super.finish. Custom room commands whose text
 * embeds the sender's user ID trigger allowed, refuse or finish.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.android.huiyuan.wight.ViewLive;
import com.base.library.net.CommonUrl;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.zego.support.RoomInfo;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoMediaSideCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class HuiyuanMoreAnchorsPlayActivity extends BasePlayActivity {
    /**
     * The stream IDs from roomInfo travel as a string list extra, so the new screen can start
     * playing before its own room login reports any streams.
     */
    public static void actionStart(Activity activity, RoomInfo roomInfo,
                                   String userId) {
        Intent intent = new Intent(activity, HuiyuanMoreAnchorsPlayActivity.class);
        intent.putExtra("ROOM_ID", roomInfo.getRoomId());
        intent.putExtra("USER_ID", userId);
        intent.putStringArrayListExtra("LIST_STREAM", getStremListFromRoomInfo(roomInfo));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Tapping the movable view toggles publishing through doPublish; whether it starts or
        // stops depends on mIsPublishing.
        mMovableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPublish();
            }
        });
    }

    /**
     * Hook from BasePlayActivity; after publishing it reports the room to the presenter through
     * microphone().
     */
    @Override
    protected void afterPublish() {
        getPresenter().microphone(mRoomID);
    }

    @Override
    protected void beforePublish() {

    }


    /**
     * Calls super.finish because this class's own finish only sends the delwatch request; this is
     * the path that actually closes the screen.
     */
    @Override
    public void closeSuccess() {
        super.finish();
    }

    @Override
    protected void initPlayConfigs(ViewLive viewlive, String streamID) {

    }

    @Override
    protected void initPublishConfigs() {

    }

    /**
     * Publishing from this button is allowed only when mWatchBean exists and its is_guard value is
     * 1; otherwise a toast is shown.
     */
    @OnClick(R.id.imageView88)
    public void imageView88() {
        if (EmptyUtils.isNotEmpty(mWatchBean) &&
                mWatchBean.getDate().getIs_guard() == 1) {
            doPublish();
        } else {
            ToastUtils.showLongToast(getActivity(), getString(R.string.qingkaitongshouhu));
        }
    }

    /**
     * Any call to finish, including the "+offline" command below, sends delwatch instead of
     * closing; the screen closes only when closeSuccess runs.
     */
    @Override
    public void finish() {
        getPresenter().delwatch(mRoomID);
    }

    @OnClick(R.id.close_iv)
    public void closeIv() {
        logout();
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        mZegoLiveRoom.setVideoMirrorMode(1, 0);
        mZegoLiveRoom.setRoomConfig(false, true);
        // An errorCode of 0 hands the room's current streams to the success handler; any other
        // code goes to the failure handler.
        mZegoLiveRoom.loginRoom(mRoomID, 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                Log.e("TAG", "登录房间-->" + errorCode);
                if (errorCode == 0) {
                    handleAudienceLoginRoomSuccess(zegoStreamInfos);
                } else {
                    handleAudienceLoginRoomFail(errorCode);
                }
            }
        });

        // A publish state of 0 counts as success and any other code stops publishing; quality and
        // aux requests are forwarded to the base handlers.
        mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int errorCode, String streamID, HashMap<String, Object> hashMap) {
                Log.e("TAG", "推流错错误码-->" + errorCode + " streamID-->" + streamID);
                if (errorCode == 0) {
                    handlePublishSucc(streamID, hashMap);
                } else {
                    handlePublishStop(errorCode, streamID);
                }
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

            }

            @Override
            public void onMixStreamConfigUpdate(int errorCode, String streamID, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
                handlePublishQualityUpdate(streamID, quality.quality, quality.vnetFps, quality.vkbps);
            }

            @Override
            public AuxData onAuxCallback(int dataLen) {
                return handleAuxCallback(dataLen);
            }
        });

        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {
                Log.e("TAG", "拉流错误码-->" + errorCode + " streamID-->" + streamID);
                if (errorCode == 0) {
                    // A non-zero play state calls startPlay again on the same stream, so each
                    // failure schedules another attempt with no limit.
                    handlePlaySucc(streamID);
                } else {
                    startPlay(streamID);
                }
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                handleVideoSizeChanged(streamID, width, height);
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
                handlePlayQualityUpdate(streamID, quality.quality, quality.vdjFps, quality.vkbps);
            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
                handleEndJoinLiveCommand(fromUserID, fromUserName, roomID);
            }
        });

        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onDisconnect(int errorCode, String roomID) {
                handleDisconnect(errorCode, roomID);
            }

            // On kick-out a dialog is shown; only its right button logs out, and the left button
            // does nothing.
            @Override
            public void onKickOut(int reason, String roomID) {
                DialogUtil.showhintDialog((BaseAppActivity) getActivity(),
                        getString(R.string.tishi),
                        getString(R.string.beitichufangjian),
                        getString(R.string.zhidaole), getString(R.string.zhidaole),
                        new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                logout();
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
                // A null or empty stream list returns before the type switch, so neither handler
                // sees an empty array.
                if (streamList == null || streamList.length <= 0) {
                    return;
                }
                // 2001: streams added, 2002: streams deleted
                switch (type) {
                    case 2001: {
                        handleStreamAdded(streamList, roomID);
                        break;
                    }
                    case 2002: {
                        handleStreamDeleted(streamList, roomID);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            // The content is compared with strings built from CommonUrl.getRootUrl(), a marker and
            // the sender's own userID. For example, with root R and user 42, "R+Agreen+42" calls
            // allowed and "R+Refuse+42" calls refuse, while "R+offline42" (no plus before the ID)
            // calls finish.
            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
                Log.e("TAG", "userID:" + userID + "   userName:" + userName + "  content:" + content + "   roomID:" + roomID);
                if ((CommonUrl.getRootUrl() + "+Agreen+" + userID).equals(content)) {
                    allowed();
                } else if ((CommonUrl.getRootUrl() + "+Refuse+" + userID).equals(content)) {
                    refuse();
                } else if ((CommonUrl.getRootUrl() + "+offline" + userID).equals(content)) {
                    finish();
                }
            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }
        });

        mZegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onRecvConversationMessage(String s, String s1, ZegoConversationMessage zegoConversationMessage) {

            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
                recordLog("Online Count: " + count);
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messages) {
                handleRecvRoomMsg(roomID, messages);
            }

            @Override
            public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

            }

            @Override
            public void onUserUpdate(ZegoUserState[] userState, int updateType) {
                handleUserUpdate(userState, updateType);
            }
        });

        mZegoLiveRoom.setZegoMediaSideCallback(new IZegoMediaSideCallback() {
            @Override
            public void onRecvMediaSideInfo(String streamID, ByteBuffer data, int datalen) {
                // The first 4 bytes are read as a header and the remaining datalen - 4 bytes as
                // the payload; a datalen below 4 makes the array size negative and throws.
                byte[] header = new byte[4];
                data.get(header);
                byte[] payload = new byte[datalen - 4];
                data.get(payload);
                // The payload is decoded with the platform default charset.
                String msi = new String(payload);
                new StringBuilder().append("msi:").append(msi);
            }
        });


        // Plays each stream passed in through actionStart. The sound-level monitor is a single
        // instance, so each pass through the loop reconfigures and restarts the same monitor.
        if (mOldSavedStreamList != null && mOldSavedStreamList.size() > 0) {
            for (String streamID : mOldSavedStreamList) {
                Log.e("TAG", "播放从房间列表传过来的流列表 Quick play: " + streamID);
                startPlay(streamID);
                ZegoSoundLevelMonitor.getInstance().setCycle(2000);
                ZegoSoundLevelMonitor.getInstance().setCallback(new IZegoSoundLevelCallback() {
                    @Override
                    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevelInfos) {
                        for (ZegoSoundLevelInfo value : soundLevelInfos) {
                        }
                    }

                    @Override
                    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo captureSoundLevelInfo) {

                    }
                });
                ZegoSoundLevelMonitor.getInstance().start();
            }
        }
    }

    /**
     * A user in the blacklist gets the control hidden. Otherwise it is enabled only while
     * publishing. doPublish checks isEnabled, so the disabled state set here turns a request
     * attempt into a toast instead of requestJoinLive.
     */
    @Override
    protected void initPublishControlText() {
        if (PreferenceUtil.getInstance().getLianMaiBlackList().contains(mUserID)) {
            mMovableView.setVisibility(View.GONE);
        } else if (mIsPublishing) {
            mMovableView.setEnabled(true);
            mMovableView.setBackground(getResources().getDrawable(R.drawable.guanbilianmai));
        } else {
            mMovableView.setBackground(getResources().getDrawable(R.drawable.shenqinglianmai));
            mMovableView.setEnabled(false);
        }
    }

    @Override
    protected void hidePlayBackground() {
        // Null check, because the background view may not exist in every layout state when this is
        // called.
        if (mRlytPlayBackground != null) {
            mRlytPlayBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Sending needs both verification flags to be 1. Otherwise a dialog is shown whose right
     * button opens HuiyuanVerifiedActivity and whose left button does nothing.
     */
    @Override
    protected void sendRoomMessage() {
        if (UserInfoUtils.getUserInfo().getVerification() == 1 &&
                UserInfoUtils.getUserInfo().getVerifications() == 1) {
            doSendRoomMsg(mClearEditText12.getText().toString());
        } else {
            DialogUtil.showmyDialog((BaseAppActivity) getActivity(), "提示"
                    , "实名提升个人信誉\n送10个优爱币", "取消", "去认证", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onRight() {
                            Router.newIntent(getActivity()).to(HuiyuanVerifiedActivity.class).launch();
                        }

                        @Override
                        public void onLeft() {
                        }
                    });
        }
    }

    @Override
    protected void stopPublish() {
        super.stopPublish();
        // After the base class stops publishing, this viewer's own stream ID is removed from
        // hasJoinedUsers so it is no longer counted as joined.
        if (hasJoinedUsers.contains(mPublishStreamID)) {
            hasJoinedUsers.remove(mPublishStreamID);
        }
    }

    @Override
    protected void doPublish() {
        // While publishing, this releases the microphone on the server, stops the stream and
        // re-enables the control. When not publishing, it sends a join request only if the control
        // is enabled.
        if (mIsPublishing) {
            getPresenter().delmicrophone(mRoomID);
            stopPublish();
            mMovableView.setEnabled(true);
        } else {
            if (mMovableView.isEnabled()) {
                requestJoinLive();
            } else {
                ToastUtils.showLongToast(getActivity(), getString(R.string.zhengzailianmaizhong));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the base handler after the framework's own handling.
        handleConfigurationChanged(newConfig);
    }

}
