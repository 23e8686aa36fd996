/*
 * Maps a beauty option index to a feature bit mask by OR-ing flag constants; for example, index 3
 * gives 1 | 2 = 3.
 */
package com.android.huiyuan.helper.utils;

public class ZegoRoomUtil {

    /** 即构美颜特性位：磨皮、全屏美白 */
    private static final int POLISH = 1;
    private static final int WHITEN = 2;

    /**
     * 美颜选项序号转为特性位：0 无，1 磨皮，2 全屏美白，3 磨皮+全屏美白；其他序号为无。
     */
    public static int getZegoBeauty(int index) {
        switch (index) {
            case 1:
                return POLISH;
            case 2:
                return WHITEN;
            case 3:
                return POLISH | WHITEN;
            default:
                return 0;
        }
    }
}
