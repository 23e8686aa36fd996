/*
 * Maps a name to one index letter by its first character. A Chinese character is encoded as two
 * GBK bytes, and the code is checked against the STARTS ranges; range i gives LETTERS[i].
 */
package com.base.library.pinyin;

import java.io.UnsupportedEncodingException;

/**
 * 描述：名称的排序字母。英文字母开头取其大写；汉字按 GB2312 一级字库（按拼音排列）的区段
 * 取拼音首字母；其余（数字、符号、二级字库的生僻字）为 "#"。
 */
public class GetCountryNameSort {
    /**
     * 一级汉字里各首字母的起始编码（GB2312 高字节 * 256 + 低字节），最后一项为一级字库的结束
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * Holds 23 letters, one fewer than the entries in STARTS, because entry i+1 closes range i; I,
     * U and V do not appear.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static String getSortLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(first).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return "#";
        }
        // Characters that are not two bytes in GBK, such as digits, give "#".
        if (bytes.length != 2) {
            return "#";
        }
        // Masking with 0xff turns each signed byte into 0 to 255 before they are combined as
        // high*256+low.
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
