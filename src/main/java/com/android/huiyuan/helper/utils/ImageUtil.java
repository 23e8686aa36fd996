/*
 * Returns the folder path for photos: the app's external Pictures folder, or a Pictures folder in
 * internal storage.
 */
package com.android.huiyuan.helper.utils;

import android.os.Environment;

import com.base.library.net.MyApplication;

import java.io.File;

public class ImageUtil {

    /** 拍照图片的存放目录（应用外部存储的 Pictures 下） */
    public static String getDirPath() {
        File dir = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; this fallback
        // folder is not created here.
        if (dir == null) {
            dir = new File(MyApplication.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }
}
