/*
 * Wraps one shared Gson instance for parsing into a class or an ordered map and for serializing;
 * parse errors return null instead of throwing.
 */
package com.base.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * 描述：Json 工具（Gson），解析失败返回 null
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 保持键的顺序
     */
    public static LinkedHashMap<String, Object> parseJsonToLinkedHashMap(String json) {
        try {
            // The anonymous TypeToken subclass carries the generic type, so Gson builds a
            // LinkedHashMap instead of its default map.
            return GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }
}
