/*
 * Tells whether a string is non-empty and made only of digits, scanning one character at a time
 * and stopping at the first non-digit.
 */
package com.base.library.util;

/**
 * 描述：字符串工具
 */
public class StringUtils {

    /**
     * 非空且全是数字
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, so full-width "１２" passes too.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
