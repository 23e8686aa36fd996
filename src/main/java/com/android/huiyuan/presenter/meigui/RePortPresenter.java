/*
 * Drives the report screens. tipofftype loads the report categories as a ReprotBean for the view.
 * tipoff sends a category id and text, then shows a toast and closes RePortActivity. report
 * uploads images and text fields as a multipart form, shows the server's message, and closes
 * HuiyuanRePortActivity. openImage opens the PictureSelector gallery to pick up to three images.
 * The chosen images come back to the activity under PictureConfig.CHOOSE_REQUEST and can then be
 * passed to report.
 */
package com.android.huiyuan.presenter.meigui;

import android.app.Activity;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.ReprotBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.RePortView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanRePortActivity;
import com.android.huiyuan.view.activity.rose.RePortActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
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

public class RePortPresenter extends BasePresenter<RePortView>{

    /**
     * Only the token is sent; the parsed categories go straight to getReportDataSuccess.
     */
    public void tipofftype() {
        showProgressDialog("");
        //2、封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).tipofftype(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(ReprotBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        ReprotBean protocol = (ReprotBean) model;
                        getView().getReportDataSuccess(protocol);
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * dataBean must be non-null; its id is sent as the report type.
     */
    public void tipoff(ReprotBean.DataBean dataBean,String content) {
        showProgressDialog("");
        //2、封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserInfoUtils.getToken());
        params.put("type",dataBean.getId());
        // content is sent as given, so an empty text is not rejected here.
        params.put("content",content);
        //3、创建被观察者 Observable
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).tipoff(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // Shows a fixed success string, not the server's message.
                        ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.jubaochenggong));
                        // Closes the report screen by its class through CacheActivity, so the
                        // presenter does not need a reference to that screen.
                        CacheActivity.finishSingleActivityByClass(RePortActivity.class);
                    }
                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    public void report(List<String> photos,TestBean testBean,String content,final int id) {
        // A null or empty list shows a short toast and returns before the dialog opens, so no
        // request is sent.
        if(photos==null || photos.size()==0){
            ToastUtils.showShortToast(MyApplication.getContext(), "图片不能为空");
            return;
        }
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        // FORM type sends the parts as multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < photos.size(); i++) {
            // Each path becomes a File part named "image[]", so several images go under one array
            // field. All are labelled image/jpg.
            File file = new File(photos.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("image[]", file.getName(), requestBody);
        }
        builder.addFormDataPart("token", UserInfoUtils.getToken() + "");
        builder.addFormDataPart("content", content);
        // Unlike tipoff, the type here is the name of testBean, not an id.
        builder.addFormDataPart("type", testBean.getName());
        // The int id is turned into text because form parts carry strings.
        builder.addFormDataPart("report_id", id+"");
        // The built form is split back into its parts, which are handed to ApiService.report.
        Observable<ResponseBody> observable = service.report(builder.build().parts());
        //通过封装的方法执行请求
        RetrofitClient.client().setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        GsonBaseProtocol protocol = model;
                        // Shows whatever message the server returned.
                        ToastUtils.showLonToast(MyApplication.getContext(), protocol.getMsg());
                        // Closes HuiyuanRePortActivity, not the RePortActivity that tipoff closes.
                        CacheActivity.finishSingleActivityByClass(HuiyuanRePortActivity.class);

                    }

                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    public void openImage() {
        // getView() is cast to Activity, so the attached view must be one.
        PictureSelectionModel model = PictureSelector.create((Activity) getView())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2) // 多选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)  // 是否裁剪
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .withAspectRatio(3, 2) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false) // 是否开启点击声音
                .videoMaxSecond(60)
                .minimumCompressSize(100); // 小于100kb的图片不压缩

        // An empty preselection list opens the gallery with nothing already checked.
        model.selectionMedia(new ArrayList<>());
        // The chosen images return to the activity's onActivityResult under CHOOSE_REQUEST.
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
