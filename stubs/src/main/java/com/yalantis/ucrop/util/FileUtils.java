// Stand-in for the uCrop library's file helper: written from this project's callers, only the members they call.
package com.yalantis.ucrop.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "m4v", "flv", "wmv", "rmvb", "ts");

    /** True for a path or URL whose file extension is a video one ("a/b.MP4", "http://x/y.mov"). */
    public static boolean isVedioFile(String path) {
        if (path == null) {
            return false;
        }
        String name = path.toLowerCase(Locale.ROOT);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 && name.lastIndexOf('/') < dot && VIDEOS.contains(name.substring(dot + 1));
    }
}
