/*
 * Stores the current chat user's nickname, avatar and four profile fields as strings in one
 * private SharedPreferences file, behind a lazily created singleton. init binds the file to the
 * application context once, and getInstance falls back to MyApplication's context if init was
 * never called. Getters return null for any key never written or already removed.
 */
package com.android.huiyuan.helper.easeui;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.net.MyApplication;

/**
 * 保存聊天中当前用户的昵称、头像和资料项。
 */
public class PreferenceManager {

    private static final String FILE = "saveInfo";
    private static final String NICK = "SHARED_KEY_CURRENTUSER_NICK";
    private static final String AVATAR = "SHARED_KEY_CURRENTUSER_AVATAR";
    private static final String EDUCATION = "SHARED_KEY_CURRENTUSER_EDUCATION";
    private static final String WORKCITY = "SHARED_KEY_CURRENTUSER_WORKCITY";
    private static final String HOMETOWNCITY = "SHARED_KEY_CURRENTUSER_HOMETOWNCITY";
    private static final String INCOME = "SHARED_KEY_CURRENTUSER_INCOME";

    private static PreferenceManager sInstance;
    private final SharedPreferences mPrefs;

    private PreferenceManager(Context context) {
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            // Later init calls are ignored, so the first context wins. The application context is
            // kept rather than the caller's.
            sInstance = new PreferenceManager(context.getApplicationContext());
        }
    }

    /** 未 init 时用应用的 Context */
    public static synchronized PreferenceManager getInstance() {
        if (sInstance == null) {
            init(MyApplication.getContext());
        }
        return sInstance;
    }

    private void put(String key, String value) {
        // apply commits to memory at once and writes to disk in the background, so a getter called
        // right after sees the new value.
        mPrefs.edit().putString(key, value).apply();
    }

    public void setCurrentUserNick(String nick) {
        put(NICK, nick);
    }

    public String getCurrentUserNick() {
        return mPrefs.getString(NICK, null);
    }

    public void setCurrentUserAvatar(String avatar) {
        put(AVATAR, avatar);
    }

    public String getCurrentUserAvatar() {
        return mPrefs.getString(AVATAR, null);
    }

    public void setCurrentUserEducation(String education) {
        put(EDUCATION, education);
    }

    public String getCurrentUserEducation() {
        return mPrefs.getString(EDUCATION, null);
    }

    public void setCurrentUserWorkcity(String workcity) {
        put(WORKCITY, workcity);
    }

    public String getCurrentUserWorkcity() {
        return mPrefs.getString(WORKCITY, null);
    }

    public void setCurrentUserHometowncity(String hometowncity) {
        put(HOMETOWNCITY, hometowncity);
    }

    public String getCurrentUserHometowncity() {
        return mPrefs.getString(HOMETOWNCITY, null);
    }

    public void setCurrentUserIncome(String income) {
        put(INCOME, income);
    }

    public String getCurrentUserIncome() {
        return mPrefs.getString(INCOME, null);
    }

    /** 退出登录时清掉当前用户的资料 */
    public void removeCurrentUserInfo() {
        // All six keys are removed in one edit and one apply, so readers never see some keys
        // removed and others kept.
        mPrefs.edit().remove(NICK).remove(AVATAR).remove(EDUCATION).remove(WORKCITY)
                .remove(HOMETOWNCITY).remove(INCOME).apply();
    }
}
