/*
 * Base presenter that uploads local files one by one as multipart form data and collects what the
 * server returns. upLoadFileList drops paths whose file does not exist and sends each remaining
 * file to the upload endpoint on the IO scheduler. On the main thread it gathers the data of
 * responses with code 200. When the whole stream completes, the collected list goes to the
 * subclass through upLoadFileResult. If any request errors, a toast is shown and upLoadFileResult
 * is not called.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.homeBean.CommResp;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.mvp.view.IView;
import com.base.library.net.CommonUrl;
import com.base.library.net.MyApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class UploadFilePresenter<V extends IView> extends BasePresenter<V> {

    private static final String TAG = "UploadFilePresenter";

    /**
     * Receives the uploaded entries in the order their responses arrived. Entries whose code was
     * not 200 are left out, so the list can be shorter than the input or even empty.
     */
    protected abstract void upLoadFileResult(List<UploadBean> list);

    public void upLoadFileList(List<String> list) {
        List<UploadBean> lists = new ArrayList<>();
        // Null or empty input stops with a toast before the progress dialog opens.
        if (list == null || list.size() == 0) {
            ToastUtils.showShortToast(MyApplication.getContext(), "图片不能为空");
            return;
        }
        showProgressDialog("");
        Observable.fromIterable(list)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@NonNull String s) throws Exception {
                        File file = new File(s);
                        return file.exists();
                    }
                })
                .flatMap(new Function<String, Observable<CommResp<UploadBean>>>() {
                    @Override
                    public Observable<CommResp<UploadBean>> apply(@NonNull String s) throws Exception {
                        File file = new File(s);
                        // Each file becomes a single form part named "file" carrying its file
                        // name. The parts are posted to the upload path under the root URL.
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        //创建RequestBody
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("file", file.getName(), body);
                        return retrofit.create(ApiService.class).updateFile(CommonUrl.getRootUrl() + "app/common/uploadfileToOss", builder.build().parts());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommResp<UploadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CommResp<UploadBean> commResp) {
                        // A response counts only when its code is 200 and it carries data; other
                        // responses are dropped without a message.
                        if (commResp.code == 200 && commResp.data != null) {
                            lists.add(commResp.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog and shows a failure toast; entries collected before
                        // the error are not passed on.
                        dismissProgressDialog();
                        ToastUtils.showShortToast(MyApplication.getContext(), "上传文件失败");
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread once every upload has finished, with the entries
                        // collected so far.
                        upLoadFileResult(lists);
                    }
                });
    }
}
