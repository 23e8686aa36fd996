/*
 * Plays the video whose path or URL arrives in the "url" intent extra, in a VideoView that has
 * MediaController playback controls. Playback starts right in onCreate. When the video ends, the
 * completion listener shows a toast and closes the activity, and onDestroy stops playback and
 * drops the view reference.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.hyphenate.easeui.R;

/*
* 播放视频
* */
public class VideoActivity extends Activity {
    private VideoView mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this,true);
        // The extra is passed unchanged to setVideoPath; nothing here checks that it is present.
        String url = getIntent().getStringExtra("url");
        setContentView(R.layout.vedio_layout);
        //1.得到VideoView控件
        mVideoView = (VideoView) findViewById(R.id.video_data_area);
        MediaController mediaController = new MediaController(this);
        //2.using the MediaController provide playback controls and a SeekBar;
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        mVideoView.setVideoPath(url);
        //3.start play
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping playback and clearing the field release the player when the activity is
        // destroyed.
        if (EmptyUtils.isNotEmpty(mVideoView)) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }


    /**
     * An inner, non-static class, so it can reach VideoActivity.this to show the toast and call
     * finish.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Toast.makeText(VideoActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();

        finish();
        }
    }
}
