/*
 * Runs the sign-in flows for two sets of screens: SMS code requests, registration from answers
 * collected in ReigsterParam, phone login, password reset and openid login. Each request goes
 * through RetrofitClient with a ResultListener; success handlers close the progress dialog, stop
 * if the view is gone, store the phone, password or token, then route by which profile fields are
 * empty. mLoginBean is shared state: login, toThereLogin and event 12 set it, while getUserInfo
 * and event 16 read it, so those readers must run after a setter. Event 12 routes a LoginBean to
 * sex selection, profile completion or home, and event 16 saves the stored bean and opens home.
 */
package com.android.huiyuan.presenter.meigui;

import android.app.Activity;
import android.content.Context;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.helper.easeui.DemoHelper;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.LoginView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaEightctivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaFiveActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaSevenctivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMateriaSixctivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialFourActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialOneActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialThereActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCompleteMaterialTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAccountActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAvActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateNickNameActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanForgetPasswordActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.rose.BindPhoneActivity;
import com.android.huiyuan.view.activity.rose.CompleteMaterialActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;
import com.android.huiyuan.view.activity.rose.LoginOneActivity;
import com.android.huiyuan.view.activity.rose.RegisterActivity;
import com.android.huiyuan.view.activity.rose.SelectSexActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.SPUtils;
import com.base.library.util.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class LoginPresenter extends BasePresenter<LoginView> {
   /**
    * Last login result. It stays null until login, toThereLogin or event 12 assigns it, and
    * getUserInfo and event 16 dereference it.
    */
   private LoginBean mLoginBean;
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
        // Event 12 must carry a LoginBean as its data, or the cast below throws
        // ClassCastException. getUserInfo also raises this event itself for LoginOneActivity.
        if (eventCenter.getEventCode()== 12) {
            mLoginBean= (LoginBean) eventCenter.getEventData();
            // The view is cast to Context here and to Activity below, so this presenter must be
            // attached to an Activity.
            SPUtils.put((Context) getView(), "phone", mLoginBean.getData().getUser_phone());

            UserInfoUtils.setToken(mLoginBean.getData().getToken());
            // A sex value of 0 is checked first and sends the user to SelectSexActivity before
            // avatar or nickname are looked at.
            if (EmptyUtils.isNotEmpty(mLoginBean)&&mLoginBean.getData().getSex() == 0) {
                Router.newIntent(((Activity) getView()))
                        .to(SelectSexActivity.class)
                        .launch();
            } else {
                // If either header_pic or nick_name is empty, the user goes to
                // CompleteMaterialActivity. User info is saved only in the else branch, when both
                // are present.
                if (EmptyUtils.isEmpty(mLoginBean.getData().getHeader_pic())||EmptyUtils.isEmpty(mLoginBean.getData().getNick_name())) {
                    Router.newIntent(((Activity) getView()))
                            .to(CompleteMaterialActivity.class)
                            .launch();
                } else {
                    UserInfoUtils.saveUserInfo(mLoginBean.getData());
                    Router.newIntent(((Activity) getView()))
                            .to(HomeActivity.class)
                            .launch();
                }
            }
        }
        else if (eventCenter.getEventCode()==16){
            // Event 16 reuses the stored mLoginBean and saves it without re-checking any profile
            // fields.
            UserInfoUtils.saveUserInfo(mLoginBean.getData());
            Router.newIntent(((Activity) getView()))
                    .to(HomeActivity.class)
                    .launch();
        }
    }

    /**
     * Requests an SMS code for the given phone, with type passed through unchanged to the server.
     */
    public void getYangzhengma( final String iphoId,String type){
        showProgressDialog("");
        HashMap<String,Object> map=new HashMap();
        map.put("phone",iphoId);
        map.put("type",type);
        Observable<ResponseBody> _Observable=retrofit.create(ApiService.class)
                .getCode(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(_Observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        // The server message is shown through the application context before the
                        // view check, so it still appears after the screen is gone.
                        ToastUtils.showLongToast(MyApplication.getContext(),data.getMsg());
                        dismissProgressDialog();
                        if (getView()==null){
                            return;
                        }
                       // Only these four activity classes are told the code was sent; any other
                       // attached view gets just the toast.
                       if (getView() instanceof  RegisterActivity){
                           ((RegisterActivity)getView()).getCodesuccess();
                       }
                        else if (getView() instanceof HuiyuanCreateAccountActivity){
                           ((HuiyuanCreateAccountActivity)getView()).getCodesuccess();
                       }
                        else if (getView() instanceof HuiyuanLoginTwoActivity){
                           ((HuiyuanLoginTwoActivity)getView()).getCodesuccess();
                       }
                       else if (getView() instanceof HuiyuanForgetPasswordActivity){
                           ((HuiyuanForgetPasswordActivity)getView()).getCodesuccess();
                       }
                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String s) {
                        // On error only the dialog is closed here, and the calling screen is not
                        // notified.
                        dismissProgressDialog();
                    }
                });


    }
    /**
     * Sends the phone, code and password together with eight profile answers stored in
     * ReigsterParam by the earlier completion steps; user_id and vid are sent as empty strings.
     */
    public void register(final String iphoId, String code, final String password){
        showProgressDialog("");
        ApiService apiService=retrofit.create(ApiService.class);
        HashMap<String,Object> map=new HashMap();
            map.put("mobile",iphoId);
            map.put("code",code);
            map.put("password",password);
            map.put("gender", ReigsterParam.getSex_one());
            map.put("hometowncity", ReigsterParam.getFellow_two());
            map.put("workcity", ReigsterParam.getWork_place_three());
            map.put("birthday", ReigsterParam.getBirthday_four());
            map.put("height", ReigsterParam.getHeight_five());
            map.put("education", ReigsterParam.getEducation_six());
            map.put("marriage", ReigsterParam.getMarital_statu_seven());
            map.put("income", ReigsterParam.getMonth_income_eight());
            map.put("user_id", "");
                    map.put("vid", "");
        Observable<ResponseBody> _Observable= apiService
                .zhuce(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(_Observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        if (getView()==null){
                            return;
                        }
            // Credentials are stored only after the server accepts the registration, under the
            // keys phone and password.
            SPUtils.put(MyApplication.getContext(), "phone", iphoId);
            SPUtils.put(MyApplication.getContext(), "password", password);
                        // Closes the account-creation screen, all eight profile steps and the
                        // first login screen, so that HuiyuanLoginTwoActivity opens on a cleared
                        // flow.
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
                        Router.newIntent(((Activity) getView()))
                                .to(HuiyuanLoginTwoActivity.class)
                                .launch();
                        // ReigsterParam is cleared only after success. After an error the
                        // collected answers remain, so a retry sends them again.
                        ReigsterParam.clear();
                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String s) {
                        dismissProgressDialog();
                    }
                });


    }
    /**
     * Sends mobile, code and password in a single request; the response is parsed as LoginBean so
     * that the token can be read.
     */
    public void login( final String iphoId, final String password, String code) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap();
        map.put("mobile", iphoId);
        map.put("code", code);
        map.put("password", password);

        Observable<ResponseBody> _Observable = apiService
                .login(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(LoginBean.class)
                .structureObservable(_Observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        ToastUtils.showLongToast(MyApplication.getContext(),data.getMsg());
                        // Phone and password are saved only after a successful login, and the view
                        // must be a Context for these calls.
                        SPUtils.put((Context) getView(), "password", password);
                        SPUtils.put((Context) getView(), "phone", iphoId);
                        //token
                        mLoginBean= (LoginBean) data;
                        UserInfoUtils.setToken(mLoginBean.getData().getToken());
                           getUserInfo();
                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String s) {
                        dismissProgressDialog();
                    }
                });


    }

    /**
     * Requires mLoginBean to be set already, since the token is read from it here. It does not
     * open a dialog of its own but still dismisses one on completion.
     */
    public void getUserInfo() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",mLoginBean.getData().getToken());
        Observable<ResponseBody> _Observable=
                retrofit.create(ApiService.class).userDetail(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(LoginBean.class)
                .structureObservable(_Observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        if (getView()==null){
                            return;
                        }
                        LoginBean loginBean= (LoginBean) data;
                        // 玫瑰的手机号登录：和微信登录一样按性别、头像昵称去选性别、完善资料或首页
                        if (getView() instanceof LoginOneActivity) {
                            onReceiverEvent(new EventCenter<>(12, loginBean));
                            return;
                        }

                        // The id and nickname are written to PreferenceUtil before completeness is
                        // checked, so they are stored even when the profile is incomplete.
                        PreferenceUtil.getInstance().setUserID(String.valueOf(loginBean.getData().getId()));
                        PreferenceUtil.getInstance().setUserName(loginBean.getData().getNickname());
                        // The user counts as complete only when nickname, avatar and hometowncity
                        // are all non-empty. In that case old user info is removed, the new info
                        // is saved, home opens, and both login screens close.
                        if (EmptyUtils.isNotEmpty(loginBean.getData().getNickname())&&EmptyUtils.isNotEmpty(loginBean.getData().getAvatar())&&EmptyUtils.isNotEmpty(loginBean.getData().getHometowncity())){
                            UserInfoUtils.remoreUserInfo(MyApplication.getContext());
                            UserInfoUtils.saveUserInfo(loginBean.getData());
                            Router.newIntent(((Activity) getView()))
                                    .to(HuiyuanHomeActivity.class)
                                    .launch();
                            CacheActivity.finishSingleActivityByClass(HuiyuanLoginTwoActivity.class);
                            CacheActivity.finishSingleActivityByClass(HuiyuanLoginactivity.class);

                        }
                        else if (EmptyUtils.isEmpty(loginBean.getData().getHometowncity())){
                            // Sets is_login to "true" in ReigsterParam before opening the first
                            // completion step.
                            ReigsterParam.setIs_login("true");
                            HuiyuanCompleteMaterialOneActivity.getInstance((Activity) getView());

                        }else if (EmptyUtils.isEmpty(loginBean.getData().getNickname())) {
                            Router.newIntent(((Activity) getView()))
                                    .to(HuiyuanCreateNickNameActivity.class)
                                    .launch();

                        }
                        else if (EmptyUtils.isEmpty(loginBean.getData().getAvatar())){
                            Router.newIntent(((Activity) getView()))
                                    .to(HuiyuanCreateAvActivity.class)
                                    .launch();

                        }

                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String s) {
                        dismissProgressDialog();

                    }
                });



    }

    /**
     * Sends the same password as both password and new_password1, and UserInfoUtils adds the token
     * and member id to the map.
     */
    public void editpassword( final String iphoId, final String password, String code) {
        showProgressDialog("");
        ApiService apiService=retrofit.create(ApiService.class);
        HashMap<String,Object> map=new HashMap();
        map.put("mobile",iphoId);
        map.put("code",code);
        map.put("password",password);
        map.put("new_password1",password);
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> _Observable= apiService
                .forgetpassword(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(_Observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        if (getView()==null){
                            return;
                        }
                        ToastUtils.showLongToast(MyApplication.getContext(),data.getMsg());

            SPUtils.put((Context) getView(), "password", password);
            SPUtils.put((Context) getView(), "phone", iphoId);
                        // On success the credentials are updated and only the forget-password
                        // screen is closed; no new screen is opened.
                        CacheActivity.finishSingleActivityByClass(HuiyuanForgetPasswordActivity.class);

                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String s) {
                        dismissProgressDialog();

                    }
                });


    }
    /**
     * The type argument is sent to the server as openid.
     */
    public void toThereLogin(String type) {
        showProgressDialog("");
        final ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", type);
        Observable<ResponseBody> _Observable =apiService.toThereLogin(map);

        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(LoginBean.class)
                .structureObservable(_Observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        // A success response with code 205 opens BindPhoneActivity with the whole
                        // response as "info". This requires the attached view to be a
                        // LoginActivity.
                        if (205 == data.getCode()) {
                            dismissProgressDialog();
                            Router.newIntent(((LoginActivity)getView()).getActivity())
                                    .to(BindPhoneActivity.class)
                                    .putSerializable("info",  data)
                                    .putString("type","weixinBind")
                                    .launch();

                        }else{
                            dismissProgressDialog();
                            // This local shadows the field; the assignment below copies it into
                            // the field so that a later event 16 can save it.
                            LoginBean mLoginBean= (LoginBean) data;
                            LoginBean.DataBean demoModel = mLoginBean.getData();
                            //同步环信昵称和头像
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(demoModel.getNick_name());
                            DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(demoModel.getHeader_pic());
                            LoginPresenter.this.mLoginBean=mLoginBean;
                            UserInfoUtils.setToken(mLoginBean.getData().getToken());
                            // Routing is the same as for event 12: sex 0 goes to SelectSexActivity
                            // first, then an empty avatar or nickname goes to
                            // CompleteMaterialActivity, and otherwise the info is saved and home
                            // opens.
                            if (EmptyUtils.isNotEmpty(mLoginBean) && mLoginBean.getData().getSex() == 0) {
                                Router.newIntent(((Activity) getView()))
                                        .to(SelectSexActivity.class)
                                        .launch();
                            } else {
                                if (EmptyUtils.isEmpty(mLoginBean.getData().getHeader_pic())||EmptyUtils.isEmpty(mLoginBean.getData().getNick_name())) {
                                    Router.newIntent(((Activity) getView()))
                                            .to(CompleteMaterialActivity.class)
                                            .launch();
                                } else {
                                    UserInfoUtils.saveUserInfo(mLoginBean.getData());
                                    Router.newIntent(((Activity) getView()))
                                            .to(HomeActivity.class)
                                            .launch();
                                }

                            }

                        }



                    }

                    @Override
                    public void error(GsonBaseProtocol gsonBaseProtocol, String s) {
                        dismissProgressDialog();
                        // An error can arrive without a parsed protocol; in that case, or when the
                        // view is gone, only the dialog is closed.
                        if (gsonBaseProtocol == null || getView() == null) {
                            return;
                        }
                        if (205 == gsonBaseProtocol.getCode()) {
                            dismissProgressDialog();

                            // On the error path BindPhoneActivity gets null as "info" and only the
                            // "weixinBind" type, unlike the success-path 205 case, which passes
                            // the response.
                            Router.newIntent(((LoginActivity)getView()).getActivity())
                                    .to(BindPhoneActivity.class)
                                    .putSerializable("info",  null)
                                    .putString("type","weixinBind")
                                    .launch();

                        }


                    }
                });



    }


}
