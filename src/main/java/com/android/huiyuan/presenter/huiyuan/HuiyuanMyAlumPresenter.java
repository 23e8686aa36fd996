/*
 * Manages the member's photo album: picking images from the gallery, uploading files as a
 * multipart form, listing an album, and deleting an image. The picker is opened for result with
 * PictureConfig.CHOOSE_REQUEST, so its choice reaches the activity's onActivityResult. uploadAlbum
 * takes a list of local file paths. A successful upload or delete calls myalbum, so the view's
 * myAlbum callback receives the refreshed list. checkalbum loads another user's album through that
 * same callback.
 */
package com.android.huiyuan.presenter.huiyuan;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.MyAlbumBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanMyAlumView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyAlumActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HuiyuanMyAlumPresenter extends BasePresenter<HuiyuanMyAlumView> {

    /**
     * The selector is created from the attached HuiyuanMyAlumActivity, so the picked result is
     * returned to that activity.
     */
    public void openPic() {
        PictureSelectionModel model = null;
        if (getView() instanceof HuiyuanMyAlumActivity) {
            HuiyuanMyAlumActivity activity = (HuiyuanMyAlumActivity) getView();
            // The chain below allows one to nine images in multiple-selection mode, shown four per
            // grid row. The camera tile is included, GIFs are hidden, and the empty selectionMedia
            // list means nothing starts preselected.
            model = PictureSelector.create(activity);

        }

        /**
         * 打开相册多选图片
         */
        model.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(new ArrayList<>())
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    public void uploadAlbum(final List<String> photos) {
        // A null or empty list stops here with a toast, before any request is built.
        if (photos == null || photos.size() == 0) {
            ToastUtils.showShortToast(MyApplication.getContext(), "图片不能为空");
            return;
        }
        ApiService service = retrofit.create(ApiService.class);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each path becomes one form part under the repeated field name image[], carrying the
        // file's own name and declared as image/jpg whatever its real format. For example, three
        // paths give three image[] parts.
        for (int i = 0; i < photos.size(); i++) {
            File file = new File(photos.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("image[]", file.getName(), imageBody);
        }
        // The token travels as a plain form field next to the images. The + "" turns it into a
        // String, so a null token is sent as the text null.
        builder.addFormDataPart("token", UserInfoUtils.getToken() + "");
        // builder.build().parts() hands the assembled parts to uploadimage as a list.
        Observable<ResponseBody> observable = service.uploadimage(builder.build().parts());
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), response.getMsg());
                        // A successful upload reloads the album so the view receives the new
                        // images.
                        myalbum();
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Loads the current user's album, identified by the token alone, and passes the parsed
     * MyAlbumBean to the view's myAlbum.
     */
    public void myalbum() {
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = service.myalbum(params);
        RetrofitClient.client().setRetrofit(retrofit).
                setModel(MyAlbumBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        MyAlbumBean myAlbumBean = (MyAlbumBean) protocol;
                        getView().myAlbum(myAlbumBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {

                    }
                });

    }

    /**
     * Loads the album of the user given by user_id while still sending the caller's token. The
     * result goes to the same myAlbum callback as myalbum, so the view receives both kinds of
     * album through one method.
     */
    public void checkalbum(int user_id) {
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        params.put("user_id", user_id);
        Observable<ResponseBody> observable = service.checkalbum(params);
        RetrofitClient.client().setRetrofit(retrofit).
                setModel(MyAlbumBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        MyAlbumBean myAlbumBean = (MyAlbumBean) protocol;
                        getView().myAlbum(myAlbumBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {

                    }
                });

    }

    /**
     * 删除相册图片
     */
    public void delimage(int id) {
        // The dialog is closed in both callbacks. On success the album is reloaded through
        // myalbum, so the view receives the list without the deleted image.
        showProgressDialog("");
        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        params.put("id", id);
        Observable<ResponseBody> observable = service.delimage(params);
        RetrofitClient.client().setRetrofit(retrofit).
                setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dismissProgressDialog();
                        myalbum();
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Events are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
