/*
 * Handles the bind-phone screen: requesting a verification code, binding a phone to the current
 * account, and linking or registering an account through WeChat data held in Constant. checkPhone
 * asks whether the phone is registered and either chains into bindWeixin or tells the view it is
 * not registered. registerByWechat creates a new account from the stored WeChat profile. A
 * successful bind or link closes BindPhoneActivity and posts an EventCenter on the default
 * EventBus: code 11 with no payload after bind, and code 12 carrying the LoginBean after
 * bindWeixin or registerByWechat.
 */
package com.android.huiyuan.presenter.meigui;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.CheckPhoneBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.meigui.BindPhoneView;
import com.android.huiyuan.view.activity.rose.BindPhoneActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    /**
     * The caller supplies the whole parameter map; nothing is added here.
     */
    public void smsCode(HashMap<String, Object> hashMap) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getCode(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                // On success it shows a toast, hides the dialog, and then tells the view through
                // getSmsCodeSuccess.
                ToastUtil.showToast(R.string.huoquyangzhengmachenggong);
                dismissProgressDialog();
                getView().getSmsCodeSuccess();
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();

            }
        });
    }

    /*绑定手机号
    参数：user_phone 手机号
        token
    code:验证码

    * */

    public void bind(String user_phone, String code, String token) {
        // The token comes from the caller rather than from UserInfoUtils.
        showProgressDialog("");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_phone", user_phone);
        hashMap.put("token", token);
        hashMap.put("code", code);
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.bind(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                ToastUtil.showToast(R.string.bandingchengong);
                dismissProgressDialog();
                // The activity is closed by class through CacheActivity rather than through the
                // view, and code 11 is then posted with no payload, so subscribers act on the code
                // alone.
                CacheActivity.finishSingleActivityByClass(BindPhoneActivity.class);
                EventBus.getDefault().post(new EventCenter<>(11));
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();
            }
        });
    }

    /*
     * 验证手机号：已注册则绑定微信，否则提示未注册
     * 参数：user_phone 手机号
     * */
    public void checkPhone(final String user_phone, final String code, String user_password) {
        // The dialog opened here stays up across the chained call: on the registered branch it is
        // dismissed by bindWeixin's callbacks, since bindWeixin opens none itself.
        showProgressDialog("");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_phone", user_phone);
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.checkPhone(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(CheckPhoneBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                final CheckPhoneBean checkPhoneBean = (CheckPhoneBean) baseProtocol;
                // An is_register value of 1 means registered; any other value is reported to the
                // view as not registered.
                if (checkPhoneBean.getData().getIs_register() == 1) {
                    bindWeixin(user_phone, code);

                } else {
                    if (getView() != null) {
                        dismissProgressDialog();
                        getView().weizhuce();
                    }
                }
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();

            }
        });
    }

    /**
     * 已经注册的绑定微信
     *
     * @param user_phone
     * @param code
     */

    public void bindWeixin(String user_phone, String code) {
        // This method shows no dialog of its own and relies on the one opened by checkPhone; the
        // openid is read from Constant.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_phone", user_phone);
        hashMap.put("openid", Constant.getOpen_id());
        hashMap.put("code", code);
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.bindingWechat(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(LoginBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {

                ToastUtils.showLongToast(MyApplication.getContext(), "绑定成功");
                LoginBean loginBean = (LoginBean) baseProtocol;
                // The LoginBean travels with code 12, so the subscriber receives the account data
                // returned by the server.
                EventBus.getDefault().post(new EventCenter<>(12, loginBean));
                dismissProgressDialog();
                CacheActivity.finishSingleActivityByClass(BindPhoneActivity.class);
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();

            }
        });
    }

    /**
     * 没注册的微信注册
     *
     * @param mobile
     * @param code
     * @param user_password
     */
    public void registerByWechat(String mobile, String code, String user_password) {
        showProgressDialog("");
        HashMap<String, Object> hashMap = new HashMap<>();
        // The nick name, header picture and openid come from Constant, while the phone, password
        // and code come from the caller.
        hashMap.put("nick_name", Constant.getNick_name());
        hashMap.put("user_phone", mobile);
        hashMap.put("user_password", user_password);
        hashMap.put("header_pic", Constant.getHeadimg_url());
        hashMap.put("openid", Constant.getOpen_id());
        hashMap.put("code", code); // 验证码
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.registerByWechat(hashMap);
        RetrofitClient.client().setRetrofit(retrofit).setModel(LoginBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                ToastUtils.showLongToast(MyApplication.getContext(), "绑定成功");
                LoginBean loginBean = (LoginBean) baseProtocol;
                EventBus.getDefault().post(new EventCenter<>(12, loginBean));
                dismissProgressDialog();
                CacheActivity.finishSingleActivityByClass(BindPhoneActivity.class);
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();

            }
        });
    }

}
