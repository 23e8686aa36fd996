/*
 * Static list of live activities in opening order, so the last entry is the top one. Callers add
 * and remove entries, and can finish every activity of one class or all of them.
 */
package com.base.library.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：打开着的 Activity 栈（BaseActivity 创建时加入，销毁时移除）
 */
public class CacheActivity {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭某一类的所有 Activity
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        // Iterates over a copy because matches are removed from the list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭全部 Activity
     */
    public static void finishActivity() {
        // The list is emptied before finishing, so later remove calls from onDestroy find nothing.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /**
     * 最后打开的 Activity，没有时为 null
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
