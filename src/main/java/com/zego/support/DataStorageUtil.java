package com.zego.support;

/**
 * Where the live-video settings are kept: a key/value store that a platform class fills in.
 */
public abstract class DataStorageUtil {

    /**
     * Stores value under key; 0 when it was stored.
     */
    public abstract int saveParam(String key, String value);

    /**
     * The value stored under key, or defaultParam when there is none.
     */
    public abstract String getParam(String key, String defaultParam);
}
