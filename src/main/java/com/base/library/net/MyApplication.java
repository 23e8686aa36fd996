/*
 * Application entry point. It keeps the application Context in a static field for getContext, then
 * sets up logging and chat before any activity starts.
 */
package com.base.library.net;

import android.app.Application;
import android.content.Context;

import com.android.huiyuan.helper.easeui.DemoHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用入口：保存全局 Context，并做各处代码默认已完成的初始化。
 */
public class MyApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that code run by the initializers below can already call
        // getContext.
        context = getApplicationContext();
        // Logger 2.x 不加 adapter 就什么也不打印
        Logger.addLogAdapter(new AndroidLogAdapter());
        // 聊天：IM SDK、聊天界面库、联系人资料
        DemoHelper.getInstance().init(this);
    }
}
