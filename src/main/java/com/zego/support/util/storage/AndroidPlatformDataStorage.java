/*
 * Stores string settings for the DataStorageUtil base in an app-private SharedPreferences file,
 * opened once in the constructor and shared by the save and read methods.
 */
package com.zego.support.util.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.zego.support.DataStorageUtil;

public class AndroidPlatformDataStorage extends DataStorageUtil {
    private SharedPreferences mSharedPreferences;
    private String sharedPreferName = "zego_config_v1";

    public AndroidPlatformDataStorage(Context context) {
        super();
        mSharedPreferences = context.getSharedPreferences(sharedPreferName, Context.MODE_PRIVATE);
    }

    /**
     * apply() exists only from API level 9.
     */
    @TargetApi(9)
    @Override
    public int saveParam(String key, String value) {
        // Returns -1 for failure and 0 for success.
        if (mSharedPreferences == null) {
            return -1;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        // apply() writes to disk asynchronously, so a 0 result doesn't confirm the write has
        // finished.
        editor.apply();
        return 0;
    }

    @Override
    public String getParam(String key, String defaultParam) {
        if (mSharedPreferences == null) {
            return defaultParam;
        }
        return mSharedPreferences.getString(key, defaultParam);
    }
}
