/*
 * Measures a file tree by summing file lengths recursively and formats the total in 1024-based
 * units. It clears the app's cache directories by deleting everything below them while keeping the
 * directories themselves.
 */
package com.base.library.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 描述：缓存大小与清理
 */
public class DataCleanManager {

    /**
     * 目录（或文件）大小，如 "0B"、"12.30KB"、"1.05MB"
     */
    public static String getCacheSize(File file) throws Exception {
        double size = getFolderSize(file);
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        // Divides by 1024 until the size is under 1024 or the unit reaches TB; for example, 1536
        // bytes becomes 1.5 with unit KB, shown as "1.50KB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", size, units[unit]);
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable path, so a file contributes its
        // length and anything else contributes 0.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 清空内部缓存目录和外部缓存目录（已挂载时）里的内容
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied first, since File.delete cannot remove a non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }
}
