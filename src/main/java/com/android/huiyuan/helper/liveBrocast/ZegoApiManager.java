/*
 * Holds one live-room engine and its AV config for the process. getZegoLiveRoom creates and
 * initialises the engine on first use from PreferenceUtil's app id and key, then sets the current
 * user on every call. releaseSDK drops the engine, so the next get rebuilds it.
 */
package com.android.huiyuan.helper.liveBrocast;

import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * 即构 SDK 的唯一入口：第一次取引擎时用 PreferenceUtil 里的 appId/签名初始化。
 */
public class ZegoApiManager {

    private static ZegoApiManager sInstance;

    private ZegoLiveRoom mZegoLiveRoom;
    private ZegoAvConfig mZegoAvConfig;

    public static synchronized ZegoApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoApiManager();
        }
        return sInstance;
    }

    private void initSDK(long appId, byte[] signKey) {
        mZegoLiveRoom = new ZegoLiveRoom();
        mZegoLiveRoom.initSDK(appId, signKey);
        // The shared config is created once and reused, so settings from setZegoConfig survive a
        // release and re-init.
        if (mZegoAvConfig == null) {
            mZegoAvConfig = new ZegoAvConfig();
        }
        mZegoLiveRoom.setAVConfig(mZegoAvConfig);
    }

    /** 登录房间时用的是这里设置的用户，所以每次取引擎都按当前登录的用户设置一次 */
    public ZegoLiveRoom getZegoLiveRoom() {
        if (mZegoLiveRoom == null) {
            initSDK(PreferenceUtil.getInstance().getAppId(), PreferenceUtil.getInstance().getAppKey());
        }
        ZegoLiveRoom.setUser(PreferenceUtil.getInstance().getUserID(), PreferenceUtil.getInstance().getUserName());
        return mZegoLiveRoom;
    }

    public ZegoAvConfig getZegoAvConfig() {
        if (mZegoAvConfig == null) {
            mZegoAvConfig = new ZegoAvConfig();
        }
        return mZegoAvConfig;
    }

    public void setZegoConfig(ZegoAvConfig config) {
        mZegoAvConfig = config;
        // Goes through getZegoLiveRoom, so calling this before any get initialises the SDK as a
        // side effect.
        getZegoLiveRoom().setAVConfig(config);
    }

    /** 释放 SDK；之后要先 reInitSDK 或再次 getZegoLiveRoom */
    public void releaseSDK() {
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.unInitSDK();
            mZegoLiveRoom = null;
        }
    }

    public void reInitSDK(long appId, byte[] signKey) {
        initSDK(appId, signKey);
    }
}
