/*
 * Runs an Alipay payV2 call for the given order string on a newly started thread and reports the
 * result through EventBus. EventCenter 7 is posted when resultStatus equals the checked code, and
 * any other outcome posts EventCenter 8 and shows a failure toast.
 */
package com.android.huiyuan.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.ThreadUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class PlayHelp {
    /**
     * Each call makes a new instance; PlayHelp holds no state.
     */
    public static PlayHelp getHelp(){
        return new PlayHelp();
    }
    /**
     * 支付宝支付业务
     *
     * @param context
     */
    public void payV2(final Context context, final String order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The context must be an Activity, or this cast fails inside the payment thread.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(order, true);
                Log.i("msp", result.toString());
                String resultStatus = result.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Posted from the payment thread, not the main thread.
                    EventBus.getDefault().post(new EventCenter(7));
                } else {
                    // This branch also handles a missing resultStatus, since TextUtils.equals with
                    // null is false; the toast needs the main thread.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventCenter(8));
                            Toast.makeText(MyApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
