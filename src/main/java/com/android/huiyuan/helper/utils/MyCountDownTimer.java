/*
 * An abstract pass-through to CountDownTimer; subclasses supply onTick and onFinish, and counting
 * begins only when start is called.
 */
package com.android.huiyuan.helper.utils;

import android.os.CountDownTimer;

/**
 * 验证码倒计时：总时长和间隔都为毫秒，onTick/onFinish 在主线程回调。
 */
public abstract class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
