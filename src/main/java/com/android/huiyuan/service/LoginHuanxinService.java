/*
 * Service that signs the chat client in with the userId extra as both account and password, posts
 * event 10 on the main thread after success, and stops itself once the login finishes either way.
 * A missing id, or an id already signed in, stops the service at once without a login call.
 */
package com.android.huiyuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.android.huiyuan.helper.easeui.DemoHelper;
import com.base.library.Event.EventCenter;
import com.base.library.util.ThreadUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

/**
 * 登录聊天（环信）：账号是参数 userId，密码同账号。已用这个账号登录时不再登录。
 * 登录成功后通知消息页（事件 10）刷新会话；登录完成（成功或失败）服务即停止。
 */
public class LoginHuanxinService extends Service {

    private static final String TAG = "LoginHuanxinService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The system may deliver a null intent; that case is handled the same as a missing userId.
        String userId = intent == null ? null : intent.getStringExtra("userId");
        // Skipping when the id equals the current user avoids a second login for an account
        // already signed in.
        if (userId == null || userId.equals(EMClient.getInstance().getCurrentUser())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        DemoHelper.getInstance().login(userId, userId, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The SDK callback may arrive off the main thread, so the event is posted from the
                // main thread for the screens that receive it.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventCenter<>(10));
                        // stopSelf with this startId stops the service only if no later start has
                        // arrived, so overlapping logins keep it alive until the newest one ends.
                        stopSelf(startId);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                Log.e(TAG, "login failed: " + code + " " + error);
                stopSelf(startId);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // START_NOT_STICKY: if the process is killed mid-login the service is not recreated, and
        // the login is not retried.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
