/*
 * The anchor's live room. initExtraData reads camera, beauty, filter and orientation choices plus
 * room and user ids, and uses the user id as the publish stream id. doBusiness registers
 * publisher, player, room and IM callbacks, then logs in to the room with role 1; on success it
 * publishes and adds the streams already present. A co-host request arrives as an "+Apply+" custom
 * command and is answered with "+Agreen+" or "+Refuse+" from a dialog. finish is routed through
 * the server's close-room call, and the page closes only in closeSuccess.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.ZegoRoomUtil;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.android.huiyuan.wight.ViewLive;
import com.base.library.net.CommonUrl;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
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

import java.util.HashMap;

/**
 * 主播的直播间：进房后用自己的 id 作流 id 推流，拉连麦观众的流，处理观众的连麦申请。
 * 主播离开即关闭房间。
 */
public class HuiyuanMoreAnchorsPublishActivity extends BaseLiveActivity {

    /**
     * Room name from the ROOM_NAME extra, null when absent.
     */
    protected String mRoomName;

    @Override
    protected void initExtraData(Bundle bundle) {
        mPublishTitle = bundle.getString("PUBLISH_TITLE");
        // Defaults when an extra is absent: front camera on, torch off, beauty, filter and
        // orientation all 0.
        mEnableFrontCam = bundle.getBoolean("ENABLE_FRONT_CAM", true);
        mEnableTorch = bundle.getBoolean("ENABLE_TORCH", false);
        mSelectedBeauty = bundle.getInt("SELECTED_BEAUTY", 0);
        mSelectedFilter = bundle.getInt("SELECTED_FILTER", 0);
        mAppOrientation = bundle.getInt("APP_ORIENTATION", 0);
        mRoomID = bundle.getString("ROOM_ID");
        mUserID = bundle.getString("USER_ID");
        mRoomName = bundle.getString("ROOM_NAME");
        // 观众按主播的用户 id 找主播的流
        mPublishStreamID = mUserID;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // Orientation is applied after the base variables are set up.
        setAppOrientation();
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // The base business setup runs first, before these callbacks are registered and the room
        // login is started.
        super.doBusiness(savedInstanceState);
        mZegoLiveRoom.setRoomConfig(false, true);
        mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int errorCode, String streamID, HashMap<String, Object> hashMap) {
                // errorCode 0 means the stream is live; any other code goes to the stop handler
                // with that code.
                if (errorCode == 0) {
                    handlePublishSucc(streamID);
                } else {
                    handlePublishStop(errorCode, streamID);
                }
            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
                // Only the quality level, network frame rate and kbps are passed on.
                handlePublishQualityUpdate(streamID, quality.quality, quality.vnetFps, quality.vkbps);
            }

            @Override
            public AuxData onAuxCallback(int dataLen) {
                return handleAuxCallback(dataLen);
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {
            }

            @Override
            public void onMixStreamConfigUpdate(int errorCode, String streamID, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onCaptureVideoFirstFrame() {
            }
        });

        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {
                if (errorCode == 0) {
                    handlePlaySucc(streamID);
                } else {
                    handlePlayStop(errorCode, streamID);
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
                // For played streams the decode frame rate vdjFps is reported, not the network
                // rate used for publishing.
                handlePlayQualityUpdate(streamID, quality.quality, quality.vdjFps, quality.vkbps);
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                handleVideoSizeChanged(streamID, width, height);
            }
        });

        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID) {
                // Both buttons carry the same label; only the right one logs out, and the left
                // leaves the page as it is.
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
            public void onDisconnect(int errorCode, String roomID) {
                handleDisconnect(errorCode, roomID);
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
                // A null or empty list is ignored before the type is checked.
                if (streamList == null || streamList.length <= 0) {
                    return;
                }
                // 2001 连麦观众开始推流，2002 停止推流
                if (type == 2001) {
                    handleStreamAdded(streamList, roomID);
                } else if (type == 2002) {
                    handleStreamDeleted(streamList, roomID);
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomID) {
            }

            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
                // 观众的连麦申请：根地址 + "+Apply+" + 观众 id
                if ((CommonUrl.getRootUrl() + "+Apply+" + userID).equals(content)) {
                    handleJoinLiveRequest(userID, userName);
                }
            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
            }
        });

        mZegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] listUser, int updateType) {
                // User join and leave updates go to the base handler with the SDK's update type.
                handleUserUpdate(listUser, updateType);
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] listMsg) {
                handleRecvRoomMsg(roomID, listMsg);
            }

            @Override
            public void onRecvConversationMessage(String roomID, String conversationID, ZegoConversationMessage message) {
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
                // Online count is only logged.
                recordLog("Online Count: " + count);
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messageList) {
            }
        });

        // 主播以角色 1 进房，进房后开始推流，并拉房间里已有的连麦流
        mZegoLiveRoom.loginRoom(mRoomID, 1, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                recordLog(MY_SELF + ": onLoginRoom(" + mRoomID + ") errorCode:" + errorCode);
                // Publishing starts before the existing streams are added, so the anchor's own
                // stream is requested first.
                if (errorCode == 0) {
                    doPublish();
                    handleStreamAdded(zegoStreamInfos, mRoomID);
                } else {
                    ToastUtils.showLongToast(getActivity(), "进入房间失败");
                    // finish here goes through the overridden finish, so a failed login also asks
                    // the server to close the room.
                    finish();
                }
            }
        });
    }

    /**
     * 观众申请连麦，主播同意或拒绝
     */
    private void handleJoinLiveRequest(final String fromUserID, final String fromUserName) {
        // Read once when the dialog is built; both replies carry this id.
        final String myId = PreferenceUtil.getInstance().getUserID();
        // Stored in the inherited field, so a newer request replaces the reference to an older
        // dialog.
        mDialogHandleRequestPublish = new AlertDialog.Builder(this)
                .setTitle("连麦请求")
                .setMessage(fromUserName + " 请求与你连麦")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Reply format: root URL + "+Agreen+" + anchor id, sent only to the
                        // requesting viewer.
                        sendCustcomCommand(CommonUrl.getRootUrl() + "+Agreen+" + myId, fromUserID, fromUserName);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Reply format: root URL + "+Refuse+" + anchor id.
                        sendCustcomCommand(CommonUrl.getRootUrl() + "+Refuse+" + myId, fromUserID, fromUserName);
                    }
                }).create();
        mDialogHandleRequestPublish.show();
    }

    /**
     * 服务器已让 uid 下麦，通知这位观众
     */
    @Override
    public void clickmicrophone(String uid) {
        // Content is root URL + "+offline" followed directly by the anchor id, with no separator;
        // the name comes from getUserNameList for that uid.
        sendCustcomCommand(CommonUrl.getRootUrl() + "+offline" + PreferenceUtil.getInstance().getUserID(), uid, getUserNameList(uid));
    }

    @OnClick(R.id.close_iv)
    public void closeIv() {
        logout();
    }

    /**
     * 不直接关闭页面：先请服务器关闭房间，答复（成功或失败）后 closeSuccess 再关闭
     */
    @Override
    public void finish() {
        // Every finish call, from the close button, logout or a failed login, only asks the
        // presenter to close the room; the page stays open until closeSuccess.
        getPresenter().closeroom(mRoomID);
    }

    @Override
    public void closeSuccess() {
        // The real finish runs only here, once the server has answered.
        super.finish();
    }

    @Override
    protected void doPublish() {
        // The flag stops a second publish when doPublish is called while already publishing.
        if (!mIsPublishing) {
            startPublish();
        }
    }

    /**
     * 主播的画面一直在这个页面里，没有拉流前的背景
     */
    @Override
    protected void hidePlayBackground() {
    }

    /**
     * 连麦按钮是观众用的，主播不显示
     */
    @Override
    protected void initPublishControlText() {
        // Hides the movable co-host control.
        mMovableView.setVisibility(View.GONE);
    }

    @Override
    protected void initPlayConfigs(ViewLive viewLive, String streamID) {
        // Each played stream is rotated to the orientation read from the extras.
        mZegoLiveRoom.setViewRotation(mAppOrientation, streamID);
    }

    /**
     * 开播准备页选好的摄像头、闪光灯、美颜和滤镜
     */
    @Override
    protected void initPublishConfigs() {
        mZegoLiveRoom.setFrontCam(mEnableFrontCam);
        mZegoLiveRoom.enableTorch(mEnableTorch);
        // ZegoRoomUtil turns the selected beauty index into the value the SDK expects.
        mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(mSelectedBeauty));
        mZegoLiveRoom.setFilter(mSelectedFilter);
    }

    @Override
    protected void sendRoomMessage() {
        // Sends whatever text is in mClearEditText12 as a room message.
        doSendRoomMsg(mClearEditText12.getText().toString());
    }
}
