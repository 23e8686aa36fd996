/*
 * Builds the grouped height list off the main thread and hands it to the callback in
 * onPostExecute. setCallback must be called before the task finishes, because with no callback, or
 * with a finishing activity, the result is dropped.
 */
package com.android.huiyuan.helper.parse;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.huiyuan.bean.HeightBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在后台生成身高选项：140~209cm，每 10cm 一组，组标题如“150-159cm”，组内为 10 个数值，
 * 完成后在主线程回调。
 */
public class AddressPickTask extends AsyncTask<Void, Void, ArrayList<HeightBean>> {

    private static final int MIN_HEIGHT = 140;
    private static final int MAX_HEIGHT = 209;

    private final Activity activity;
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<HeightBean> doInBackground(Void... params) {
        ArrayList<HeightBean> data = new ArrayList<>();
        // Only a group's start is checked against MAX_HEIGHT. Starts from 140 to 200 give seven
        // groups, the last being 200-209cm, and with MAX_HEIGHT set to 205 that last group would
        // still reach 209.
        for (int start = MIN_HEIGHT; start <= MAX_HEIGHT; start += 10) {
            HeightBean bean = new HeightBean();
            bean.setTitle_height(start + "-" + (start + 9) + "cm");
            List<String> sub = new ArrayList<>();
            for (int h = start; h < start + 10; h++) {
                sub.add(String.valueOf(h));
            }
            bean.setSub_height(sub);
            data.add(bean);
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<HeightBean> result) {
        if (callback == null || activity.isFinishing()) {
            return;
        }
        // With the current constants the list always has seven groups, so the failure path runs
        // only if MIN_HEIGHT exceeds MAX_HEIGHT.
        if (result.isEmpty()) {
            callback.onHeightInitFailed();
        } else {
            callback.onHeightInitSuccess(result);
        }
    }

    public interface Callback {
        void onHeightInitSuccess(ArrayList<HeightBean> data);

        void onHeightInitFailed();
    }
}
