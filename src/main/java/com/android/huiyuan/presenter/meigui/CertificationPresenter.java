/*
 * Handles real-name certification by video. Openvideo opens a picture selector for one video of at
 * most 15 seconds and returns it to the activity under request code 189. The upload result then
 * arrives in upLoadFileResult, which passes the first uploaded URL to checkReal. checkReal submits
 * the token, the stored user code and name, and the video URL; on success it notifies the view and
 * posts an EventCenter with code 4.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.CertificationCenterView;
import com.android.huiyuan.view.activity.rose.CertifictionCenterActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class CertificationPresenter extends UploadFilePresenter<CertificationCenterView> {

    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void upLoadFileResult(List<UploadBean> fileUrl) {
        // Only the first uploaded item is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        UploadBean uploadBean = fileUrl.get(0);
        String upload_url=uploadBean.image_url;
        checkReal(upload_url);

    }
    public void  Openvideo(CertifictionCenterActivity activity){
        // The gallery is limited to video, with exactly one item selected; the crop and image
        // options are set on the same builder.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100);// 小于100kb的图片不压缩
        // An empty list means no earlier selection is preselected.
        pictureSelectionModel.selectionMedia(new ArrayList<>());// 是否传入已选图片
        // Recording and selection are capped at 15 seconds, and 189 is the request code the
        // activity must match when the result returns.
        pictureSelectionModel.videoMaxSecond(15).forResult(189);

    }

    /*
       实名认证

        token
        code
        user_name 姓名
        real_video 认证视频
     */
    public void checkReal(String videoPath) {
        showProgressDialog("");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserInfoUtils.getToken());
        // The user code and name come from the stored login info, so getUserInfo must return a
        // non-null bean or a NullPointerException follows.
        LoginBean.DataBean loginBean = UserInfoUtils.getUserInfo();
        hashMap.put("code", loginBean.getUser_code());
        hashMap.put("user_name", loginBean.getUser_name());
        hashMap.put("real_video", videoPath);
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.checkReal(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                // The dialog is dismissed before the view check so that it closes even when the
                // view is gone.
                dismissProgressDialog();
                if (getView() == null) return;
                getView().checkReal();
                // Code 4 is posted only while a view is attached, because the null check returns
                // first.
                EventBus.getDefault().post(new EventCenter<>(4));
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();
            }
        });
    }
}
