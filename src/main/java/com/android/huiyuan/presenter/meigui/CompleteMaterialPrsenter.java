/*
 * Handles profile editing and registration completion against the server through three flows. An
 * upload finished in UploadFilePresenter arrives in upLoadFileResult, which saves the first
 * uploaded image as the header picture and then posts event 4. modifySelfDetail submits edited
 * profile fields and branches on the class of the attached view. For CompleteMaterialActivity it
 * chains into getUserInfo, which caches the profile, opens HomeActivity and closes the setup
 * screens; for UpdateMaterialActivity it posts event 4 and closes that screen. editInfo sends the
 * registration answers held in ReigsterParam, closes the registration and login screens, clears
 * ReigsterParam and posts event 29.
 */
package com.android.huiyuan.presenter.meigui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaEightctivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaFiveActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaSevenctivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaSixctivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialFourActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialOneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialThereActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAccountActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.rose.CompleteMaterialActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.SelectSexActivity;
import com.android.huiyuan.view.activity.rose.UpdateMaterialActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.router.Router;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class CompleteMaterialPrsenter extends UploadFilePresenter<CompleteMaterialView> {

    /**
     * Holds the list from the latest upload callback; it is set just before the header-picture
     * request is sent.
     */
    private List<UploadBean> mImageUrlList;

    /**
     * Overrides the UploadFilePresenter hook: it logs the results and forwards them to
     * uploadImage.
     */
    @Override
    protected void upLoadFileResult(List<UploadBean> imageUrlList) {
        Log.e("tag", imageUrlList.toString());
        mImageUrlList = imageUrlList;
        uploadImage(imageUrlList);
    }

    /**
     * 修改资料的头像地址
     *
     * @param imageUrlList
     */
    private void uploadImage(List<UploadBean> imageUrlList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // Only the first uploaded item becomes the header picture; an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        map.put("header_pic", imageUrlList.get(0).image_url);
        ApiService apiService = retrofit.create(ApiService.class);

        Observable<ResponseBody> observable = apiService.editHeaderPic(map);
        // The response is parsed as a plain GsonBaseProtocol, since the success callback reads
        // nothing from it.
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();

                        if (getView() == null) {
                            return;
                        }

                        // Event code 4 is the same code modifySelfDetail posts after an update on
                        // UpdateMaterialActivity, so one code covers both cases.
                        EventBus.getDefault().post(new EventCenter<>(4));

                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        // Failure closes the dialog and posts no event.
                        dismissProgressDialog();
                    }
                });
    }

    public CompleteMaterialPrsenter() {
    }

    //修改个人信息
    public void modifySelfDetail(String nickName,
                                 String datingAddr,
                                 String birthday,
                                 String job,
                                 String datingProgram,
                                 String datingActivity,
                                 String wechat,
                                 String qq,
                                 int hiddenSocial,
                                 String tall,
                                 String weight,
                                 String userDesc) {

        // The dialog opened here is closed in both branches of the listener.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        // Each field is put in the map as given. hidden_social is the only int value, and tall and
        // weight are sent as strings.
        map.put("token", UserInfoUtils.getToken());
        map.put("nick_name", nickName);
        map.put("dating_addr", datingAddr);
        map.put("birthday", birthday);
        map.put("dating_program", datingProgram);
        map.put("wechat", wechat);
        map.put("qq", qq);
        map.put("hidden_social", hiddenSocial);
        map.put("dating_activity", datingActivity);
        map.put("tall", tall);
        map.put("weight", weight);
        map.put("user_desc", userDesc);
        map.put("job", job);

        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.modifySelfDetail(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();

                        if (getView() == null) {
                            return;
                        }
                        // The view is cast to Context for the toast, so any attached view must be
                        // a Context.
                        ToastUtils.showLongToast((Context) getView(), MyApplication.getContext().getString(R.string.tijiaochenggong));

                        // The branch depends on the view's runtime class. CompleteMaterialActivity
                        // continues to getUserInfo, UpdateMaterialActivity posts event 4 and
                        // closes itself, and any other view gets only the toast.
                        if (getView() instanceof CompleteMaterialActivity) {
                            getUserInfo();
                        } else if (getView() instanceof UpdateMaterialActivity) {
                            EventBus.getDefault().post(new EventCenter<>(4));
                            CacheActivity.finishSingleActivityByClass(UpdateMaterialActivity.class);
                        }


                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Loads the current user's detail using only the token. Unlike the other requests here, it
     * does not show a progress dialog before sending.
     */
    public void getUserInfo() {
        HashMap<String, Object> userMap = new HashMap<>();
        userMap.put("token", UserInfoUtils.getToken());
        ApiService apiService = retrofit.create(ApiService.class);

        Observable<ResponseBody> observable = apiService.userDetail(userMap);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(LoginBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }

                        // What happens with the bean depends on the same two view classes that
                        // modifySelfDetail checks. UpdateMaterialActivity receives the bean
                        // without it being cached.
                        LoginBean loginBean = (LoginBean) baseProtocol;

                        if (getView() instanceof UpdateMaterialActivity) {
                            ((UpdateMaterialActivity) getView()).getUserDeatilSuccess(loginBean);
                        } else if (getView() instanceof CompleteMaterialActivity) {//完善资料
                            // The profile is cached before HomeActivity is launched, so it is
                            // already stored when that screen starts. After the launch, both setup
                            // screens are finished.
                            UserInfoUtils.saveUserInfo(loginBean.getData());
                            Router.newIntent((Activity) getView()).to(HomeActivity.class).launch();
                            CacheActivity.finishSingleActivityByClass(CompleteMaterialActivity.class);
                            CacheActivity.finishSingleActivityByClass(SelectSexActivity.class);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        dismissProgressDialog();
                    }
                });
    }


    //完成资料
    public void editInfo(){
        showProgressDialog("");

        ApiService apiService = retrofit.create(ApiService.class);
        //创建实体
        HashMap<String, Object> map = new HashMap<>();
        // Every answer comes from the static ReigsterParam getters at call time, so each value
        // must be stored there before this method runs.
        map.put("gender", ReigsterParam.getSex_one());
        map.put("hometowncity", ReigsterParam.getFellow_two());
        map.put("workcity", ReigsterParam.getWork_place_three());
        map.put("birthday", ReigsterParam.getBirthday_four());
        map.put("height", ReigsterParam.getHeight_five());
        map.put("education", ReigsterParam.getEducation_six());
        map.put("marriage", ReigsterParam.getMarital_statu_seven());
        map.put("income", ReigsterParam.getMonth_income_eight());
        map.put("token", UserInfoUtils.getToken());

        Observable<ResponseBody> observable = apiService.edituser(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();

                        if (getView() == null) {
                            return;
                        }
                        // Ten screens are finished: the account creation screen, the eight
                        // completion steps and the login screen.
                        CacheActivity.finishSingleActivityByClass(HuiyuanCreateAccountActivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMaterialOneActivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMaterialTwoActivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMaterialThereActivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMaterialFourActivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMateriaFiveActivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMateriaSixctivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMateriaSevenctivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanCompleteMateriaEightctivity.class);
                        CacheActivity.finishSingleActivityByClass(HuiyuanLoginactivity.class);
                        // Clearing after the screens close empties the shared answers, so a later
                        // registration does not resend these values.
                        ReigsterParam.clear();
                        // Event 29 is posted only on this success path, after the cleanup above.
                        EventBus.getDefault().post(new EventCenter<>(29));

                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String error) {
                        // On failure only the dialog closes; the screens and ReigsterParam are
                        // left untouched.
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Events that reach this presenter are ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
