// Stand-in for the PictureSelector media-picker library: written from this project's callers, only the members they call.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's options, then forResult to open it (PictureSelector is one too). The picker lists
 * files as they are: it has no camera, cropping, compression, sounds or zoom, so the options for
 * those change nothing.
 */
public class PictureSelectionModel {

    static final String MIME = "mime";
    static final String MAX = "max";
    static final String MIN = "min";
    static final String SPAN = "span";
    static final String MODE = "mode";
    static final String PREVIEW_IMAGE = "preview_image";
    static final String PREVIEW_VIDEO = "preview_video";
    static final String GIF = "gif";
    static final String VIDEO_MAX_SECOND = "video_max_second";
    static final String SELECTED = "selected";

    final Activity mActivity;
    private final Fragment mFragment;
    private final Intent mIntent = new Intent();

    PictureSelectionModel(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    /** Picks images (PictureMimeType.ofImage()) or videos (ofVideo()) from the pictures folder. */
    public PictureSelectionModel openGallery(int mimeType) {
        mIntent.putExtra(MIME, mimeType);
        return this;
    }

    /** There is no camera here: the shot is picked from the pictures folder, where photos are kept. */
    public PictureSelectionModel openCamera(int mimeType) {
        return openGallery(mimeType);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(MAX, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mIntent.putExtra(MIN, minSelectNum);
        return this;
    }

    /** Cells per grid row. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mIntent.putExtra(SPAN, imageSpanCount);
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mIntent.putExtra(MODE, selectionMode);
        return this;
    }

    /** A long press on an image opens it. */
    public PictureSelectionModel previewImage(boolean enable) {
        mIntent.putExtra(PREVIEW_IMAGE, enable);
        return this;
    }

    /** A long press on a video plays it. */
    public PictureSelectionModel previewVideo(boolean enable) {
        mIntent.putExtra(PREVIEW_VIDEO, enable);
        return this;
    }

    /** Only images and videos are listed, so there is no audio to play. */
    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    /** Whether .gif images are listed. */
    public PictureSelectionModel isGif(boolean isGif) {
        mIntent.putExtra(GIF, isGif);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openSound) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /** Videos longer than this are not listed (0: no limit). */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        mIntent.putExtra(VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    /** These files start out picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        ArrayList<String> paths = new ArrayList<>();
        if (selectionMedia != null) {
            for (LocalMedia media : selectionMedia) {
                if (media.getPath() != null && !media.getPath().isEmpty()) {
                    paths.add(media.getPath());
                }
            }
        }
        mIntent.putStringArrayListExtra(SELECTED, paths);
        return this;
    }

    /** Opens the picker; what is picked comes back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        mIntent.setClass(mActivity, PictureChooseActivity.class);
        if (mFragment != null) {
            mFragment.startActivityForResult(mIntent, requestCode);
        } else {
            mActivity.startActivityForResult(mIntent, requestCode);
        }
    }
}
