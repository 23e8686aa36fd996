// Stand-in for the PictureSelector media-picker library: written from this project's callers, only the members they call.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

/**
 * Shows local files full screen: images in a pager with "n/total" above them (a tap closes it), or
 * one video or audio file playing with the platform's controls.
 */
public class PicturePreviewActivity extends Activity {

    private static final String PATHS = "paths";
    private static final String POSITION = "position";
    private static final String PLAY = "play";

    static Intent intent(Context context, ArrayList<String> paths, int position, boolean play) {
        return new Intent(context, PicturePreviewActivity.class)
                .putStringArrayListExtra(PATHS, paths)
                .putExtra(POSITION, position)
                .putExtra(PLAY, play);
    }

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ArrayList<String> paths = getIntent().getStringArrayListExtra(PATHS);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        if (getIntent().getBooleanExtra(PLAY, false)) {
            mVideoView = new VideoView(this);
            root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.setVideoPath(paths.get(0));
            mVideoView.start();
            return;
        }
        final int size = getResources().getDisplayMetrics().widthPixels;
        final TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        count.setTextSize(16);
        count.setPadding(24, 24, 24, 24);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (paths.get(position) != null) {
                    image.setImageBitmap(PictureChooseActivity.thumbnail(paths.get(position), size));
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + paths.size());
            }
        });
        int position = Math.max(0, Math.min(paths.size() - 1, getIntent().getIntExtra(POSITION, 0)));
        pager.setCurrentItem(position);
        count.setText((position + 1) + "/" + paths.size());
        root.addView(pager);
        root.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
