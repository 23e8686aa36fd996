/*
 * Moves work between threads: a single Handler on the main looper posts to the UI thread, and one
 * shared cached pool runs background work, reusing idle threads and starting new ones as needed.
 */
package com.base.library.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：主线程与子线程切换
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runDelayOnMainThread(Runnable runnable, long delayMillis) {
        // The delay counts from this call, and the runnable still runs on the main thread.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnSubThread(Runnable runnable) {
        POOL.execute(runnable);
    }
}
