/*
 * Plays the video whose URL arrives in the launching intent, under a translucent status bar and
 * with a media controller attached, and releases the player when the activity is destroyed.
 */
package com.android.huiyuan.view.activity.rose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.huiyuan.R;
import com.base.library.util.StatusBarUtil;
import com.miaml.wxplayer.WxMediaController;
import com.miaml.wxplayer.WxPlayer;

//视频播放页面
public class PlayVideoActivity extends Activity {
    private WxPlayer mWxPlayer;

    public static void getInstance(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_layout);
        StatusBarUtil.setTranslucent(getWindow(), true);
        StatusBarUtil.setPadding(this, findViewById(R.id.container));
        mWxPlayer = findViewById(R.id.wx_player);
        String mUrl = getIntent().getStringExtra("url");
        mWxPlayer.setVideoPath(mUrl);
        WxMediaController mediaPlayerControl = new WxMediaController(this);
        mWxPlayer.setMediaController(mediaPlayerControl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate assigned the player.
        if (mWxPlayer != null) {
            mWxPlayer.release();
        }
    }
}
