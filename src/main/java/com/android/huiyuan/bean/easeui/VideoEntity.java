/*
 * Public mutable fields with no logic; the numeric fields stay 0 until set.
 */
package com.android.huiyuan.bean.easeui;

/**
 * 视频实体类
 */

public class VideoEntity {
    public String filePath;
    public String title;
    public int ID;
    public int duration;
    public int size;

}
