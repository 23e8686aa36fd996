/*
 * Eager singleton that runs tasks on a cached thread pool, which reuses idle threads and otherwise
 * starts new ones without a limit.
 */
package com.android.huiyuan.helper.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行任务，priority 为线程优先级（1~10）。
 */
public class ThreadTask {

    private static final ThreadTask INSTANCE = new ThreadTask();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static ThreadTask getInstance() {
        return INSTANCE;
    }

    public void executorOtherThread(final Runnable runnable, final int priority) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The priority applies to the pooled thread before the task runs; a value outside
                // 1..10 throws here, and the task is skipped.
                Thread.currentThread().setPriority(priority);
                runnable.run();
            }
        });
    }
}
