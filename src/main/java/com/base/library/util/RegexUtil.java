/*
 * String checks by regular expression: a whole-string mainland mobile number test and removal of
 * CJK characters; null input gives false or null.
 */
package com.base.library.util;

/**
 * 描述：正则工具
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /**
     * 去掉汉字，如 "18-25岁" → "18-25"
     */
    public static String filterChinese(String str) {
        return str == null ? null : str.replaceAll("[\\u4e00-\\u9fa5]", "");
    }
}
