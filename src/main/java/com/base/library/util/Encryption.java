/*
 * Signs request parameters: the entries are serialized in key order and hashed, and the hash is
 * added under "sign" to a copy of the map, so the input map stays unchanged.
 */
package com.base.library.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述：请求参数签名。参数原样保留，另加 sign：按键名排序后 "k1=v1&k2=v2" 的 MD5（小写十六进制）
 */
public class Encryption {

    public static HashMap<String, Object> mapEncrypt(HashMap<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts the keys in natural String order; values are appended through
        // String.valueOf, so a null value appears as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        HashMap<String, Object> signed = new HashMap<>(params);
        signed.put("sign", md5(builder.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // %032x pads with leading zeros, so a digest that begins with zero bytes still gives
            // 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
