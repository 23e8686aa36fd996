/*
 * A lazily created singleton over the live_preference file, built on MyApplication's context.
 * Getters return defaults for keys that were never written: empty strings for text, 0 for numbers,
 * and the caller's value for the video filter flag. Setters use apply, so writes are asynchronous
 * and report no failure.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.base.library.net.MyApplication;

/**
 * 直播相关的本地设置：当前用户 id/昵称、每分钟消耗的爱币数、连麦黑名单、即构账号。
 */
public class PreferenceUtil {

    private static final String FILE = "live_preference";
    private static PreferenceUtil sInstance;
    private final SharedPreferences mPrefs;

    private PreferenceUtil(Context context) {
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling this at the same moment cannot create two
     * instances.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PreferenceUtil(MyApplication.getContext());
        }
        return sInstance;
    }

    public String getUserID() {
        return mPrefs.getString("user_id", "");
    }

    public void setUserID(String userID) {
        mPrefs.edit().putString("user_id", userID).apply();
    }

    public String getUserName() {
        return mPrefs.getString("user_name", "");
    }

    public void setUserName(String userName) {
        mPrefs.edit().putString("user_name", userName).apply();
    }

    /** 连麦每分钟消耗的爱币数 */
    public int getAibiUseNum() {
        return mPrefs.getInt("aibi_use_num", 0);
    }

    public void setAibiUseNum(int num) {
        mPrefs.edit().putInt("aibi_use_num", num).apply();
    }

    /** 连麦黑名单，服务端给出的 id 串 */
    public String getLianMaiBlackList() {
        return mPrefs.getString("lianmai_blacklist", "");
    }

    public void setLianmaiBlacklist(String blacklist) {
        // Null is stored as an empty string, so the getter never returns null for this key.
        mPrefs.edit().putString("lianmai_blacklist", blacklist == null ? "" : blacklist).apply();
    }

    /** 即构 appId；本构建不带账号，未保存时为 0 */
    public long getAppId() {
        return mPrefs.getLong("zego_app_id", 0L);
    }

    /** 即构签名（Base64 保存）；未保存时为 32 字节的 0 */
    public byte[] getAppKey() {
        String key = mPrefs.getString("zego_app_key", null);
        // The stored text is Base64 without line breaks and is decoded with the same flag.
        return key == null ? new byte[32] : Base64.decode(key, Base64.NO_WRAP);
    }

    public boolean getVideoFilter(boolean defaultValue) {
        return mPrefs.getBoolean("video_filter", defaultValue);
    }
}
