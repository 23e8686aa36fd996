/*
 * Backs the screen where a user publishes a post with images or a video. showTypeDialog opens a
 * centred popup, and each of its two options sets mType (1 for images, 2 for video) and then opens
 * the gallery picker with matching limits; the picker result goes back to the activity under
 * PictureConfig.CHOOSE_REQUEST. The createDate overloads that take a file list then build a
 * multipart form whose file field names and type value both depend on mType, so the type has to be
 * chosen (or set with setType) before posting. The map-based createDate sends plain fields
 * instead, getGold fetches the user's gold balance for the view, and upload results from the
 * UploadFilePresenter base are passed to the view.
 */
package com.android.huiyuan.presenter.meigui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.SendDynaminView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSendDynaminActivity;
import com.android.huiyuan.view.activity.rose.SendDynaminActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ScreenUtils;
import com.base.library.weight.CommonPopupWindow;
import com.hyphenate.easeui.model.LocationInfo;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SendDynaminPresenter extends UploadFilePresenter<SendDynaminView> implements CommonPopupWindow.ViewInterface {

    /**
     * Post kind: 1 means images and 2 means video. It stays 0 until the popup or setType sets it,
     * and any value other than 1 makes the multipart builders send video fields.
     */
    private int mType;

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Popup currently shown. It is held so that showTypeDialog can dismiss an earlier one and the
     * option listeners can close it.
     */
    private CommonPopupWindow mCommonPopupWindow;

    public void getGold(){
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        // The balance request carries only the token and member id added by UserInfoUtils.
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> zixunshi = apiService.getUserGold(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GoldBean.class)
                .structureObservable(zixunshi)
                .executor(this, new ResultListener<GoldBean>() {
                    @Override
                    public void success(GoldBean data) {
                        dismissProgressDialog();
                        GoldBean bean = (GoldBean) data;
                        getView().getgold(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void upLoadFileResult(List<UploadBean> uploadFiles) {
        getView().uploadUrlSuccess(uploadFiles);
    }


    /**
     * Blank city and province are written over whatever the caller put in the map, and then the
     * token is added. The caller's map is changed in place.
     */
    public void createDate(HashMap<String, Object> params) {
        params.put("city", "");
        params.put("province", "");
        ApiService apiService = retrofit.create(ApiService.class);
        params.put("token", UserInfoUtils.getToken());
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(apiService.createDate(params))
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        // Success posts EventCenter code 5 on the default EventBus, finishes
                        // SendDynaminActivity through the activity cache, and toasts through the
                        // view as Context.
                        EventBus.getDefault().post(new EventCenter(5));
                        CacheActivity.finishSingleActivityByClass(SendDynaminActivity.class);
                        ToastUtils.showLongToast((Context) getView(), "发布成功");
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }


    public void showTypeDialog() {
        // A popup still held from an earlier call is dismissed and dropped first, so repeated taps
        // never stack two dialogs.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }

        // The width is the screen width less 30dp. On a 1080px screen at density 3 that is 1080 −
        // 90 = 990px, which leaves about 15dp on each side once centred. Height wraps content, and
        // the window behind is dimmed to level 0.5.
        mCommonPopupWindow = new CommonPopupWindow.Builder((Context) getView())
                .setView( R.layout.dialgo_select_type_dynamic_layout)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setWidthAndHeight(ScreenUtils.getScreenWidth((Context) getView()) - com.github.library.util.ScreenUtils.dip2px((Context) getView(), 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        // The popup is anchored to the activity's decor view at CENTER with zero offsets, so
        // getView() has to be an Activity here.
        mCommonPopupWindow.showAtLocation(((Activity) getView()).
                getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // CommonPopupWindow calls back here with each inflated layout; only the type-selection
        // layout gets listeners, and any other id falls through untouched.
        switch (layoutResId) {
            case R.layout.dialgo_select_type_dynamic_layout:
               view.findViewById(R.id.textView250).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Video choice. mType is set before the picker opens, so a later
                        // createDate sends the files as video fields with type 2.
                        mType=2;
                        mCommonPopupWindow.dismiss();
                        openVideo();
                    }
                });
                view.findViewById(R.id.textView251).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Image choice. mType 1 makes createDate send each file under image[] with
                        // type 1.
                        mType=1;
                        mCommonPopupWindow.dismiss();
                        openImage();
                    }
                });
                break;
        }
    }

    /**
     * Video picker: exactly one clip (min and max both 1), camera button shown, and the list
     * limited to clips of up to 10 seconds. enableCrop is false, so the crop settings below do not
     * come into play.
     */
    private void openVideo() {
        final PictureSelectionModel model = PictureSelector.create((Activity) getView())
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int

                .imageSpanCount(4)// 每行显示个数 int

                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE

                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false

                .isCamera(true)// 是否显示拍照按钮 true or false

                .isZoomAnim(true)///图片列表点击 缩放效果 默认true

                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步

                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度

                .withAspectRatio(3, 2)// int 裁剪比例 如16：9 3:2 3:4 1:1 可自定义

                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false

                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false

                .circleDimmedLayer(false)// 是否圆形裁剪 true or false

                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false

                .openClickSound(false)// 是否开启点击声音 true or false

                .videoMaxSecond(10)// 显示多少秒以内的视频or音频也可适用 int
                .minimumCompressSize(100);// 小于100kb的图片不压缩
        // The picker starts with an empty preselection, so items chosen earlier are not ticked
        // again, and the result comes back to the activity under request code
        // PictureConfig.CHOOSE_REQUEST.
        model.selectionMedia(new ArrayList<LocalMedia>());
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Image picker: 1 to 9 images, four per row, thumbnails loaded at 160x160 px, and images under
     * 100 KB left uncompressed. It differs from openVideo only in media type, the maximum count
     * and videoMaxSecond.
     */
    private void openImage() {
        final PictureSelectionModel model = PictureSelector.create((Activity) getView())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int

                .imageSpanCount(4)// 每行显示个数 int

                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE

                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false

                .isCamera(true)// 是否显示拍照按钮 true or false

                .isZoomAnim(true)///图片列表点击 缩放效果 默认true

                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步

                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度

                .withAspectRatio(3, 2)// int 裁剪比例 如16：9 3:2 3:4 1:1 可自定义

                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false

                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false

                .circleDimmedLayer(false)// 是否圆形裁剪 true or false

                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false

                .openClickSound(false)// 是否开启点击声音 true or false

                .videoMaxSecond(60)// 显示多少秒以内的视频or音频也可适用 int
                .minimumCompressSize(100);// 小于100kb的图片不压缩
        model.selectionMedia(new ArrayList<LocalMedia>());
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //topic_id
    public void createDate(List<String> uploadImgUrls, File cover, final String title,
                           LocationInfo locationInfo, String topicId
    ) {

        // Topic overload: every path in uploadImgUrls is read from disk as a file part, then text
        // fields follow, including the given topicId.
        ApiService apiService = retrofit.create(ApiService.class);
        MultipartBody.Builder photobuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // With mType 1 each file goes under the repeated key image[]. Otherwise each file goes
        // under vedio, followed by an empty first_image field, so two paths in video mode give two
        // vedio parts and two first_image parts.
        for (int i = 0; i < uploadImgUrls.size(); i++) {

            //使用对文件对象数据解析
            File file = new File(uploadImgUrls.get(i));

            RequestBody fileRQ = RequestBody.create(MediaType.parse("image/jpg"), file);

            if (mType == 1) {
                photobuilder.addFormDataPart("image[]", file.getName(), fileRQ);

            } else {
                photobuilder.addFormDataPart("vedio", file.getName(), fileRQ);
                photobuilder.addFormDataPart("first_image", "");
            }
        }

        photobuilder.addFormDataPart("token", "" + UserInfoUtils.getToken());
        photobuilder.addFormDataPart("content", title);
        photobuilder.addFormDataPart("topic_id", topicId);
        // type carries mType as text, so the server sees the same 1 or 2 that chose the file field
        // names above.
        photobuilder.addFormDataPart("type", String.valueOf(mType));
        // place joins city and title with one space: city "A" and title "B" give "A B". With no
        // location, place, address, lat and lng are all sent as empty strings.
        photobuilder.addFormDataPart("place", EmptyUtils.isNotEmpty(locationInfo) ? locationInfo.getCity() + " " + locationInfo.getTitle() : "");
        photobuilder.addFormDataPart("address", EmptyUtils.isNotEmpty(locationInfo)?locationInfo.getAddress():"");
        // Latitude and longitude are turned into text by concatenation with an empty string.
        photobuilder.addFormDataPart("lat", EmptyUtils.isNotEmpty(locationInfo) ? locationInfo.getLatitude() + "" : "");
        photobuilder.addFormDataPart("lng", EmptyUtils.isNotEmpty(locationInfo) ? locationInfo.getLongitude() + "" : "");

        // Only the list of built parts is handed to ApiService.createDate.
        Observable<ResponseBody> zixunshi = apiService.createDate(photobuilder.build().parts());
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(zixunshi)
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        // Success posts EventCenter codes 22 and then 5 on the default EventBus,
                        // and finishes HuiyuanSendDynaminActivity rather than the
                        // SendDynaminActivity that the map-based variant closes.
                        EventBus.getDefault().post(new EventCenter<>(22));
                        EventBus.getDefault().post(new EventCenter(5));
                        CacheActivity.finishSingleActivityByClass(HuiyuanSendDynaminActivity.class);
                        ToastUtils.showLongToast((Context) getView(), "发布成功");
                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Same request as the topic overload, except that topic_id is always sent empty; the fields
     * are added in a different order, but the parts carry the same values.
     */
    public void createDate(List<String> uploadImgUrls, File cover, final String title, LocationInfo locationInfo) {

        ApiService apiService = retrofit.create(ApiService.class);
        MultipartBody.Builder photobuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < uploadImgUrls.size(); i++) {

            //使用对文件对象数据解析
            File file = new File(uploadImgUrls.get(i));

            RequestBody fileRQ = RequestBody.create(MediaType.parse("image/jpg"), file);

            if (mType == 1) {
                photobuilder.addFormDataPart("image[]", file.getName(), fileRQ);

            } else {
                photobuilder.addFormDataPart("vedio", file.getName(), fileRQ);
                photobuilder.addFormDataPart("first_image", "");
            }
        }

        photobuilder.addFormDataPart("token", "" + UserInfoUtils.getToken());
        photobuilder.addFormDataPart("topic_id", "");
        photobuilder.addFormDataPart("content", title);
        photobuilder.addFormDataPart("type", String.valueOf(mType));
        photobuilder.addFormDataPart("place", EmptyUtils.isNotEmpty(locationInfo) ? locationInfo.getCity() + " " + locationInfo.getTitle() : "");
        photobuilder.addFormDataPart("address", EmptyUtils.isNotEmpty(locationInfo)?locationInfo.getAddress():"");
        photobuilder.addFormDataPart("lat", EmptyUtils.isNotEmpty(locationInfo) ? locationInfo.getLatitude() + "" : "");
        photobuilder.addFormDataPart("lng", EmptyUtils.isNotEmpty(locationInfo) ? locationInfo.getLongitude() + "" : "");

        Observable<ResponseBody> zixunshi = apiService.createDate(photobuilder.build().parts());
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(zixunshi)
                .executor(this, new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new EventCenter<>(22));
                        EventBus.getDefault().post(new EventCenter(5));
                        CacheActivity.finishSingleActivityByClass(HuiyuanSendDynaminActivity.class);
                        ToastUtils.showLongToast((Context) getView(), "发布成功");

                    }

                    @Override
                    public void error(GsonBaseProtocol ret, String msg) {
                        dismissProgressDialog();
                    }
                });
    }
}
