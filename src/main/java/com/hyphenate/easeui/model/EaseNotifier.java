/*
 * Clears the app's new-message notification through the system NotificationManager; reset removes
 * only the entry posted under NOTIFY_ID.
 */
package com.hyphenate.easeui.model;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 新消息的通知栏提醒。进入聊天界面时 reset，清掉已显示的提醒。
 */
public class EaseNotifier {
    /**
     * 新消息提醒使用的通知 id，显示提醒的一方须用这个 id
     */
    public static final int NOTIFY_ID = 341;

    private final NotificationManager notificationManager;

    public EaseNotifier(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void reset() {
        // Cancelling an id with nothing shown has no effect, so reset can be called freely.
        notificationManager.cancel(NOTIFY_ID);
    }
}
