/*
 * Lets the user set up a live broadcast. It shows a camera preview through the shared
 * ZegoLiveRoom, lets the user switch cameras and toggle beautifying, and sends a room name to the
 * presenter to create a room. After the room is created, the chosen settings go to
 * HuiyuanMoreAnchorsPublishActivity and this screen closes. The preview starts on the first resume
 * after a permission check, restarts directly on later resumes, stops on pause, and is rebuilt by
 * onBlack or an SDK reinit callback. mHasBeenCreated picks between the permission path and the
 * direct restart, while isRun and mIsVisibleToUser gate the delayed and callback restarts.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.RoomBean;
import com.android.huiyuan.helper.liveBrocast.ZegoApiManager;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.SystemUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.helper.utils.ZegoRoomUtil;
import com.android.huiyuan.presenter.huiyuan.HuiyuanPlayLivePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * Function:开播
 */
public class HuiyuanPlayLiveActivity extends BaseAppActivity<HuiyuanPlayLiveActivity, HuiyuanPlayLivePresenter>
        implements HuiyuanHomeActivity.OnReInitSDKCallback {


    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.center_iv)
    ImageView mCenterIv;
    @BindView(R.id.left_iv)
    ImageView mLeftIv;
    @BindView(R.id.textView317)
    TextView mTextView317;
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.editText2)
    EditText mEditText2;
    private Handler mHandler;
    private ZegoLiveRoom mZegoLiveRoom;
    OrientationEventListener mOrientationListener;

    /**
     * Last snapped sensor angle (0, 90, 180 or 270). It is -1 until the listener first reports a
     * usable angle. It is volatile because the sensor callback writes it.
     */
    private volatile int mOrientation = -1;
    /**
     * Cleared in onStop and set again in onResume. The delayed runnable in onBlack restarts the
     * preview only while this is true.
     */
    private volatile boolean isRun = true;

    /**
     * Rotation code set with each snapped angle: 90 gives 3, 180 gives 2, 270 gives 1, and 0 gives
     * 0.
     */
    private int rotation;

    /**
     * False until the first center_iv click. That first click only sets this flag and does not
     * call enableBeautifying.
     */
    private boolean mSpinnerOfBeautyInitialed = false;
    /**
     * False means the next onResume takes the permission-checked startPreview path. The
     * create-room paths reset it to false.
     */
    private boolean mHasBeenCreated = false;
    private boolean mIsVisibleToUser = false;

    /**
     * Beauty level passed to ZegoRoomUtil.getZegoBeauty. It starts at 3, and the center toggle
     * switches it between 3 and 0.
     */
    private int mSelectedBeauty = 3;
    private int mSelectedFilter = 0;


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void onStop() {
        super.onStop();
        isRun = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsVisibleToUser = false;
        // The preview is released whenever the screen leaves the foreground, and onResume rebuilds
        // it.
        stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRun = true;
        mIsVisibleToUser = true;
        // mIsVisibleToUser was just set to true, so on later resumes the preview restarts without
        // a new permission check.
        if (mHasBeenCreated) {
            if (mIsVisibleToUser) {
                initPreview();
            }
        } else {
            mHasBeenCreated = true;
            startPreview();
        }

    }

    private void startPreview() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED
                    ) {
                initPreview();
            } else {
                // Request code 102. If permission is missing, the preview is not started here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 102);
            }

        } else {
            initPreview();
        }
    }

    @Override
    public void onBlack() {
        // Waits 900 ms, then rebuilds the preview only if the screen has not been stopped in the
        // meantime. The app orientation is updated with the current display rotation either way.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRun) {
                    stopPreview();
                    initPreview();

                }
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                mZegoLiveRoom.setAppOrientation(rotation);

            }
        }, 900);
        super.onBlack();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops the delayed onBlack runnable so it cannot touch the preview after the activity
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (this.mOrientationListener != null)
            this.mOrientationListener.disable();
    }

    @OnClick(R.id.left_iv)
    public void setLeftIv() {
        // Selected means front camera, and initData starts it selected. Switching to the front
        // camera turns the torch off first.
        if (mLeftIv.isSelected()) {
            mLeftIv.setSelected(false);
            mZegoLiveRoom.setFrontCam(false);
        } else {
            mZegoLiveRoom.enableTorch(false);
            mZegoLiveRoom.setFrontCam(true);
            mLeftIv.setSelected(true);
        }

    }

    @OnClick(R.id.center_iv)
    public void setCenterIv() {
        // Toggles between beauty level 0 (deselected) and 3 (selected). The level is applied at
        // once only after the first click; until then it takes effect the next time initPreview
        // runs.
        if (mCenterIv.isSelected()) {
            mSelectedBeauty = 0;
            mCenterIv.setSelected(false);
        } else {
            mCenterIv.setSelected(true);
            mSelectedBeauty = 3;

        }

        if (mSpinnerOfBeautyInitialed) {
            mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(mSelectedBeauty));
        } else {
            // Ignore the first call to enableBeautifying
            mSpinnerOfBeautyInitialed = true;
        }

    }

    /*
   申请开播
     */
    @OnClick(R.id.textView317)
    public void setTextView317() {
        // An empty room name shows a toast and stops; nothing is sent to the presenter.
        if (EmptyUtils.isEmpty(mEditText2.getText().toString())) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.qingshurufangjianmingchng));
            return;
        }
        // Gender 1 must confirm a dialog showing the per-minute cost from PreferenceUtil before
        // the room is requested. Other users request the room directly. Cancel does nothing.
        if (UserInfoUtils.getUserInfo().getGender() == 1) {
            DialogUtil.showmyDialog((BaseAppActivity) getActivity(), "提示", "申请开播\n" + PreferenceUtil.getInstance().getAibiUseNum() + "个优爱币1分钟", "取消", "确定", new DialogUtil.OnDialogClickListener() {
                @Override
                public void onRight() {
                    // Resetting this makes the next onResume go through startPreview and its
                    // permission check.
                    mHasBeenCreated = false;
                    getPresenter().createroom(mEditText2.getText().toString());
                }

                @Override
                public void onLeft() {

                }
            });

        } else {
            mHasBeenCreated = false;
            getPresenter().createroom(mEditText2.getText().toString());
        }


    }

    @OnClick(R.id.toolbar)
    public void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(mEditText2.getWindowToken(), 0); //隐藏键盘
        }

    }


    @NonNull
    @Override
    public HuiyuanPlayLivePresenter createPresenter() {
        return new HuiyuanPlayLivePresenter();
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_play_live_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.create_liveboadcast;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        mLeftIv.setSelected(true);
        mHandler = new Handler();
        // Takes the shared live room from ZegoApiManager. initPreview, stopPreview and the camera
        // controls all depend on this assignment.
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        //方向监听处理
        mOrientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int rotation) {
                // Snaps the raw sensor angle to the nearest quarter turn. Angles in the gaps
                // between bands are ignored, so the last value stays. For example, 100 gives 90
                // and rotation code 3, 200 gives 180 and code 2, and 40 is ignored.
                if (rotation == ORIENTATION_UNKNOWN) return;
                // 屏幕顶部朝下时的方向角度为 180, 顶部朝上时的方向角度为 360 或 0
                int newOrientation = 0;
                if (rotation > 65 && rotation < 120) {
                    newOrientation = 90;
                    HuiyuanPlayLiveActivity.this.rotation = 3;
                } else if (rotation > 155 && rotation < 210) {
                    newOrientation = 180;
                    HuiyuanPlayLiveActivity.this.rotation = 2;
                } else if (rotation > 245 && rotation < 300) {
                    newOrientation = 270;
                    HuiyuanPlayLiveActivity.this.rotation = 1;
                } else if (rotation < 30 || rotation > 335) {
                    newOrientation = 0;
                    HuiyuanPlayLiveActivity.this.rotation = 0;
                } else {
                    return;
                }

                if (mOrientation != newOrientation) {
                    mOrientation = newOrientation;
                }
            }
        };

        // The listener is only enabled when the device can report orientation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    @Override
    public void initListener() {

    }

    private void initPreview() {

        ZegoAvConfig zegoAvConfig = ZegoApiManager.getInstance().getZegoAvConfig();
        boolean portrait_change = SystemUtil.getResolutionProportion(this);


        // Swaps capture and encode width and height when their shape disagrees with the flag from
        // SystemUtil.getResolutionProportion. For example, with the flag true, a 360x640 capture
        // becomes 640x360. The new config is pushed only when a swap happens.
        if ((portrait_change && (zegoAvConfig.getVideoCaptureResolutionWidth() < zegoAvConfig.getVideoCaptureResolutionHeight()))
                || (!portrait_change && (zegoAvConfig.getVideoCaptureResolutionWidth() > zegoAvConfig.getVideoCaptureResolutionHeight()))) {
            int tmp;
            tmp = zegoAvConfig.getVideoCaptureResolutionWidth();
            zegoAvConfig.setVideoEncodeResolution(zegoAvConfig.getVideoCaptureResolutionHeight(), tmp);
            zegoAvConfig.setVideoCaptureResolution(zegoAvConfig.getVideoCaptureResolutionHeight(), tmp);

            mZegoLiveRoom.setAVConfig(zegoAvConfig);
        }

        /**
         * 设置预览水印
         */
        // 1. 设置预览水印图片路径
        ZegoLiveRoom.setWaterMarkImagePath("asset:watermark.png");
        // 2. 设置预览水印的位置
        Rect rect = new Rect();
        // The watermark occupies a 150x150 box whose top-left corner is at (30, 10).
        rect.left = 30;
        rect.top = 10;
        rect.right = 180;
        rect.bottom = 160;

        ZegoLiveRoom.setPreviewWaterMarkRect(rect);

        mZegoLiveRoom.enableMic(true); // 启用麦克风
        mZegoLiveRoom.enableCamera(true); // 启用摄像头
        textureView.setVisibility(View.VISIBLE);
        // The view must be set before startPreview so the preview has a surface to draw on.
        mZegoLiveRoom.setPreviewView(textureView); // 设置预览view
        mZegoLiveRoom.startPreview(); // 开启预览

        mZegoLiveRoom.setPreviewViewMode(1);
        // Reapplies the saved camera, torch, beauty and filter choices so a rebuilt preview
        // matches what the user picked.
        mZegoLiveRoom.setFrontCam(mLeftIv.isSelected());
        mZegoLiveRoom.enableTorch(false);

        mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(mSelectedBeauty));
        mZegoLiveRoom.setFilter(mSelectedFilter);
    }

    private void stopPreview() {
        // Hides the view, stops the preview and detaches the view, in the reverse order of
        // initPreview.
        textureView.setVisibility(View.INVISIBLE);
        mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.setPreviewView(null); // 释放 view
    }

    @Override
    public void onReInitSDK() {
        // Ignored while the screen is paused; onResume starts the preview again anyway.
        if (!mIsVisibleToUser) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                initPreview();
            } else {
                // Request code 101. On newer devices with permission granted, only the preview is
                // rebuilt. The full SDK release and reinit in refresh runs only below API 23.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 101);
            }
        } else {
            refresh();
        }

    }

    /**
     * 重新初始化SDK并重新开启预览
     */
    public void refresh() {

        // The preview is stopped before the SDK is released, and the SDK is initialized again with
        // the app id and key from PreferenceUtil before the preview restarts.
        stopPreview();
        ZegoApiManager.getInstance().releaseSDK();

        long appId = PreferenceUtil.getInstance().getAppId();
        byte[] signKey = PreferenceUtil.getInstance().getAppKey();
        ZegoApiManager.getInstance().reInitSDK(appId, signKey);
        initPreview();
    }


    public void createRoomSuccess(RoomBean roomBean) {
        // Passes the room title, camera, beauty and filter choices, the current display rotation,
        // the created room id and the user id as extras. The torch is always sent as off. This
        // screen then finishes.
        Router.newIntent(getActivity())
                .to(HuiyuanMoreAnchorsPublishActivity.class)
                .putString("PUBLISH_TITLE", mEditText2.getText().toString())
                .putBoolean("ENABLE_FRONT_CAM", mLeftIv.isSelected())
                .putBoolean("ENABLE_TORCH", false)
                .putInt("SELECTED_BEAUTY", mSelectedBeauty)
                .putInt("SELECTED_FILTER", mSelectedFilter)
                .putInt("APP_ORIENTATION", getWindowManager().getDefaultDisplay().getRotation())
                .putString("ROOM_ID", roomBean.getData() + "")
                .putString("USER_ID", PreferenceUtil.getInstance().getUserID() + "")
                .putString("ROOM_NAME", mEditText2.getText().toString()).launch();

        finish();
    }
}
