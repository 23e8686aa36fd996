/*
 * Reads and writes values in the single private preferences file "share_data", choosing the typed
 * SharedPreferences call from the runtime type of the value or the default. Writes use apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.base.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：SharedPreferences 工具，全部存在同一个文件里
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（Integer、Boolean、Float、Long，其余存为字符串）
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Strings, doubles and any other objects are stored through toString, so a Double 1.5
            // is saved as "1.5" and must be read back with a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // The default's type must match how the key was stored; reading an int key with a String
        // default throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reads the key as a string, with null as the fallback.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        // Removing a key that is not present has no effect.
        prefs(context).edit().remove(key).apply();
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * 没有时返回 ""
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
