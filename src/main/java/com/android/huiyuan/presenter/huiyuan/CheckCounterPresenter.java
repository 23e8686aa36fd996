/*
 * Runs a checkout in two steps. First an order call (either createOrder, buyguard or aibiorder)
 * posts an order and keeps the parsed reply in mBuymemberBean. Then a pay call (either zhifu or
 * zhifuRecharge) sends doPay, using that stored reply as the order number. The order call must
 * finish before paying starts; if no order reply has been stored yet, order_sn goes out as an
 * empty string. The doPay reply is parsed as WinxinBean, and the type string picks what happens
 * next: "AliPay" goes to PlayHelp, "WeChat" builds a WeChat SDK PayReq, and "Yuepay" posts
 * EventCenter(7) on EventBus when the reply code is 200.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.content.Context;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.WinxinBean;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.huiyuan.BuymemberBean;
import com.android.huiyuan.bean.huiyuan.GoodDetailBean;
import com.android.huiyuan.helper.PlayHelp;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.CheckCounterView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class CheckCounterPresenter extends BasePresenter<CheckCounterView> {

    /**
     * Holds the reply of the latest order call that succeeded while a view was attached. All four
     * order methods write it, and the three pay methods read its data as order_sn. It stays null
     * until an order succeeds, and a failed order leaves the earlier value in place.
     */
    private BuymemberBean mBuymemberBean;

    /**
     * Orders a GuardBean item through buymember. The number sent is the item's live_days and the
     * price is its price. The reply is parsed as BuymemberBean.
     */
    public void createOrder(GuardBean.DataBean commitBean) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", commitBean.getLive_days());
        UserInfoUtils.putTokenAndMemberId(params);
        params.put("price", commitBean.getPrice());
        ApiService api = retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> observable = api.buymember(params);

        // setModel picks the class the reply body is parsed into. The cast in success has to match
        // it, so changing one means changing the other.
        RetrofitClient.client().setRetrofit(retrofit).setModel(BuymemberBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                // Returning here skips both the dialog dismissal and the store below. A reply that
                // arrives after the view detaches is not kept for the later pay call.
                if (getView() == null)
                    return;
                dismissProgressDialog();
                mBuymemberBean = (BuymemberBean) protocol;
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
            }
        });

    }


    /**
     * Orders a guard through buyguard, sending guard_days as number along with price and guard_id.
     * The reply is stored the same way as createOrder's, so any pay method can use it next.
     */
    public void buyguard(GuardBean.DataBean commitBean) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", commitBean.getGuard_days());
        params.put("price", commitBean.getPrice());
        params.put("guard_id", commitBean.getGuard_id());
        UserInfoUtils.putTokenAndMemberId(params);
        ApiService api = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = api.buyguard(params);


        RetrofitClient.client().setRetrofit(retrofit).setModel(BuymemberBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
                mBuymemberBean = (BuymemberBean) protocol;
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
            }
        });

    }

    /**
     * Orders a recharge by recharge_id. Only the token is sent, not the member id that
     * putTokenAndMemberId adds in the other order calls. The reply is still parsed as
     * BuymemberBean, so its data becomes the order_sn of the next pay call.
     */
    public void aibiorder(int recharge_id) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        params.put("recharge_id", recharge_id);
        ApiService api = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = api.aibiorder(params);


        RetrofitClient.client().setRetrofit(retrofit).setModel(BuymemberBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
                mBuymemberBean = (BuymemberBean) protocol;
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
            }
        });
    }


    /**
     * Orders one gift through buygift. The number is fixed at 1, the price comes from the item's
     * money field, and gift_id names the gift.
     */
    public void createOrder(GoodDetailBean.DataBean commitBean) {
        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", 1);
        UserInfoUtils.putTokenAndMemberId(params);
        params.put("price", commitBean.getMoney());
        params.put("gift_id", commitBean.getGift_id());
        ApiService api = retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> observable = api.buygift(params);

        RetrofitClient.client().setRetrofit(retrofit).setModel(BuymemberBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
                mBuymemberBean = (BuymemberBean) protocol;
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                if (getView() == null)
                    return;
                dismissProgressDialog();
            }
        });

    }

    /**
     * Pays for a GuardBean item. Its type picks the pay channel, types is passed through
     * unchanged, and money is the item's price.
     */
    public void zhifu(GuardBean.DataBean minfo) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", minfo.getType());
        params.put("types", minfo.getTypes());
        // Takes the order number from the reply stored by the latest order call. Example: if
        // buyguard succeeded earlier, its getData() value is sent here; if no order call has
        // succeeded, "" is sent instead.
        params.put("order_sn", EmptyUtils.isNotEmpty(mBuymemberBean) ? mBuymemberBean.getData() : "");
        params.put("money", minfo.getPrice());
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> observable = apiService.doPay(params);

        RetrofitClient.client().setRetrofit(retrofit).setModel(WinxinBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                // The getView() casts to Context below need the attached view to be a Context,
                // such as the hosting Activity.
                dismissProgressDialog();
                WinxinBean bean = (WinxinBean) protocol;
                // The equals checks are case-sensitive. A type that matches none of the three
                // branches does nothing beyond hiding the dialog.
                if ("AliPay".equals(minfo.getType())) {
                    // Passes the pay payload string from the reply to PlayHelp, which starts the
                    // payment with the view as Context.
                    PlayHelp.getHelp().payV2((Context) getView(), bean.getPay());
                } else if ("WeChat".equals(minfo.getType())) {
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI((Context) getView(), "YOUR_WECHAT_APP_ID"); //初始化微信api
                    PayReq payReq = new PayReq();
                    // Every PayReq field except packageValue is copied from the reply's WeChat_pay
                    // object, including the sign. packageValue is the fixed literal the WeChat SDK
                    // expects for app payments.
                    payReq.appId = bean.getWeChat_pay().getAppid();
                    payReq.partnerId = bean.getWeChat_pay().getPartnerid();
                    payReq.prepayId = bean.getWeChat_pay().getPrepayid();
                    payReq.nonceStr = bean.getWeChat_pay().getNoncestr();
                    payReq.timeStamp = bean.getWeChat_pay().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = bean.getWeChat_pay().getSign();
                    // sendReq only starts the payment in the WeChat app. Its outcome is not
                    // reported back to this callback.
                    iwxapi.sendReq(payReq);
                    ToastUtils.showShortToast((Context) getView(), "正常起调支付...");
                }else if("Yuepay".equals(minfo.getType())){
                    // Balance payment opens no outside app. Only a reply code of 200 posts event 7
                    // for EventBus subscribers; any other code is silently ignored.
                    if (200 == protocol.getCode()){
                        EventBus.getDefault().post(new EventCenter(7));
                    }
                }
            }

            // A failure only hides the dialog. mBuymemberBean is kept, so a retry pays against the
            // same order number.
            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Runs the same pay flow as zhifu, but with raw arguments instead of a bean. Example:
     * zhifuRecharge("Yuepay", types, "30") sends type Yuepay and money "30" with the stored
     * order_sn. On a 200 reply it posts event 7.
     */
    public void zhifuRecharge(String type, int types, String money) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("types", types);
        params.put("order_sn", EmptyUtils.isNotEmpty(mBuymemberBean) ? mBuymemberBean.getData() : "");
        params.put("money", money);
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> observable = apiService.doPay(params);

        RetrofitClient.client().setRetrofit(retrofit).setModel(WinxinBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dismissProgressDialog();
                WinxinBean bean = (WinxinBean) protocol;
                if ("AliPay".equals(type)) {
                    PlayHelp.getHelp().payV2((Context) getView(), bean.getPay());
                } else if ("WeChat".equals(type)) {
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI((Context) getView(), "YOUR_WECHAT_APP_ID"); //初始化微信api
                    PayReq payReq = new PayReq();
                    payReq.appId = bean.getWeChat_pay().getAppid();
                    payReq.partnerId = bean.getWeChat_pay().getPartnerid();
                    payReq.prepayId = bean.getWeChat_pay().getPrepayid();
                    payReq.nonceStr = bean.getWeChat_pay().getNoncestr();
                    payReq.timeStamp = bean.getWeChat_pay().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = bean.getWeChat_pay().getSign();
                    iwxapi.sendReq(payReq);
                    ToastUtils.showShortToast((Context) getView(), "正常起调支付...");
                }else if("Yuepay".equals(type)){
                    if (200 == protocol.getCode()){
                        EventBus.getDefault().post(new EventCenter(7));
                    }
                }
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Pays for a gift item, taking money from the item's money field instead of a price. The
     * branching afterwards is the same as in the other two pay methods.
     */
    public void zhifu(GoodDetailBean.DataBean minfo) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", minfo.getType());
        params.put("types", minfo.getTypes());
        params.put("order_sn", EmptyUtils.isNotEmpty(mBuymemberBean) ? mBuymemberBean.getData() : "");
        params.put("money", minfo.getMoney());
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> observable = apiService.doPay(params);

        RetrofitClient.client().setRetrofit(retrofit).setModel(WinxinBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dismissProgressDialog();
                WinxinBean bean = (WinxinBean) protocol;
                if ("AliPay".equals(minfo.getType())) {
                    PlayHelp.getHelp().payV2((Context) getView(), bean.getPay());
                } else if ("WeChat".equals(minfo.getType())) {
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI((Context) getView(), "YOUR_WECHAT_APP_ID"); //初始化微信api
                    PayReq payReq = new PayReq();
                    payReq.appId = bean.getWeChat_pay().getAppid();
                    payReq.partnerId = bean.getWeChat_pay().getPartnerid();
                    payReq.prepayId = bean.getWeChat_pay().getPrepayid();
                    payReq.nonceStr = bean.getWeChat_pay().getNoncestr();
                    payReq.timeStamp = bean.getWeChat_pay().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = bean.getWeChat_pay().getSign();
                    iwxapi.sendReq(payReq);
                    ToastUtils.showShortToast((Context) getView(), "正常起调支付...");
                }else if("Yuepay".equals(minfo.getType())){
                    if (200 == protocol.getCode()){
                        EventBus.getDefault().post(new EventCenter(7));
                    }
                }
            }

            @Override
            public void error(GsonBaseProtocol protocol, String s) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * No events are handled by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
