/*
 * Entry point of the chat UI library, held as a lazy singleton. init, called once at startup,
 * starts the IM client with the given options and creates the new-message notifier. Later calls
 * return at once. Until init runs, getNotifier returns null.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * 聊天界面库的入口：启动 IM SDK，并持有新消息提醒。init 之前 getNotifier 为 null。
 */
public class EaseUI {
    private static EaseUI instance;

    private boolean sdkInited = false;
    private EaseNotifier notifier;

    private EaseUI() {
    }

    /**
     * Synchronized so two threads racing on first use still get a single instance.
     */
    public synchronized static EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * 在 Application 启动时调用一次：初始化 IM SDK，建立新消息提醒。重复调用不再做任何事。
     */
    public synchronized void init(Context context, EMOptions options) {
        if (sdkInited) {
            return;
        }
        // The application context is kept instead, so neither the SDK nor the notifier holds on to
        // an activity.
        Context appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        // The flag is set only after both steps succeed, so if SDK init throws, a later call tries
        // again.
        sdkInited = true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
