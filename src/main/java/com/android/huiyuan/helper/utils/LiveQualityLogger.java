/*
 * Appends timestamped, formatted lines to live_quality.log in internal storage and mirrors each
 * line to logcat.
 */
package com.android.huiyuan.helper.utils;

import android.util.Log;

import com.base.library.net.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播质量日志：每条加上时间写入 files/live_quality.log，同时输出到 logcat。
 */
public class LiveQualityLogger {

    private static final String TAG = "LiveQuality";

    /**
     * Synchronized on the class so lines from concurrent callers never interleave; the file is
     * reopened in append mode on each call, and write errors are only logged.
     */
    public static synchronized void write(String format, Object... args) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())
                + " " + String.format(Locale.getDefault(), format, args);
        Log.d(TAG, line);
        File file = new File(MyApplication.getContext().getFilesDir(), "live_quality.log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write failed", e);
        }
    }
}
