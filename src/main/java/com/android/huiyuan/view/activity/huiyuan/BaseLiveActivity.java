/*
 * Runs a multi-user live room on the Zego live-room SDK: a fixed set of ViewLive tiles found in
 * the layout is handed out to the local publish stream and to remote play streams, and when a
 * stream leaves, the tiles behind it shift forward. SDK callbacks reach the handle* methods, which
 * subclasses are expected to call, and those methods update the tiles, mLiveCount, mIsPublishing
 * and the room user list. Presenter results fill the host header, the viewer avatar strip, the
 * comment list and the guard dialog. While publishing, and only when the user's gender is 1, a
 * one-second handler bills whole started minutes against the coin balance. finish() detaches every
 * SDK callback and logs out of the room.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.bean.huiyuan.WatchBean;
import com.android.huiyuan.bean.huiyuan.WatchListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.liveBrocast.ZegoApiManager;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.KickWheatDialog;
import com.android.huiyuan.helper.utils.LiveQualityLogger;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.ShouhuDialog;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MyTextChangeListener;
import com.android.huiyuan.view.activity.AbsBaseLiveActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.wight.MovableViewTwo;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.android.huiyuan.wight.ViewLive;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioReverbMode;
import com.zego.zegoavkit2.camera.ZegoCamera;
import com.zego.zegoavkit2.camera.ZegoCameraExposureMode;
import com.zego.zegoavkit2.camera.ZegoCameraFocusMode;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 直播基础类
 */
public abstract class BaseLiveActivity extends AbsBaseLiveActivity {
    /**
     * Static, so every instance shares it. It is parsed with Integer.parseInt for the microphone
     * request, so it must hold a numeric string.
     */
    protected static String mRoomID;
    /**
     * The what code of the per-second billing tick on the private handler field.
     */
    private static final int MESSAGE_TIME = 1;
    /**
     * Stamped on every AuxData that handleAuxCallback returns. It describes the raw PCM bytes read
     * from the a.pcm asset, which are passed on unconverted.
     */
    static final int AUX_DATA_SAMPLE_RATE = 44100;
    static final int AUX_DATA_CHANNEL_COUNT = 2;

    /**
     * Prefix for recordLog lines about the local user's own actions.
     */
    public static final String MY_SELF = "MySelf";

    /**
     * Message input. Both its IME send action and a tap on textView318 call sendRoomMessage, and
     * it is cleared only after the SDK reports a successful send.
     */
    @BindView(R.id.clearEditText12)
    ClearEditText mClearEditText12;
    @BindView(R.id.guideline2)
    Guideline mGuideline2;
    @BindView(R.id.imageView87)
    ImageView mImageView87;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.textView318)
    TextView mTextView318;
    @BindView(R.id.layout_5)
    ConstraintLayout mLayout5;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.cons_1)
    ConstraintLayout mCons1;
    @BindView(R.id.cons_2)
    ConstraintLayout mCons2;
    @BindView(R.id.cons_5)
    ConstraintLayout mCons5;
    @BindView(R.id.cons_6)
    ConstraintLayout mCons6;
    @BindView(R.id.cons_7)
    ConstraintLayout mCons7;
    @BindView(R.id.viewlive_11)
    ViewLive mViewlive11;
    @BindView(R.id.viewlive_10)
    ViewLive mViewlive10;
    @BindView(R.id.viewlive_9)
    ViewLive mViewlive9;
    @BindView(R.id.cons_3)
    ConstraintLayout mCons3;
    @BindView(R.id.cons_4)
    ConstraintLayout mCons4;
    @BindView(R.id.roundRectImageView11)
    RoundRectImageView mRoundRectImageView11;
    @BindView(R.id.viewlive_8)
    ViewLive mViewlive8;
    @BindView(R.id.viewlive_3)
    ViewLive mViewlive3;
    @BindView(R.id.viewlive_2)
    ViewLive mViewlive2;
    /**
     * The button for joining or requesting to publish. setPublishEnabled enables or disables it by
     * channel count, and a failed custom command enables it again.
     */
    @BindView(R.id.movableView)
    MovableViewTwo mMovableView;
    @BindView(R.id.imageView86)
    ImageView mImageView86;
    @BindView(R.id.textView130)
    TextView mTextView130;
    @BindView(R.id.linearLayout_1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.roundRectImageView10)
    RoundRectImageView mRoundRectImageView10;
    @BindView(R.id.linearLayout_3)
    LinearLayout mLinearLayout3;
    /**
     * Comment list. Rows 0 and 1 are fixed notices, and chat messages start at row 2.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;
    /**
     * Made visible again when the tile viewlive_2 is freed in releaseLiveView.
     */
    @BindView(R.id.constraintLayout10)
    ConstraintLayout mConstraintLayout10;
    @BindView(R.id.num_tv)
    TextView mNumTv;
    @BindView(R.id.fouse_tv)
    TextView mFouseTv;
    @BindView(R.id.constraintLayout_1)
    LinearLayout mConstraintLayout1;
    @BindView(R.id.linearLayout_2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * Tiles such as this one are not read by field. They are found by walking the layout in
     * initViewList.
     */
    @BindView(R.id.viewlive_1)
    ViewLive mViewlive1;
    /**
     * Horizontal strip of viewer avatars, backed by mAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imageView)
    RoundRectImageView mImageView;
    @BindView(R.id.imageView88)
    ImageView mImageView88;
    /**
     * Shown together with hiding mLinearLayout1 when tile viewlive_8 is handed out, and hidden
     * again when viewlive_11 is freed.
     */
    @BindView(R.id.linearlayout)
    LinearLayout mLinearlayout;
    /**
     * Banner that names a user who just entered. It is hidden by handler message 273 three seconds
     * later.
     */
    @BindView(R.id.lai_name_tv)
    TextView mLaiNameTv;
    @BindView(R.id.shouhu_num_tv)
    TextView shouhuNumTv;

    /**
     * Stream over the PCM asset. It is opened lazily and set back to null at end of data, so the
     * next aux callback reopens it and the music loops.
     */
    protected InputStream mIsBackgroundMusic = null;
    /**
     * Tiles in the order initViewList found them. getFreeViewLive and releaseLiveView refer to
     * fixed indices 0 to 6, so the layout must yield at least seven tiles in that order.
     */
    protected LinkedList<ViewLive> mListViewLive = new LinkedList<ViewLive>();
    protected BottomSheetBehavior mBehavior = null;

    protected String mPublishTitle = null;
    protected String mPublishStreamID = null;
    /**
     * Set in handlePublishSucc and cleared in handlePublishStop. It guards stopPublish, the
     * confirm dialog in logout, and setPublishEnabled.
     */
    protected boolean mIsPublishing = false;

    /**
     * Read when publishing starts or the speaker is set up. enableSpeaker is applied in initViews.
     */
    protected boolean mEnableSpeaker = true;
    protected boolean mEnableCamera = true;
    protected boolean mEnableFrontCam = true;
    protected boolean mEnableMic = true;

    /**
     * Audio and camera effect flags. guanbiStream resets loopback, virtual stereo, reverb, custom
     * focus and custom exposure to false together with the SDK state.
     */
    protected boolean mEnableTorch = false;
    protected boolean mEnableBackgroundMusic = false;
    protected boolean mEnableLoopback = false;
    protected boolean mEnableMixEngine = false;
    protected boolean mEnableVirtualStereo = false;
    protected boolean mEnableReverb = false;
    /**
     * When false, the touch listener on tile 0 returns false and tap-to-focus does nothing.
     */
    protected boolean mEnableCustomFocus = false;
    protected boolean mEnableCustomExposure = false;
    protected int mSelectedBeauty = 0;
    protected int mSelectedFilter = 0;
    /**
     * Incremented in handlePlaySucc and decremented in handlePlayStop. setPublishEnabled compares
     * it with the SDK's maximum play channel count.
     */
    protected int mLiveCount = 0;

    /**
     * Set on ringing so that the idle state resumes the modules only after this listener has
     * paused them.
     */
    protected boolean mHostHasBeenCalled = false;

    protected ZegoLiveRoom mZegoLiveRoom = null;
    /**
     * Id of the room's host user. Messages from this id are labelled as the host, and the local
     * user acts as host when their own id equals it. It is parsed as an int in several places.
     */
    protected String mUserID = null;

    protected PhoneStateListener mPhoneStateListener = null;
    protected AlertDialog mDialogHandleRequestPublish = null;

    /**
     * Passed unchanged as the flag argument of startPublishing.
     */
    protected int mPublishFlag = 0;

    protected int mAppOrientation = 0;

    protected List<ZegoStreamInfo> mListStreamOfRoom = new ArrayList<>();

    /**
     * Host and room info from watchSuccess. It is null until that call, and follow, guard and
     * member actions read it.
     */
    public WatchBean mWatchBean;
    protected String mMixStreamID = null;
    /**
     * Users currently in the room, kept by handleUserUpdate.
     */
    protected List<ZegoUserState> mListRoomUser = new ArrayList<>();

    /**
     * 21 exposure steps from -1.0 to 1.0 in steps of 0.1. Index 10 is 0.0.
     */
    protected float[] mListExposureCompensation = {
            -1.0f,-0.9f,-0.8f,-0.7f,-0.6f,-0.5f,-0.4f,-0.3f,-0.2f,-0.1f,
            0.0f,
            0.1f,0.2f,0.3f,0.4f,0.5f,0.6f,0.7f,0.8f,0.9f,1.0f,
    };
    /**
     * Viewer list adapter. getUserNameList and getUserAvatar also search its data.
     */
    private BaseQuickAdapter<WatchListBean.DataBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<ZegoRoomMessage, BaseViewHolder> mCommentsAdapter;
    /**
     * Clickable span placed on a phrase of the row 0 notice. It opens HuiyuanLinkActivity with a
     * fixed page URL.
     */
    ClickableSpan span1 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class)
                    .putSerializable("url", "https://admin.app.example/dist/vedio.html")
                    .launch();
        }

    };
    /**
     * Clickable span placed on a phrase of the row 1 notice. It opens FangPianKownlegerActivity
     * with a fixed page URL.
     */
    ClickableSpan span2 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Router.newIntent(getActivity()).to(FangPianKownlegerActivity.class)
                    .putSerializable("url", "https://admin.app.example/dist/Fraud.html")
                    .launch();
        }

    };
    /**
     * Stream ids requested for play. startPlay adds them and stopPlay removes them. This class
     * uses the list only for logging.
     */
    List<String> streamIds = new ArrayList<>();

    /**
     * Subclass hooks. This class calls hidePlayBackground, initPublishControlText,
     * initPlayConfigs, initPublishConfigs and sendRoomMessage at the points where each one is
     * needed.
     */
    protected abstract void doPublish();

    protected abstract void hidePlayBackground();

    protected abstract void initPublishControlText();

    protected abstract void initPlayConfigs(ViewLive viewLive, String streamID);

    protected abstract void initPublishConfigs();

    protected abstract void sendRoomMessage();

    protected void setEnabled(boolean isEnable) {
        // Direct enable switch for the publish button, with no channel-count check.
        mMovableView.setEnabled(isEnable);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_more_anchors_publich_layout;
    }

    @Override
    protected void initExtraData(Bundle bundle) {


    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // mZegoLiveRoom must be set before initViews runs, because initViewList hands it to each
        // tile and initViews calls enableSpeaker on it.
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        initPhoneCallingListener();

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Replaces the viewer strip data, sets the "watching" count from the list size only when the
     * list is non-empty, and gives the list to every tile for name lookup. The bean is stored and
     * forwarded to super even when it is empty.
     */
    @Override
    public void watchListSuccess(WatchListBean watchListBean) {
        if (EmptyUtils.isNotEmpty(watchListBean)) {
            mAdapter.setNewData(watchListBean.getData());
            if (EmptyUtils.isNotEmpty(watchListBean.getData())) {
                mNumTv.setText((watchListBean.getData().size() + getString(R.string.renzaikan)));
            }
            if (EmptyUtils.isNotEmpty(mListViewLive)) {
                for (int i = 0; i < mListViewLive.size(); i++) {
                    mListViewLive.get(i).setUserNameList(watchListBean);
                }
            }
        }
        mWatchListBean = watchListBean;
        super.watchListSuccess(mWatchListBean);
    }

    private WatchListBean mWatchListBean;

    /**
     * Fills the host header. The viewer count here comes from the first data entry's number, not
     * from the viewer list size. The follow label is "followed" only when is_attention equals 1.
     */
    @Override
    public void watchSuccess(WatchBean watchBean) {
        mWatchBean = watchBean;
        GlideUtils.with().load(watchBean.getDate().getAvatar()).transform(new CircleCrop()).into(mImageView);
        mNameTv.setText(watchBean.getDate().getName());
        mNumTv.setText((watchBean.getData().get(0).getNumber() + getString(R.string.renzaikan)));
        if (mWatchBean.getDate().getIs_attention() == 1) {
            mFouseTv.setText(R.string.foused);
        } else {
            mFouseTv.setText(R.string.fouse);
        }
    }

    @OnClick(R.id.fouse_tv)
    public void setFouseTv() {
        // Does nothing until watchSuccess has stored mWatchBean. Any non-zero is_attention means
        // "followed", so a tap unfollows. The server result comes back through
        // addattentionSuccess.
        if (EmptyUtils.isNotEmpty(mWatchBean)) {
            if (mWatchBean.getDate().getIs_attention() != 0) {
                getPresenter().cancelattention(mUserID);
            } else {
                getPresenter().addattention(mUserID);
            }
        }
    }

    /**
     * Keeps only messages whose type and category are both 1, the same values doSendRoomMsg sends,
     * and relabels messages from the host id with the host title.
     */
    protected void handleRecvRoomMsg(String roomID, ZegoRoomMessage[] messageList) {
        List<ZegoRoomMessage> zegoRoomMessageList = new ArrayList<>();
        for (ZegoRoomMessage zegoRoomMessage : messageList) {
            if (zegoRoomMessage.messageType == 1 && zegoRoomMessage.messageCategory == 1) {
                if (zegoRoomMessage.fromUserID.equals(String.valueOf(mUserID))) {
                    zegoRoomMessage.fromUserName = "主播";
                }
                zegoRoomMessageList.add(zegoRoomMessage);
            }
        }
        // Appends in one batch, then scrolls inside post so the scroll runs after the list has
        // laid out the new rows.
        if (zegoRoomMessageList.size() > 0) {
            mCommentsAdapter.addData(zegoRoomMessageList);
            mRecyclerView1.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView1.scrollToPosition(mCommentsAdapter.getData().size() - 1);
                }
            });
        }

    }

    /**
     * Rejects empty text with a toast. Otherwise the message is echoed into the list at once,
     * before the SDK confirms the send.
     */
    protected void doSendRoomMsg(String messageSend) {
        if (TextUtils.isEmpty(messageSend)) {
            Toast.makeText(this, getString(R.string.message_can_not_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        final ZegoRoomMessage zegoRoomMessage = new ZegoRoomMessage();
        zegoRoomMessage.fromUserID = PreferenceUtil.getInstance().getUserID();
        // The sender is labelled as the host when the local id equals the host id, and as "me"
        // otherwise.
        if (zegoRoomMessage.fromUserID.equals(mUserID)) {
            zegoRoomMessage.fromUserName = "主播";
        } else {
            zegoRoomMessage.fromUserName = getString(R.string.me);
        }
        zegoRoomMessage.content = messageSend;
        zegoRoomMessage.messageType = 1;
        zegoRoomMessage.messageCategory = 1;
        // Type 1, category 1 and priority 2 match the arguments given to sendRoomMessage below, so
        // remote receivers keep the message in handleRecvRoomMsg.
        zegoRoomMessage.messagePriority = 2;
        mCommentsAdapter.addData(zegoRoomMessage);
        mRecyclerView1.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView1.smoothScrollToPosition(mCommentsAdapter.getData().size() - 1);
            }
        });
        mZegoLiveRoom.sendRoomMessage(1, 1, 2, messageSend, new IZegoRoomMessageCallback() {
            @Override
            public void onSendRoomMessage(int errorCode, String roomID, long messageID) {
                // The input is cleared only on error code 0. On failure the text stays for another
                // try, and the local echo stays in the list.
                if (errorCode == 0) {
                    mClearEditText12.setText("");
                    recordLog(MY_SELF + ": 发送房间消息成功, roomID:" + roomID);
                } else {
                    recordLog(MY_SELF + ": 发送房间消息失败, roomID:" + roomID + ", messageID:" + messageID);
                }
            }
        });
    }

    /**
     * Writes the server's follow state back into mWatchBean and the label (0 means not followed).
     * It needs mWatchBean to be set already.
     */
    @Override
    public void addattentionSuccess(int addattention) {
        mWatchBean.getDate().setIs_attention(addattention);
        if (addattention == 0) {
            mFouseTv.setText(R.string.fouse);
        } else {
            mFouseTv.setText(R.string.foused);
        }
        super.addattentionSuccess(addattention);
    }

    /**
     * Pauses the SDK modules when the phone rings and resumes them two seconds after the call
     * ends, but only if this listener paused them. The off-hook state changes nothing. onDestroy
     * unregisters the listener.
     */
    protected void initPhoneCallingListener() {
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE: // 电话挂断
                        if (mHostHasBeenCalled) {
                            mHostHasBeenCalled = false;
                            recordLog(MY_SELF + ": call state idle");
                            // The resume is delayed through the decor view's queue, so it runs on
                            // the main thread two seconds after the call becomes idle.
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 恢复音视频模块
                                    mZegoLiveRoom.resumeModule(12);
                                }
                            }, 2000);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING: // 电话响铃
                        recordLog(MY_SELF + ": call state ringing");
                        mHostHasBeenCalled = true;
                        // 暂停音视频模块
                        mZegoLiveRoom.pauseModule(12);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK: // 电话接听
                        break;
                }
            }
        };

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initViewList must run before the touch listener below, because that listener reads
        // mListViewLive.get(0), which would throw on an empty list.
        initPublishControlText();
        initViewList();
        initRecyclergview();
        // The local user counts as host when their stored id equals mUserID, and then gets the
        // host prompt as the input hint.
        if (PreferenceUtil.getInstance().getUserID().equals(String.valueOf(mUserID))) {
            mClearEditText12.setHint("主播说点什么吧");
        }
        mClearEditText12.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (EmptyUtils.isNotEmpty(editable.toString())) {
                    mTextView318.setVisibility(View.GONE);
                } else {
                    mTextView318.setVisibility(View.GONE);
                }
            }
        });
        mClearEditText12.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action sends the message and consumes the event. Other
                // actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendRoomMessage();
                    return true;
                }
                return false;
            }
        });


        mListViewLive.get(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while custom focus is off lets the tile's own click listener
                // handle the touch.
                if (!mEnableCustomFocus) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The tap point is normalized to 0..1 of tile 0's size before it is given to
                    // the camera focus API.
                    List<Float> fixM = focusPointNormalize(event.getX(), event.getY());
                    ZegoCamera.setCamFocusPoint(fixM.get(0), fixM.get(1), 0);
                    ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.AUTO, 0);
                }
                return true;
            }

        });
        mZegoLiveRoom.enableSpeaker(mEnableSpeaker);
        // Parses mUserID as an int, so a non-numeric host id throws here.
        getPresenter().guard(0,1,Integer.parseInt(mUserID));
    }

    /**
     * Sets up both lists: a horizontal viewer avatar strip, where tapping opens that user's
     * profile, and a vertical comment list.
     */
    private void initRecyclergview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<WatchListBean.DataBean, BaseViewHolder>(R.layout.item_imageview_layout) {
            @Override
            protected void convert(BaseViewHolder helper, WatchListBean.DataBean item) {
                ImageView image = helper.getView(R.id.imageView20);
                GlideUtils.with().load(item.getAvatar()).transform(new CircleCrop()).into(image);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuiyuanFriendDetailActivity.getInstance(getActivity(), item.getUser_id());
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // Two placeholder messages fill rows 0 and 1. Their content is never shown, because
        // convert draws fixed notices for those positions, so real chat messages start at index 2.
        List<ZegoRoomMessage> data = new ArrayList<>();
        ZegoRoomMessage zegoRoomMessage = new ZegoRoomMessage();
        zegoRoomMessage.fromUserID = PreferenceUtil.getInstance().getUserID();
        zegoRoomMessage.fromUserName = PreferenceUtil.getInstance().getUserName();
        Log.e("tag", "zegoRoomMessage.fromUserID:" + zegoRoomMessage.fromUserID + "   zegoRoomMessage.fromUserName: " + zegoRoomMessage.fromUserName);
        data.add(zegoRoomMessage);
        final ZegoRoomMessage zegoRoomMessage1 = new ZegoRoomMessage();
        zegoRoomMessage1.fromUserID = PreferenceUtil.getInstance().getUserID();
        zegoRoomMessage1.fromUserName = PreferenceUtil.getInstance().getUserName();
        Log.e("tag", "zegoRoomMessage.fromUserID:" + zegoRoomMessage1.fromUserID + "   zegoRoomMessage.fromUserName: " + zegoRoomMessage1.fromUserName);
        data.add(zegoRoomMessage1);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(linearLayoutManager1);
        mCommentsAdapter = new BaseQuickAdapter<ZegoRoomMessage, BaseViewHolder>(R.layout.item_text_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, final ZegoRoomMessage item) {
                TextView  text  = helper.getView(R.id.text);
                // The row is chosen by adapter position, not by message. The end offsets 4 and 14
                // are the character lengths of the two phrases searched for, so the string
                // resource must contain both phrases exactly; a missing phrase gives index -1, and
                // setSpan rejects a negative start.
                if (helper.getAdapterPosition()==0){
                    helper.setVisible(R.id.image_iv,true);
                    String s = getString(R.string.hint_3);
                    SpannableStringBuilder spannableStringBuilder= new SpannableStringBuilder();
                    spannableStringBuilder.append(s);
                    int indexOf = s.indexOf("系统通知");
                    int indexOf1 = s.indexOf("《优爱相亲视频相亲管理规定》");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#df8950")),indexOf,indexOf+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(span1,indexOf1,indexOf1+14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps on this
                    // TextView.
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    text.setText(spannableStringBuilder);
                }else if (helper.getAdapterPosition()==1){
                    helper.setVisible(R.id.image_iv,true);
                    String s = getString(R.string.hint_4);
                    SpannableStringBuilder spannableStringBuilder= new SpannableStringBuilder();
                    spannableStringBuilder.append(s);
                    int indexOf = s.indexOf("安全提示");
                    int indexOf1 = s.indexOf("防骗指南＞＞＞");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#df8950")),indexOf,indexOf+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(span2,indexOf1,indexOf1+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    text.setText(spannableStringBuilder);
                }else {
                    // Chat rows hide the notice icon, which is needed because rows are recycled
                    // from the notice rows.
                    helper.setVisible(R.id.image_iv,false);
                    helper.setText(R.id.text, getStringBuilder(item.fromUserName, item.content));
                }
            }
        };
        mRecyclerView1.setAdapter(mCommentsAdapter);
    }

    /**
     * Builds "name:content" with the name in the main color and the content in black. For example,
     * "Ann " and " hi" become "Ann:hi": the first span covers 0..3 ("Ann"), the colon gets neither
     * span, and the second covers 4..6. Both arguments must be non-null, since they are trimmed.
     */
    private SpannableStringBuilder getStringBuilder(String fromName, String fromContent) {
        fromName = fromName.trim() + ":";
        fromContent = fromContent.trim();
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(fromName + fromContent);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        spanStrBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, fromName.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStrBuilder.setSpan(foregroundColorSpan, fromName.length(), fromName.length() + fromContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanStrBuilder;
    }

    /**
     * Collects tiles only at the fixed nesting depths of the layout: root → LinearLayout →
     * LinearLayout → LinearLayout → ConstraintLayout → ViewLive, or root → LinearLayout →
     * LinearLayout → ConstraintLayout → ViewLive. Tiles at other depths are never found. Discovery
     * order becomes the tile index order that all other methods rely on.
     */
    private void initViewList() {
        List<ViewLive> liveViewList = new ArrayList<>();
        ViewLive lv;
        LinearLayout layout1;
        LinearLayout layout2;
        LinearLayout layout3;
        ConstraintLayout cons;
        for (int i = 0; i < mConstraintLayout2.getChildCount(); i++) {
            if (mConstraintLayout2.getChildAt(i) instanceof LinearLayout) {
                layout1 = (LinearLayout) mConstraintLayout2.getChildAt(i);

                for (int j = 0; j < layout1.getChildCount(); j++) {
                    if (layout1.getChildAt(j) instanceof LinearLayout) {
                        layout2 = (LinearLayout) layout1.getChildAt(j);

                        for (int k = 0; k < layout2.getChildCount(); k++) {
                            if (layout2.getChildAt(k) instanceof LinearLayout) {
                                layout3 = (LinearLayout) layout2.getChildAt(k);
                                for (int l = 0; l < layout3.getChildCount(); l++) {
                                    if (layout3.getChildAt(l) instanceof ConstraintLayout) {
                                        cons = (ConstraintLayout) layout3.getChildAt(l);
                                        for (int m = 0; m < cons.getChildCount(); m++) {
                                            if (cons.getChildAt(m) instanceof ViewLive) {
                                                lv = (ViewLive) cons.getChildAt(m);
                                                // Every tile gets this activity as its host and the
                                                // shared room instance before it can render a
                                                // stream.
                                                lv.setActivityHost(this);
                                                lv.setZegoLiveRoom(mZegoLiveRoom);
                                                liveViewList.add(lv);
                                            }
                                        }
                                    }

                                }
                            } else if (layout2.getChildAt(k) instanceof ConstraintLayout) {
                                cons = (ConstraintLayout) layout2.getChildAt(k);
                                for (int l = 0; l < cons.getChildCount(); l++) {
                                    if (cons.getChildAt(l) instanceof ViewLive) {
                                        lv = (ViewLive) cons.getChildAt(l);
                                        lv.setActivityHost(this);
                                        lv.setZegoLiveRoom(mZegoLiveRoom);
                                        liveViewList.add(lv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int i = 0; i < liveViewList.size(); i++) {
            mListViewLive.add(liveViewList.get(i));
        }
        // Click handling for each tile. Tiles without a stream ignore taps. The stream id is
        // treated as the user id and parsed as an int, so stream ids must be numeric user ids.
        for (int i = 0; i < liveViewList.size(); i++) {
            final int finalI = i;
            liveViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(liveViewList.get(finalI).getStreamID())) {
                        // Only the host gets the action dialog, and only for other users' tiles.
                        // Tapping their own tile, or any tap by a non-host, opens the profile.
                        if (mUserID.equals(PreferenceUtil.getInstance().getUserID())) {
                            if (!mUserID.equals(liveViewList.get(finalI).getStreamID())) {
                                KickWheatDialog kickWheatDialog = new KickWheatDialog(getActivity(), liveViewList.get(finalI).getAvatarUrl(), liveViewList.get(finalI).getUserName());
                                kickWheatDialog.setOnKickWheatListener(new KickWheatDialog.OnKickWheatListener() {
                                    @Override
                                    public void report() {
                                        Router.newIntent(getActivity()).to(HuiyuanRePortActivity.class)
                                                .putInt("id", Integer.parseInt(liveViewList.get(finalI).getStreamID()))
                                                .launch();
                                    }

                                    @Override
                                    public void message() {
                                        Router.newIntent(getActivity()).to(ChatActivity.class)
                                                .putString("member_id", liveViewList.get(finalI).getStreamID())
                                                .launch();
                                    }

                                    @Override
                                    public void mine() {
                                        HuiyuanFriendDetailActivity.getInstance(getActivity(), Integer.parseInt(liveViewList.get(finalI).getStreamID()));
                                    }

                                    @Override
                                    public void maikefeng() {
                                        // Sends the room id and the tile owner's id to the
                                        // presenter's microphone call.
                                        getPresenter().clickmicrophone(Integer.parseInt(mRoomID), Integer.parseInt(liveViewList.get(finalI).getStreamID()));
                                    }
                                });
                                kickWheatDialog.show();
                            } else {
                                HuiyuanFriendDetailActivity.getInstance(getActivity(), Integer.parseInt(liveViewList.get(finalI).getStreamID()));
                            }
                        } else {
                            HuiyuanFriendDetailActivity.getInstance(getActivity(), Integer.parseInt(liveViewList.get(finalI).getStreamID()));
                        }
                    }
                }
            });

        }
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // Loads host info and the viewer list. Both results come back through watchSuccess and
        // watchListSuccess.
        getPresenter().watch(mUserID, mRoomID);
        getPresenter().watchlist(mRoomID);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the first free tile in list order and makes it visible, or null when every tile is
     * busy; callers then give up silently. Taking viewlive_3 also shows its container.
     */
    protected ViewLive getFreeViewLive() {
        int size = mListViewLive.size();
        for (int i = 0; i < size; i++) {
            ViewLive viewLive = mListViewLive.get(i);
            if (viewLive.isFree()) {
                if (viewLive.getId() == R.id.viewlive_3) {
                    mCons3.setVisibility(View.VISIBLE);
                } else if (viewLive.getId() == R.id.viewlive_8) {
                    mLinearlayout.setVisibility(View.VISIBLE);
                    mLinearLayout1.setVisibility(View.GONE);
                    mListViewLive.get(3).toExchangeView(mListViewLive.get(0));
                    mListViewLive.get(3).setUserName(mListViewLive.get(0).getUserName());
                    mListViewLive.get(3).setUserAvatarUrl(mListViewLive.get(0).getAvatarUrl());
                    mListViewLive.get(4).toExchangeView(mListViewLive.get(1));
                    mListViewLive.get(4).setUserName(mListViewLive.get(1).getUserName());
                    mListViewLive.get(4).setUserAvatarUrl(mListViewLive.get(1).getAvatarUrl());
                    mListViewLive.get(5).toExchangeView(mListViewLive.get(2));
                    mListViewLive.get(5).setUserName(mListViewLive.get(2).getUserName());
                    mListViewLive.get(5).setUserAvatarUrl(mListViewLive.get(2).getAvatarUrl());
                    viewLive = mListViewLive.get(6);
                }
                viewLive.setVisibility(View.VISIBLE);
                return viewLive;
            }
        }
        return null;
    }


    /**
     * 释放直播view（根据流id)
     *
     * @param streamID 流ID
     */
    protected void releaseLiveView(String streamID) {
        // Frees the tile showing streamID and keeps busy tiles packed at the front. Each following
        // busy tile is moved one slot back, with its render target re-bound first (the preview for
        // the publish tile, the play view otherwise). Example: with A, B, C busy and D free,
        // releasing A leaves B, C, free, free.
        if (TextUtils.isEmpty(streamID)) {
            return;
        }
        int size = mListViewLive.size();
        for (int i = 0; i < size; i++) {
            ViewLive viewLive = mListViewLive.get(i);
            if (streamID.equals(viewLive.getStreamID())) {
                int j;
                for (j = i; j < size - 1; j++) {
                    ViewLive nextViewLive = mListViewLive.get(j + 1);
                    // The shift stops at the first free tile, so j ends on the last busy tile,
                    // which is the one freed.
                    if (nextViewLive.isFree()) {
                        break;
                    }
                    if (nextViewLive.isPublishView()) {
                        mZegoLiveRoom.setPreviewView(viewLive.getTextureView());
                    } else {
                        mZegoLiveRoom.updatePlayView(nextViewLive.getStreamID(), viewLive.getTextureView());
                    }
                    viewLive.toExchangeView(nextViewLive);
                    nextViewLive.setUserName(getUserNameList(viewLive.getStreamID()));
                    viewLive = nextViewLive;
                }
                mListViewLive.get(j).setFree();
                // Freeing viewlive_3 hides its container, and freeing viewlive_2 shows
                // mConstraintLayout10 again.
                if (mListViewLive.get(j).getId() == R.id.viewlive_3) {
                    mCons3.setVisibility(View.GONE);
                } else if (mListViewLive.get(j).getId() == R.id.viewlive_2) {
                    mConstraintLayout10.setVisibility(View.VISIBLE);
                } else if (mListViewLive.get(j).getId() == R.id.viewlive_11) {
                    mLinearlayout.setVisibility(View.GONE);
                    mLinearLayout1.setVisibility(View.VISIBLE);
                    mListViewLive.get(0).toExchangeView(mListViewLive.get(3));
                    mListViewLive.get(0).setUserName(getUserNameList(mListViewLive.get(0).getStreamID()));
                    mListViewLive.get(0).setUserAvatarUrl(getUserAvatar(mListViewLive.get(0).getStreamID()));
                    mListViewLive.get(1).toExchangeView(mListViewLive.get(4));
                    mListViewLive.get(1).setUserName(getUserNameList(mListViewLive.get(1).getStreamID()));
                    mListViewLive.get(1).setUserAvatarUrl(getUserAvatar(mListViewLive.get(1).getStreamID()));
                    mListViewLive.get(2).toExchangeView(mListViewLive.get(5));
                    mListViewLive.get(2).setUserName(getUserNameList(mListViewLive.get(2).getStreamID()));
                    mListViewLive.get(2).setUserAvatarUrl(getUserAvatar(mListViewLive.get(2).getStreamID()));
                }
                break;
            }
        }
        // After any release, every busy tile's name and avatar are refreshed from the viewer list,
        // since the shift moved them between tiles.
        for (int i = 0; i < mListViewLive.size(); i++) {
            if (EmptyUtils.isNotEmpty(mListViewLive.get(i).getStreamID())) {
                mListViewLive.get(i).setUserName(getUserNameList(mListViewLive.get(i).getStreamID()));
                mListViewLive.get(i).setUserAvatarUrl(getUserAvatar(mListViewLive.get(i).getStreamID()));
            }
        }
    }

    protected ViewLive getViewLiveByStreamID(String streamID) {
        // Returns the first tile whose stream id equals streamID, or null for an empty id or no
        // match.
        if (TextUtils.isEmpty(streamID)) {
            return null;
        }
        ViewLive viewLive = null;
        for (ViewLive item : mListViewLive) {
            if (streamID.equals(item.getStreamID())) {
                viewLive = item;
                break;
            }
        }
        return viewLive;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        // Code 101 is the request made in startPublish, with results in the order CAMERA,
        // RECORD_AUDIO. Both must be granted.
        if (requestCode == 101) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The publish is posted to the next pass of the main loop instead of running
                // inside the permission callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        publishStream();
                    }
                });
            } else {
                // Each denied permission gets its own toast, then the app's system settings page
                // is opened so the user can grant it there.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.allow_camera_permission, Toast.LENGTH_LONG).show();
                }
                if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.open_recorder_permission, Toast.LENGTH_LONG).show();
                }

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    /**
     * Publishing stops early if there is no publish id, if the id is already on a tile (with a
     * toast), or if no tile is free. mIsPublishing is not set here; handlePublishSucc sets it when
     * the SDK reports success.
     */
    protected void publishStream() {
        if (TextUtils.isEmpty(mPublishStreamID)) {
            return;
        }

        if (isStreamExisted(mPublishStreamID)) {
            Toast.makeText(this, "流已存在", Toast.LENGTH_LONG).show();
            return;
        }

        final ViewLive viewLive = getFreeViewLive();
        if (viewLive == null) {
            return;
        }
        viewLive.setStreamID(mPublishStreamID);
        viewLive.setUserName(mPublishTitle);
        viewLive.setUserAvatarUrl(getUserAvatar(mPublishStreamID));
        viewLive.setPublishView(true);
        // 配置SDK各项接口
        initPublishConfigs();

        // 开始预览和推流
        recordLog(MY_SELF + ": start publishing(" + mPublishStreamID + ")");

        //==========================设置预览和推流水印==========================
        ZegoLiveRoom.setWaterMarkImagePath("asset:watermark.png");
        // A watermark from the app assets is drawn at the same rect, from (50,20) to (200,170), a
        // 150 by 150 area, in both preview and published video.
        Rect rect = new Rect();
        rect.left = 50;
        rect.top = 20;
        rect.right = 200;
        rect.bottom = 170;
        ZegoLiveRoom.setPreviewWaterMarkRect(rect);
        ZegoLiveRoom.setPublishWaterMarkRect(rect);

        mZegoLiveRoom.enableTrafficControl(3, true);

        mZegoLiveRoom.setAudioChannelCount(2);

        //==========================开始预览==========================
        mZegoLiveRoom.setPreviewView(viewLive.getTextureView());
        mZegoLiveRoom.startPreview();

        // Torch is applied only for the rear camera.
        if(!mEnableFrontCam){
            mZegoLiveRoom.enableTorch(mEnableTorch);
        }

        // The filter is applied only when the stored video-filter preference is true. The
        // preference defaults to false.
        if (PreferenceUtil.getInstance().getVideoFilter(false))
            mZegoLiveRoom.setFilter(7, 0);

        //==========================开始推流==========================
        mZegoLiveRoom.enableMic(mEnableMic);
        mZegoLiveRoom.enableCamera(mEnableCamera);
        // Mic and camera state are set before startPublishing so that the stream starts with them.
        // The view mode is set after it.
        mZegoLiveRoom.startPublishing(mPublishStreamID, mPublishTitle, mPublishFlag);
        mZegoLiveRoom.setPreviewViewMode(1);
    }

    /**
     * Scans the viewer list, comparing id with each user_id as a string, so "42" matches user 42.
     * A later match overwrites an earlier one. Returns null when there is no match or the adapter
     * is not yet created. id must be non-null.
     */
    public String getUserNameList(String id) {
        String nickname = null;
        if (EmptyUtils.isNotEmpty(mAdapter)) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (id.equals(String.valueOf(mAdapter.getData().get(i).getUser_id()))) {
                    nickname = mAdapter.getData().get(i).getNickname();
                }
            }
        }
        return nickname;
    }

    /**
     * Same lookup as getUserNameList, returning the avatar instead of the nickname.
     */
    public String getUserAvatar(String id) {
        String avatar = null;
        if (EmptyUtils.isNotEmpty(mAdapter)) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (id.equals(String.valueOf(mAdapter.getData().get(i).getUser_id()))) {
                    avatar = mAdapter.getData().get(i).getAvatar();
                }
            }
        }
        return avatar;
    }

    protected void startPublish() {
        // On API 23 and later, if either camera or audio permission is missing, both are requested
        // with code 101 and onRequestPermissionsResult continues the publish. Otherwise publishing
        // starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO}, 101);
            } else {
                publishStream();
            }
        } else {
            publishStream();
        }
    }

    protected void stopPublish() {
        // Runs only while publishing, so repeated calls, such as this one followed by onDestroy,
        // act once. handlePublishStop runs first to settle billing and free the tile, then the SDK
        // stops and the preview view is detached.
        if (mIsPublishing) {
            handlePublishStop(1, mPublishStreamID);
            initPublishControlText();
            recordLog(MY_SELF + ": stop publishing(" + mPublishStreamID + ")");
            mZegoLiveRoom.stopPublishing();
            mZegoLiveRoom.stopPreview();
            mZegoLiveRoom.setPreviewView(null);
        }
    }

    protected void stopPlay(String streamID) {
        if (!TextUtils.isEmpty(streamID)) {
            // handlePlayStop is called directly here, so the tile is released and mLiveCount drops
            // before the SDK stops the stream, without waiting for an SDK callback.
            streamIds.remove(streamID);
            handlePlayStop(1, streamID);
            recordLog(MY_SELF + ": stop play stream(" + streamID + ")");
            Log.e("tag",streamIds.toString());
            mZegoLiveRoom.stopPlayingStream(streamID);
        }
    }

    public boolean isStreamExisted(String streamID) {
        // An empty id counts as already existing, so callers treat it like a duplicate.
        if (TextUtils.isEmpty(streamID)) {
            return true;
        }
        boolean isExisted = false;
        for (ViewLive item : mListViewLive) {
            if (streamID.equals(item.getStreamID())) {
                isExisted = true;
                break;
            }
        }
        return isExisted;
    }

    /**
     * Plays a stream on the first free tile without setting a name or avatar. Duplicates are
     * rejected with a toast.
     */
    protected void startPlay(String streamID) {
        if (TextUtils.isEmpty(streamID)) {
            return;
        }

        if (isStreamExisted(streamID)) {
            Toast.makeText(this, "流已存在", Toast.LENGTH_SHORT).show();
            return;
        }
        streamIds.add(streamID);
        Log.e("tag", streamIds.toString());

        ViewLive viewLive = getFreeViewLive();
        if (viewLive == null) {
            return;
        }

        viewLive.setStreamID(streamID);
        viewLive.setPlayView(true);
        recordLog(MY_SELF + ": start play stream(" + streamID + ")");

        initPlayConfigs(viewLive, streamID);

        mZegoLiveRoom.startPlayingStream(streamID, viewLive.getTextureView());
        mZegoLiveRoom.setViewMode(1, streamID);
    }

    /**
     * Same as startPlay(streamID), but also sets the given user name and looks up the avatar in
     * the viewer list. handleStreamAdded uses this form.
     */
    protected void startPlay(String streamID, String userName) {
        if (TextUtils.isEmpty(streamID)) {
            return;
        }

        if (isStreamExisted(streamID)) {
            Toast.makeText(this, "流已存在", Toast.LENGTH_SHORT).show();
            return;
        }


        streamIds.add(streamID);
        Log.e("tag", streamIds.toString());

        ViewLive viewLive = getFreeViewLive();
        if (viewLive == null) {
            return;
        }

        viewLive.setStreamID(streamID);
        viewLive.setUserName(userName);
        viewLive.setUserAvatarUrl(getUserAvatar(streamID));
        viewLive.setPlayView(true);
        recordLog(MY_SELF + ": start play stream(" + streamID + ")");

        initPlayConfigs(viewLive, streamID);

        mZegoLiveRoom.startPlayingStream(streamID, viewLive.getTextureView());
        mZegoLiveRoom.setViewMode(1, streamID);
    }

    protected void logout() {
        // While publishing, leaving needs confirmation. Confirming tears down streams and effects
        // through guanbiStream, and cancelling keeps the room open. The back key reaches this
        // through onKeyDown.
        if (mIsPublishing) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.do_you_really_want_to_leave))
                    .setTitle(getString(R.string.hint_2))
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            guanbiStream();
                            finish();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            // 开启扬声器
            mZegoLiveRoom.enableSpeaker(true);

            stopAllStream();
            finish();
        }
    }

    private void guanbiStream() {
        // Stops every stream, then resets loopback, virtual stereo, reverb, camera focus and
        // exposure to their defaults and clears the matching flags. It also re-applies the current
        // camera choice and stops the sound level monitor.
        stopAllStream();

        mZegoLiveRoom.setFrontCam(mEnableFrontCam);

        mEnableLoopback = false;
        mZegoLiveRoom.enableLoopback(false);

        mEnableVirtualStereo = false;
        ZegoAudioProcessing.enableVirtualStereo(false, 0);

        mEnableReverb = false;
        ZegoAudioProcessing.enableReverb(false, ZegoAudioReverbMode.LARGE_AUDITORIUM);

        mEnableCustomFocus = false;
        ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.CONTINUOUS_VIDEO, 0);

        mEnableCustomExposure = false;
        ZegoCamera.setCamExposureMode(ZegoCameraExposureMode.AUTO, 0);

        mZegoLiveRoom.enableSpeaker(true);

        ZegoSoundLevelMonitor.getInstance().stop();
    }

    protected void stopAllStream() {
        // Stream ids are collected before stopping anything, because stopPublish and stopPlay both
        // call releaseLiveView, which moves streams between tiles during the loop.
        boolean hasPublishView = false;
        List<String> playStreamIDs = new ArrayList<>();
        for (ViewLive viewLive : mListViewLive) {
            if (viewLive.isPublishView()) {
                hasPublishView = true;
            } else if (viewLive.isPlayView()) {
                playStreamIDs.add(viewLive.getStreamID());
            }
        }
        if (hasPublishView) {
            stopPublish();
        }
        for (String streamID : playStreamIDs) {
            stopPlay(streamID);
        }
        // Every tile is finally marked free, even if a release left one bound.
        for (ViewLive viewLive : mListViewLive) {
            viewLive.setFree();
        }
    }

    protected void setPublishEnabled() {
        // Changes nothing while publishing. Otherwise the publish button is enabled only while the
        // number of played streams is below the SDK's maximum play channel count.
        if (!mIsPublishing) {
            if (mLiveCount < ZegoLiveRoom.getMaxPlayChannelCount()) {
                mMovableView.setEnabled(true);
            } else {
                mMovableView.setEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to logout, so leaving always passes through the stream
        // teardown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logout();
            return true;
        }
        // Other keys reach super.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Handler.Callback getHandlerCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Message 273 is posted three seconds after each arrival in handleUserUpdate. It
                // hides the arrival banner and reloads the viewer list so the strip and count
                // include the new user.
                switch (message.what) {
                    case 273:
                        AnimationUtils.loadAnimation(getActivity(), R.anim.my_alpha_action);
                        mLaiNameTv.setVisibility(View.GONE);
                        getPresenter().watchlist(mRoomID);
                        return true;
                }

                return false;
            }
        };
    }

    /**
     * 发布成功
     *
     * @param streamID 流 ID
     */
    protected void handlePublishSucc(String streamID) {

        // The billing counter restarts at zero, and the per-second tick starts only when the local
        // user's gender is 1. Other users are never billed here.
        Log.e("TAG", "开始推流");
        time = 0;
        if (UserInfoUtils.getUserInfo().getGender() == 1) {
            handler.sendEmptyMessage(MESSAGE_TIME);
        }
        mIsPublishing = true;
        recordLog(MY_SELF + ": onPublishSucc(" + streamID + ")");
        initPublishControlText();
    }

    protected void anchorExitDialog(String title, String message) {
        // Not cancelable: its only button finishes the activity.
        new AlertDialog.Builder(BaseLiveActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                }).create().show();
    }

    /**
     * @param errorCode 状态码
     * @param streamID  流 ID
     */
    protected void handlePublishStop(int errorCode, String streamID) {
        // For billed users, charges minute × per-minute price through the presenter, for example 3
        // minutes at 2 coins gives deduct(6). It then stops the tick and resets both counters.
        // Releasing the tile then frees the preview slot.
        Log.e("TAG", "停止推流");
        if (UserInfoUtils.getUserInfo().getGender() == 1) {
            if (minute > 0) {
                getPresenter().deduct(minute * PreferenceUtil.getInstance().getAibiUseNum());
            }
            handler.removeMessages(MESSAGE_TIME);
            time = 0;
            minute = 0;
        }
        mIsPublishing = false;
        recordLog(MY_SELF + ": onPublishStop(" + streamID + ") --stateCode:" + errorCode);
        releaseLiveView(streamID);
        initPublishControlText();
    }

    /**
     * 拉流成功
     *
     * @param streamID 流 ID
     */
    protected void handlePlaySucc(String streamID) {
        // Each successful play raises mLiveCount, which can disable the publish button. The
        // control layer is brought back above the tiles.
        recordLog(MY_SELF + ": onPlaySucc(" + streamID + ")");
        mLiveCount += 1;
        setPublishEnabled();
        mConstraintLayout.bringToFront();
    }

    /**
     * Seconds of billed publishing, counted by the tick handler.
     */
    private int time = 0; // 当前计时（秒）
    /**
     * Current billed minute, computed as time / 60 + 1, so a started minute is charged in full:
     * seconds 1 to 59 give 1, and second 60 gives 2.
     */
    private int minute = 0; // 当前计费分钟数
    /**
     * Ticks once per second while a billed user publishes. When the minute changes, it finishes
     * the activity if the balance is below price × minute, and warns when exactly 10, 5 or 2 coins
     * remain. Example with 20 coins at 2 per minute: minute 5 leaves 10 (warning), minute 9 leaves
     * 2 (warning), minute 10 leaves 0 and continues, minute 11 needs 22 and finishes.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_TIME:
                    time++;
                    Log.e("TAG", "直播时长-->" + time);
                    if (((time / 60) + 1) != minute) {
                        minute = ((time / 60) + 1);
                        if (UserInfoUtils.getUserInfo().getAibi_amount() < (PreferenceUtil.getInstance().getAibiUseNum() * minute)) {
                            ToastUtils.showLongToast(getActivity(), "优爱币不足，直播结束");
                            finish();
                            return;
                        }
                        if ((UserInfoUtils.getUserInfo().getAibi_amount() - (PreferenceUtil.getInstance().getAibiUseNum() * minute)) == 10 ||
                                (UserInfoUtils.getUserInfo().getAibi_amount() - (PreferenceUtil.getInstance().getAibiUseNum() * minute)) == 5 ||
                                (UserInfoUtils.getUserInfo().getAibi_amount() - (PreferenceUtil.getInstance().getAibiUseNum() * minute)) == 2) {
                            DialogUtil.showmyDialog(((BaseAppActivity) getActivity()), "提示", "剩余优爱币" + (UserInfoUtils.getUserInfo().getAibi_amount() - (PreferenceUtil.getInstance().getAibiUseNum() * minute)) + "个", "取消", "购买优爱币", new DialogUtil.OnDialogClickListener() {
                                @Override
                                public void onRight() {
                                    Router.newIntent(getActivity()).to(HuihuanMyAibiActivity.class).launch();
                                }

                                @Override
                                public void onLeft() {
                                }
                            });
                        }
                    }
                    // Each tick schedules the next one 1000 ms later. The finish path returns
                    // before this line, so ticking stops there.
                    handler.sendEmptyMessageDelayed(MESSAGE_TIME, 1000);
                    break;
            }
        }
    };

    /**
     * 拉流停止
     *
     * @param errorCode 状态码
     * @param streamID  流 ID
     */
    protected void handlePlayStop(int errorCode, String streamID) {
        // Mirror of handlePlaySucc: frees the tile, lowers mLiveCount and re-checks whether
        // publishing may be enabled.
        recordLog(MY_SELF + ": onPlayStop(" + streamID + ") --stateCode:" + errorCode);
        releaseLiveView(streamID);
        mLiveCount -= 1;
        setPublishEnabled();
        mConstraintLayout.bringToFront();
    }

    /**
     * 推流质量更新
     *
     * @param streamID  流 ID
     * @param quality   推流质量
     * @param videoFPS  视频 FPS
     * @param videoBitrate 视频码率
     */
    protected void handlePublishQualityUpdate(String streamID, int quality, double videoFPS, double videoBitrate) {
        // Shows the quality on the matching tile, if one exists, and always writes a quality log
        // line.
        ViewLive viewLive = getViewLiveByStreamID(streamID);
        if (viewLive != null) {
            viewLive.setLiveQuality(quality, videoFPS, videoBitrate);
        }
        LiveQualityLogger.write("publishStreamQuality:%d, streamId: %s, videoFPS: %.2f, videoBitrate: %.2fKb/s", quality, streamID, videoFPS, videoBitrate);

    }

    /**
     *  处理伴奏数据
     *  @param size 表示缓冲区实际填充的数据大小
     */
    protected AuxData handleAuxCallback(int size) {
        // Returns null while background music is off. Otherwise it fills a buffer of the requested
        // size from the asset. The new array starts zeroed, so a short read, the call that reaches
        // end of data, or an IOException all yield silence for the unfilled part.
        if (!mEnableBackgroundMusic) {
            return null;
        }
        AuxData auxData = new AuxData();
        auxData.dataBuf = new byte[size];
        try {
            AssetManager am = getAssets();
            if (mIsBackgroundMusic == null) {
                mIsBackgroundMusic = am.open("a.pcm");
            }
            int nb = mIsBackgroundMusic.read(auxData.dataBuf);
            // At end of data the stream is closed and cleared, so the next callback reopens the
            // asset from the start.
            if (nb <= 0) {
                mIsBackgroundMusic.close();
                mIsBackgroundMusic = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        auxData.channelCount = AUX_DATA_CHANNEL_COUNT;
        auxData.sampleRate = AUX_DATA_SAMPLE_RATE;
        return auxData;
    }

    /**
     * 拉流质量更新
     *
     * @param streamID  流 ID
     * @param quality   拉流质量
     * @param videoFPS  视频 FPS
     * @param videoBitrate 视频码率
     */
    protected void handlePlayQualityUpdate(String streamID, int quality, double videoFPS, double videoBitrate) {
        // Same handling as handlePublishQualityUpdate, for played streams.
        ViewLive viewLive = getViewLiveByStreamID(streamID);
        if (viewLive != null) {
            viewLive.setLiveQuality(quality, videoFPS, videoBitrate);
        }
        LiveQualityLogger.write("playStreamQuality: %d, streamId: %s, videoFPS: %.2f, videoBitrate: %.2fKb/s", quality, streamID, videoFPS, videoBitrate);
    }

    /**
     * 流视频分辨率发生变化时的回调
     *
     * @param streamID  流 ID
     * @param width     宽度
     * @param height    高度
     */
    protected void handleVideoSizeChanged(String streamID, int width, int height) {
        // Any size change hides the play background. Only landscape video (width greater than
        // height) gets view mode 1, on both the tile and the SDK, whatever the tile's own shape.
        hidePlayBackground();
        if (width > height) {
            ViewLive tmpViewLive = getViewLiveByStreamID(streamID);
            if (tmpViewLive != null) {
                if (tmpViewLive.getWidth() < tmpViewLive.getHeight()) {
                    tmpViewLive.setZegoVideoViewMode(true, 1);
                    mZegoLiveRoom.setViewMode(1, streamID);
                } else {
                    tmpViewLive.setZegoVideoViewMode(true, 1);
                    mZegoLiveRoom.setViewMode(1, streamID);
                }
            }
        }
    }

    /**
     * 新增流回调
     *
     * @param listStream 新增的流列表
     * @param roomId     流所属房间 ID
     */
    protected void handleStreamAdded(ZegoStreamInfo[] listStream, final String roomId) {
        // Starts playing each added stream with its user name. Streams already on a tile are
        // skipped with a toast by startPlay.
        if (listStream != null && listStream.length > 0) {
            for (int i = 0; i < listStream.length; i++) {
                recordLog(listStream[i].userName + ": added stream(" + listStream[i].streamID + ")");
                startPlay(listStream[i].streamID, listStream[i].userName);
            }
        }
    }

    protected void handleStreamDeleted(ZegoStreamInfo[] listStream, final String roomId) {
        // Stops each removed stream, which frees its tile through stopPlay and handlePlayStop.
        if (listStream != null && listStream.length > 0) {
            for (int i = 0; i < listStream.length; i++) {
                recordLog(listStream[i].userName + ": deleted stream(" + listStream[i].streamID + ")");
                stopPlay(listStream[i].streamID);
            }
        }
    }

    /**
     * 与 ZEGO 服务器断开连接回调
     *
     * @param errorCode 状态码
     * @param roomId    房间 ID
     */
    protected void handleDisconnect(int errorCode, String roomId) {
        // Logs the disconnect and asks the user to check the network. Only the right button tears
        // down streams and finishes, and the left one just closes the dialog.
        recordLog(MY_SELF + ": onDisconnected, roomID:" + roomId + ", errorCode:" + errorCode);
        Log.e("tag",MY_SELF + ": onDisconnected, roomID:" + roomId + ", errorCode:" + errorCode);
        DialogUtil.showhintDialog((BaseAppActivity) getActivity(), getString(R.string.tishi), getString(R.string.qingjianchawangluozhuangtai), getString(R.string.zhidaole), getString(R.string.zhidaole), new DialogUtil.OnDialogClickListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                guanbiStream();
                finish();
            }
        });
    }

    /**
     * 用户状态更新回调
     *
     * @param listUser   状态更新的用户列表
     * @param updateType 更新类型，为 1 时先清空用户列表
     */
    protected void handleUserUpdate(ZegoUserState[] listUser, int updateType) {
        // updateType 1 clears the list first, so the update is treated as the full list. Flag 1
        // adds the user, shows the arrival banner, and schedules message 273 three seconds later.
        // Each arrival schedules its own message, and the banner shows the latest name.
        if (listUser != null) {
            if (updateType == 1) {
                mListRoomUser.clear();
            }
            for (ZegoUserState userState : listUser) {
                // 1 用户进房间；2 用户断线或出房间
                if (userState.updateFlag == 1) {
                    mListRoomUser.add(userState);
                    mLaiNameTv.setText(userState.userName + "来了");
                    mLaiNameTv.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_translate);
                    mLaiNameTv.startAnimation(animation);
                    mHandler.sendEmptyMessageDelayed(273, 3000);
                } else if (userState.updateFlag == 2) {
                    // When a departing user has roomRole 1, all streams stop and the
                    // non-cancelable exit dialog is shown, which can only finish the activity.
                    mListRoomUser.remove(userState);
                    if (userState.roomRole == 1) {
                        stopAllStream();
                        anchorExitDialog(getString(R.string.dialog_stop_live_title), getString(R.string.dialog_anchor_stop_live));
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // stopPublish runs before super so that billing is settled and the SDK stops publishing.
        // Pending ticks are then removed so the handler does not run after destruction.
        stopPublish();

        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

        // The phone listener registered in initPhoneCallingListener is removed with LISTEN_NONE,
        // then dropped.
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;
    }

    @Override
    public void finish() {

        // Posts event code 26 on the default EventBus, then clears every SDK callback, so no
        // publisher, player, room, IM or audio callback reaches this finishing activity before
        // logoutRoom.
        EventBus.getDefault().post(new EventCenter<>(26));
        mZegoLiveRoom.setZegoLivePublisherCallback(null);
        mZegoLiveRoom.setZegoLivePlayerCallback(null);
        mZegoLiveRoom.setZegoRoomCallback(null);
        mZegoLiveRoom.setZegoIMCallback(null);
        mZegoLiveRoom.setZegoAudioPrepCallback(null);
        mZegoLiveRoom.logoutRoom();

        // Every tile is destroyed after logout and before the activity finishes.
        for (ViewLive item : mListViewLive) {
            item.destroy();
        }

        super.finish();
    }

    protected void setAppOrientation() {
        // Passes the display rotation to the SDK, then swaps the encode and capture sizes when
        // their shape does not match the rotation. Rotations 0 and 2 want portrait, and 1 and 3
        // want landscape. For example, 640×360 at rotation 0 becomes 360×640. The config is saved
        // back to ZegoApiManager either way.
        int appOrientation = getWindowManager().getDefaultDisplay().getRotation();
        mZegoLiveRoom.setAppOrientation(appOrientation);

        ZegoAvConfig zegoAvConfig = ZegoApiManager.getInstance().getZegoAvConfig();
        int width = zegoAvConfig.getVideoEncodeResolutionWidth();
        int height = zegoAvConfig.getVideoEncodeResolutionHeight();
        if (((appOrientation == 0 || appOrientation == 2) && width > height) || ((appOrientation == 1 || appOrientation == 3) && height > width)) {
            zegoAvConfig.setVideoEncodeResolution(height, width);
            zegoAvConfig.setVideoCaptureResolution(height, width);
        }
        ZegoApiManager.getInstance().setZegoConfig(zegoAvConfig);
    }

    protected void handleConfigurationChanged(Configuration newConfig) {
        // Calls super.onConfigurationChanged itself. For play tiles that can switch to full screen
        // and are in view mode 1, rotation 0 is applied in both orientations; every other play
        // tile follows the display rotation.
        super.onConfigurationChanged(newConfig);
        int appOrientation = getWindowManager().getDefaultDisplay().getRotation();

        for (ViewLive viewLive : mListViewLive) {
            if (viewLive.isPlayView()) {
                if (viewLive.isNeedToSwitchFullScreen() && viewLive.getZegoVideoViewMode() == 1) {
                    if (appOrientation == 1 || appOrientation == 3) {
                        // 横屏
                        mZegoLiveRoom.setViewRotation(0, viewLive.getStreamID());
                    } else {
                        // 竖屏
                        mZegoLiveRoom.setViewRotation(0, viewLive.getStreamID());
                    }
                } else {
                    mZegoLiveRoom.setViewRotation(appOrientation, viewLive.getStreamID());
                }
            }
        }
    }

    /**
     * Returns up to two URLs: the first HLS URL, then the first RTMP URL. The map values must be
     * String arrays, and missing or empty entries are skipped. A null map gives an empty list.
     */
    protected List<String> getShareUrlList(HashMap<String, Object> listUrl) {
        List<String> listShareUrl = new ArrayList<>();
        if (listUrl != null) {
            String[] arrayHlsUrl = (String[]) listUrl.get("hlsList");
            if (arrayHlsUrl != null && arrayHlsUrl.length > 0) {
                listShareUrl.add(arrayHlsUrl[0]);
            }

            String[] arrayRtmpUrl = (String[]) listUrl.get("rtmpList");
            if (arrayRtmpUrl != null && arrayRtmpUrl.length > 0) {
                listShareUrl.add(arrayRtmpUrl[0]);
            }
        }
        return listShareUrl;
    }

    @Override
    protected void onResume() {
        // SDK后台恢复发流
        mZegoLiveRoom.enableCamera(false);
        mZegoLiveRoom.enableCamera(true);
        super.onResume();
    }

    @Override
    protected void
    onReceiverEvent(EventCenter eventCenter) {
        // Event code 7 sets the guard flag on the host info, but only once watchSuccess has stored
        // it.
        if (eventCenter.getEventCode() == 7){
            if (EmptyUtils.isNotEmpty(mWatchBean)) {
                mWatchBean.getDate().setIs_guard(1);
            }
        }
    }


    /**
     * Converts a touch point on tile 0 into 0..1 fractions of its size. For example, (270, 480) on
     * a 540×960 tile gives (0.5, 0.5). The result is empty if there are no tiles. A tile with zero
     * size gives infinity or NaN from the float division rather than an exception.
     */
    protected List<Float> focusPointNormalize(float x, float y){
        List<Float> list = new ArrayList<>();
        float viewWidth;
        float viewHeight;
        float targetposX;
        float targetposY;

        if(mListViewLive.size() > 0) {

            ViewLive viewLive = mListViewLive.get(0);

            viewWidth = viewLive.getWidth();
            viewHeight = viewLive.getHeight();
            // normalize the coordinate. range is [0,1.0]
            targetposX = x / viewWidth;
            targetposY = y / viewHeight;


            list.add(targetposX);
            list.add(targetposY);
        }
        return list;
    }




    /**
     * 发送自定义命令（用于连麦）
     *
     * @param content     消息内容
     * @param toUserID    收信人 ID
     * @param toUserName  收信人名称
     */
    protected void sendCustcomCommand(String content, String toUserID, String toUserName) {
        // Sends the command to exactly one user. On a non-zero error code the publish button is
        // enabled again and a toast reports that the join request failed. Nothing is done on
        // success.
        ZegoUser user = new ZegoUser();
        user.userID = toUserID;
        user.userName = toUserName;

        ZegoUser[] listUser = {user};
        mZegoLiveRoom.sendCustomCommand(listUser, content, new IZegoCustomCommandCallback() {
            @Override
            public void onSendCustomCommand(int errorCode, String roomID) {
                if (errorCode != 0) {
                    mMovableView.setEnabled(true);
                    ToastUtils.showLongToast(getActivity(), getString(R.string.fasonglianmaiqingqiushibai));
                }
            }
        });
    }
    @Override
    public void goodCategoryBean(GoodCategoryBean goodCategoryBean) {
        // Stamps the host id on the category bean before opening the shop with it.
        goodCategoryBean.setId(mUserID);
        Router.newIntent(getActivity()).to(HuiyuanShopActivity.class).putSerializable("info", goodCategoryBean).launch();
        super.goodCategoryBean(goodCategoryBean);
    }

    @OnClick({R.id.imageView87, R.id.textView318, R.id.imageView86, R.id.imageView88, R.id.imageView,R.id.shouhu_ll})
    public void onViewClicked(View view) {
        // imageView88 is bound to this handler but has no case, so its taps do nothing. The
        // imageView87 case reads mWatchBean, so it needs watchSuccess to have run.
        switch (view.getId()) {
            case R.id.textView318:
                sendRoomMessage();
                break;
            case R.id.imageView86:
                getPresenter().goodscategory();
                break;
            case R.id.imageView:
                HuiyuanFriendDetailActivity.getInstance(getActivity(), Integer.parseInt(mUserID));
                break;
            case R.id.imageView87:
                Router.newIntent(getActivity()).to(HuiyuanMemberActivity.class).putInt("type",1).putInt("id",mWatchBean.getDate().getId()).launch();
                break;
            case R.id.shouhu_ll:
                // Opening the guard list restarts at page 1, and the result arrives through
                // shouhu.
                page=1;
                getPresenter().guard(1,page,Integer.parseInt(mUserID));
                break;
        }
    }
    /**
     * Guard list dialog. It is created for page 1 and receives further pages through setMoreData.
     */
    private ShouhuDialog shouhuDialog;
    /**
     * Guard list page, reset to 1 each time the list is opened. Later pages are requested with the
     * number the dialog passes to getData.
     */
    private int page = 1;
    @Override
    public void shouhu(MyseeBean beans,int pageNum) {
        if (beans!=null&&beans.getData()!=null){
            // Pages after the first are appended to the existing dialog, and a null page tells it
            // there is no more data. Page 1 also updates the guard count, but only when data is
            // present, and builds a new dialog with the host's avatar.
            if (pageNum>1){
                if (shouhuDialog!=null){
                    shouhuDialog.setMoreData(beans.getData().getData());
                }
            }else {
                shouhuNumTv.setText(""+beans.getData().getTotal());
                shouhuDialog = new ShouhuDialog(getActivity(),mWatchBean.getDate().getAvatar(), beans.getData().getData());
            }
        }else {
            if (pageNum>1){
                if (shouhuDialog!=null){
                    shouhuDialog.setMoreData(null);
                }
            }else {
                shouhuDialog = new ShouhuDialog(getActivity(),mWatchBean.getDate().getAvatar(), null);
            }
        }
        // The listener is set again and show is called on every result, later pages included.
        // getData asks the presenter for the page the dialog requests.
        shouhuDialog.setOnShouhuListener(new ShouhuDialog.OnShouhuListener() {
            @Override
            public void shouhu() {
                HuiyuanMemberActivity.getInstance(getActivity(),Integer.parseInt(mUserID),1);
            }

            @Override
            public void getData(int pageNum) {
                getPresenter().guard(1,pageNum,Integer.parseInt(mUserID));
            }
        });
        shouhuDialog.show();
    }

    @Override
    public void shouhuNum(int nummber) {
        // Shows the guard total reported by the presenter.
        shouhuNumTv.setText(""+nummber);
    }

}
