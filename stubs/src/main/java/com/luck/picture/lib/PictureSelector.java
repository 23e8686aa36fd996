// Stand-in for the PictureSelector media-picker library: written from this project's callers, only the members they call.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The entry: create() gives the options of a picker opened for a result in the calling activity or
 * fragment (PictureChooseActivity); it also reads what the picker returned and opens files in
 * PicturePreviewActivity.
 */
public final class PictureSelector extends PictureSelectionModel {

    static final String EXTRA_RESULT = "picture_selector_result";

    private PictureSelector(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result comes back to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** The picker and the preview build their own plain views, so no style is applied. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the images of the list, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        mActivity.startActivity(PicturePreviewActivity.intent(mActivity, paths, position, false));
    }

    public void externalPictureVideo(String path) {
        openPlayer(path);
    }

    public void externalPictureAudio(String path) {
        openPlayer(path);
    }

    private void openPlayer(String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        mActivity.startActivity(PicturePreviewActivity.intent(mActivity, paths, 0, true));
    }

    /** The picked files, in the order they were picked; empty when there is no result. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof ArrayList ? (List<LocalMedia>) result : new ArrayList<LocalMedia>();
    }
}
