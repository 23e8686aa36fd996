/*
 * Uploads a real-name verification photo for the certification screen. validations saves the
 * Bitmap as a time-named JPEG under external storage, adds it to the media store, and posts it
 * with the ID number, token and name as a multipart form. On success it shows the server message,
 * posts EventCenter code 20 on the EventBus and closes both the certification and verification
 * activities. On error it only hides the dialog.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.MyCertfictionView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.view.activity.huiyuan.MyCertfictionActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.DateUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MyCertfictionPresenter extends BasePresenter<MyCertfictionView> {

    /**
     * Incoming events are ignored here.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Follows the same steps as HuiyuanVerifiedPresenter.validations. The attached view must be an
     * Activity, because the success toast casts it.
     */
    public void validations(String realname, String number, Bitmap bitmap) {
        showProgressDialog("");
        String imgPath = "";
        // One brand string saves into DCIM/Camera and every other brand into DCIM. The file name
        // is the current time in milliseconds plus .jpg.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"
                    + DateUtil.now().getTime() + ".jpg";
        } else {
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"
                    + DateUtil.now().getTime() + ".jpg";
        }
        File file = new File(imgPath);
        // Clears any old file at the path before writing.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Compresses at JPEG quality 90. Closing the stream and inserting into the media store
            // happen only if compression returns true.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                android.provider.MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(), file.getAbsolutePath(),
                        DateUtil.now().getTime() + ".jpg", null);
            }
        } catch (FileNotFoundException e) {
            // Write errors are logged, and the upload below still runs with the file as it is.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //封装参数
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The image part streams from the saved file, so writing must finish first.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        requestBody.addFormDataPart("image", file.getName(), requestFile);
        requestBody.addFormDataPart("id_card", number);
        requestBody.addFormDataPart("token", UserInfoUtils.getToken());
        requestBody.addFormDataPart("realname", realname);
        // The API takes the form's parts as a list rather than the built body.
        List<MultipartBody.Part> parts = requestBody.build().parts();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).validations(parts);
        RetrofitClient.client().setRetrofit(retrofit).setModel(HomeUserListBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gson) {
                dismissProgressDialog();
                // Stops if the view detached before the reply arrived.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLongToast(((Activity)getView()), gson.getMsg());
                EventBus.getDefault().post(new EventCenter(20));
                // Closes this screen and the verification screen in one step, after the event has
                // been posted.
                CacheActivity.finishSingleActivityByClass(MyCertfictionActivity.class);
                CacheActivity.finishSingleActivityByClass(HuiyuanVerifiedActivity.class);

            }
            @Override
            public void error(GsonBaseProtocol gson, String e) {
                dismissProgressDialog();
            }
        });
    }
}
