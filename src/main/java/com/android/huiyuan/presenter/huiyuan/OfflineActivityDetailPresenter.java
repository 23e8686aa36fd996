/*
 * Drives the detail screen for an offline activity: it loads the activity, posts reviews, creates
 * a join order, and then guides the user through one of two bottom popups. activitydetails stores
 * the activity in mOfflineBean, and later popups and payments use it for the price. createOrder
 * stores the order in mBuymemberBean and the id in mActivity_id, then picks a popup from the
 * user's profile and the is_pay flag. The payment-method popup ends in zhifu, which calls doPay
 * and hands the result to Alipay, WeChat or an EventBus post. The contact-only popup ends in fee.
 * Only one popup lives in mCommonPopupWindow at a time, and getChildView wires whichever layout
 * was just built.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.WinxinBean;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.huiyuan.BuymemberBean;
import com.android.huiyuan.bean.huiyuan.MyReViewBean;
import com.android.huiyuan.bean.huiyuan.OfflineBean;
import com.android.huiyuan.helper.PlayHelp;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.OfflineActivityDetailView;
import com.android.huiyuan.view.activity.huiyuan.OfflineActivityDetailactivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;
import com.base.library.weight.CommonPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Acts as the popup content callback as well as the presenter, so the views of each popup are
 * wired by the getChildView method of this class.
 */
public class OfflineActivityDetailPresenter extends BasePresenter<OfflineActivityDetailView> implements CommonPopupWindow
        .ViewInterface {
    /**
     * ButterKnife fills this group of views only when getChildView binds
     * dialog_activity_zhifu_layout. Until then every field is null, and after a rebind they point
     * at the newest payment popup.
     */
    @BindView(R.id.imageView83)
    ImageView mImageView83;
    @BindView(R.id.textView205)
    TextView mTextView205;
    @BindView(R.id.textView206)
    TextView mTextView206;
    @BindView(R.id.textView207)
    TextView mTextView207;
    @BindView(R.id.textView208)
    TextView mTextView208;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.constraintLayout4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout mConstraintLayout5;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.imageView47)
    ImageView mImageView47;
    @BindView(R.id.imageView48)
    ImageView mImageView48;
    @BindView(R.id.imageView49)
    ImageView mImageView49;
    @BindView(R.id.imageView50)
    ImageView mImageView50;
    @BindView(R.id.textView308)
    TextView mTextView308;
    @BindView(R.id.textView309)
    TextView mTextView309;
    @BindView(R.id.textView310)
    TextView mTextView310;
    @BindView(R.id.textView311)
    TextView mTextView311;
    @BindView(R.id.constraintLayout1)
    LinearLayout mConstraintLayout1;
    @BindView(R.id.textView306)
    TextView mTextView306;
    @BindView(R.id.textView307)
    TextView mTextView307;
    @BindView(R.id.clearEditText8)
    ClearEditText mClearEditText8;
    @BindView(R.id.clearEditText11)
    ClearEditText mClearEditText11;

    /**
     * Set by a successful createOrder. zhifu sends its getData as order_sn, or an empty string
     * while it is still null.
     */
    private BuymemberBean mBuymemberBean;

    /**
     * Adds the token and member id to activity_id and calls the details endpoint. Success restores
     * the page and passes the bean to the view. Failure shows a full-page error whose retry button
     * calls this method again with the same id.
     */
    public void activitydetails(final String id){
        ApiService kbApi =retrofit.create(ApiService.class);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("activity_id",id);
        UserInfoUtils.putTokenAndMemberId(parms);
        Observable<ResponseBody> observable =kbApi.activitydetails(parms);
        RetrofitClient.client().setRetrofit(retrofit).setModel(OfflineBean.class).structureObservable(observable)
        .executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol mBaseData) {
                // The dialog is dismissed before the null-view check, so it closes even when the
                // screen has already gone away.
                dismissProgressDialog();
                if(getView()==null)return;
                getView().pageRestore();
                // The bean is stored before the view is notified, so the price label and the paid
                // amount can read the loaded money.
                mOfflineBean =(OfflineBean)mBaseData;
                getView().activitydetailsSuccess(mOfflineBean);
            }

            @Override
            public void error(GsonBaseProtocol mBaseData ,String error) {
                dismissProgressDialog();
                if(getView()==null)return;
                // The retry keeps the original id through the final parameter, so each retry
                // requests the same activity.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activitydetails(id);
                    }
                });
            }
        });
    }
    /**
     * Posts review text for an activity together with the current user's id. On success the parsed
     * bean goes to the view and the server message is shown as a toast.
     */
    public void reviewactivity(String review,String activity_id){
        showProgressDialog("");
        ApiService kbApi =retrofit.create(ApiService.class);
        HashMap<String, Object> parms = new HashMap<>();
        // The same id is sent under two keys, avtivity_id and activity_id.
        parms.put("avtivity_id",activity_id);
        parms.put("activity_id",activity_id);
        parms.put("review",review);
        // This reads the id from the stored user info, so a user record must be present when a
        // review is sent.
        parms.put("user_id", UserInfoUtils.getUserInfo().getId());
        UserInfoUtils.putTokenAndMemberId(parms);
        Observable<ResponseBody> observable =kbApi.reviewactivity(parms);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyReViewBean.class).structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol mBaseData) {
                        dismissProgressDialog();
                        if(getView()==null)return;
                        MyReViewBean myReViewBean =(MyReViewBean)mBaseData;
                        getView().commentSuccess(myReViewBean);
                        ToastUtils.showLongToast(MyApplication.getContext(),mBaseData.getMsg());
                    }

                    // On failure the progress dialog is dismissed and nothing is reported to the
                    // view.
                    @Override
                    public void error(GsonBaseProtocol mBaseData ,String error) {
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Holds the most recently loaded activity. The price shown and paid falls back to 0 while it
     * is null.
     */
    private OfflineBean mOfflineBean;
    /**
     * Remembered by createOrder so that fee, which runs later from the contact popup, sends the
     * same activity id.
     */
    private String mActivity_id;
    /**
     * Requests joinactivity with the price and id, keeps the returned order, and opens a popup.
     * All four checks must hold to get the contact-only popup: verifications 1, verification 1,
     * gender 0 and is_pay 1. For example, a user with gender 1 and is_pay 1 gets the
     * payment-method popup.
     */
    public void createOrder( String price,String activity_id,final int is_pay){
        showProgressDialog("");
        HashMap<String,Object> parame =new HashMap<>();
        parame.put("price",price);
        mActivity_id =activity_id;
        parame.put("acvitity_id",mActivity_id);
        ApiService createOrder =retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(parame);
        Observable<ResponseBody> d =createOrder.joinactivity(parame);
        RetrofitClient.client().setRetrofit(retrofit).setModel(BuymemberBean.class).structureObservable(d)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol mBaseData) {
                        if(getView()==null)return;
                        dismissProgressDialog();
                        mBuymemberBean =(BuymemberBean)mBaseData;
                        if(UserInfoUtils.getUserInfo().getVerifications()==1
                                &&UserInfoUtils.getUserInfo().getVerification()==1
                                && UserInfoUtils.getUserInfo().getGender()==0 &&is_pay==1){
                            zhifuDialogTwo();
                        }else {
                            zhifuDialog();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol mBaseData ,String error) {
                        if(getView()==null)return;
                        dismissProgressDialog();
                    }
                });

    }
    /**
     * The single popup currently shown. Each show method dismisses the old one first so two popups
     * never stack.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Builds a full-width popup from the bottom with the contact-only layout. The view is cast to
     * the detail activity, so the view must be that activity.
     */
    private void zhifuDialogTwo() {
        OfflineActivityDetailactivity activity = (OfflineActivityDetailactivity) getView();
        // A popup left from an earlier order is closed and dropped before the new one is built.
        if(EmptyUtils.isNotEmpty(mCommonPopupWindow)){
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow =null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(activity)
                //设置PopupWindow布局
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setBackGroundLevel(1f)
                .setView(R.layout.dialog_activity_zhifu_two_layout)
                .setViewOnclickListener(this)
                .create();
        // The popup is anchored to the window's decor view, so Gravity.BOTTOM places it along the
        // bottom of the screen.
        mCommonPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same construction as zhifuDialogTwo, but with the payment-method layout, whose views
     * getChildView binds into the fields above.
     */
    public void zhifuDialog() {
        OfflineActivityDetailactivity activity = (OfflineActivityDetailactivity) getView();
        if(EmptyUtils.isNotEmpty(mCommonPopupWindow)){
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow =null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(activity)
                //设置PopupWindow布局
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setBackGroundLevel(1f)
                .setView(R.layout.dialog_activity_zhifu_layout)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Wires the inflated popup view according to which of the two layouts it came from.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.dialog_activity_zhifu_layout) {
            // Binding here also attaches onViewClicked to the method rows and the pay button. The
            // other layout is never bound, so its views are looked up locally instead.
            ButterKnife.bind(this,view);
            view.findViewById(R.id.imageView83).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes whichever popup is current, which is the one just built, since each
                    // show replaces mCommonPopupWindow.
                    mCommonPopupWindow.dismiss();
                }
            });
            // The label is the currency string followed by the activity's money, or 0 if details
            // have not loaded. For example, money "50" gives the currency prefix plus "50".
            mTextView307.setText(MyApplication.getContext().getString(R.string.money)+(EmptyUtils.isNotEmpty(mOfflineBean)?mOfflineBean.getData().getMoney():String.valueOf(0)));
        }else if(layoutResId==R.layout.dialog_activity_zhifu_two_layout){
            view.findViewById(R.id.imageView83).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            // These are kept as final locals so the submit listener reads the fields of this popup
            // rather than the bound fields, which belong to the other layout.
            final ClearEditText clearEditText8= (ClearEditText) view.findViewById(R.id.clearEditText8);
            final ClearEditText clearEditText11= (ClearEditText) view.findViewById(R.id.clearEditText11);
            // On submit the name is checked first, then the phone. An empty field shows a toast
            // and leaves the popup open.
            view.findViewById(R.id.textView311).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(EmptyUtils.isEmpty(clearEditText8.getText().toString())){
                        ToastUtils.showLongToast(MyApplication.getContext(),MyApplication.getContext().getString(R.string.please_input_contact_name));
                        return;
                    }
                    if(EmptyUtils.isEmpty(clearEditText11.getText().toString())){
                        ToastUtils.showLongToast(MyApplication.getContext(),MyApplication.getContext().getString(R.string.please_input_contact_phone));
                        return;
                    }
                    // The popup closes as soon as the request starts, and the result arrives only
                    // as a toast from fee.
                    fee(clearEditText8.getText().toString(),clearEditText11.getText().toString());
                    mCommonPopupWindow.dismiss();
                }
            });
        }
    }
    /**
     * Sends the activity id remembered by createOrder together with the entered contact details.
     * Success shows the server message as a toast, and failure only closes the progress dialog.
     */
    private void fee(String name, String phone) {
        showProgressDialog("");
        ApiService kbApi =retrofit.create(ApiService.class);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("acvitity_id",mActivity_id);
        parms.put("name",name);
        parms.put("phone",phone);
        UserInfoUtils.putTokenAndMemberId(parms);
        Observable<ResponseBody> observable =kbApi.fee(parms);
        RetrofitClient.client().setRetrofit(retrofit).setModel(WinxinBean.class).structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol mBaseData) {
                        dismissProgressDialog();
                        ToastUtil.showToast(mBaseData.getMsg());
                    }

                    @Override
                    public void error(GsonBaseProtocol mBaseData ,String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Set from the selected payment icon. It is cleared on each pay tap, so only an icon selected
     * in the current popup counts.
     */
    private String mType;
    /**
     * The four rows work as a radio group: each one selects its own icon and clears the other
     * three. The pay button reads that choice, checks the contact fields, and starts zhifu.
     */
    @OnClick({R.id.constraintLayout2, R.id.constraintLayout3, R.id.constraintLayout4, R.id.constraintLayout5, R
            .id.textView311})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout2:
                mImageView47.setSelected(true);
                mImageView48.setSelected(false);
                mImageView49.setSelected(false);
                mImageView50.setSelected(false);
                break;
            case R.id.constraintLayout3:
                mImageView47.setSelected(false);
                mImageView48.setSelected(true);
                mImageView49.setSelected(false);
                mImageView50.setSelected(false);
                break;
            case R.id.constraintLayout4:
                mImageView47.setSelected(false);
                mImageView48.setSelected(false);
                mImageView49.setSelected(true);
                mImageView50.setSelected(false);
                break;
            case R.id.constraintLayout5:
                mImageView47.setSelected(false);
                mImageView48.setSelected(false);
                mImageView49.setSelected(false);
                mImageView50.setSelected(true);
                break;
            case R.id.textView311:
                mType =null;
                // The icons are checked in the order 47, 48, 49, 50 and the first selected one
                // wins, though the row handlers keep at most one selected.
                if(mImageView47.isSelected()){
                    mType ="WeChat";
                }else if(mImageView48.isSelected()){
                    mType ="AliPay";
                }else if(mImageView49.isSelected()){
                    mType ="UnionPay";
                }else if(mImageView50.isSelected()){
                    mType ="Yuepay";
                }
                // With no icon selected the type stays null and the user is asked to pick a
                // payment method.
                if(EmptyUtils.isEmpty(mType)){
                    ToastUtils.showLongToast(MyApplication.getContext(),MyApplication.getContext().getString(R.string.please_select_payment));
                    return;
                }

                if(EmptyUtils.isEmpty(mClearEditText8.getText().toString())){
                    ToastUtils.showLongToast(MyApplication.getContext(),MyApplication.getContext().getString(R.string.please_input_contact_name));
                    return;
                }
                if(EmptyUtils.isEmpty(mClearEditText11.getText().toString())){
                    ToastUtils.showLongToast(MyApplication.getContext(),MyApplication.getContext().getString(R.string.please_input_contact_phone));
                    return;
                }
                // The popup is dismissed before paying. zhifu still reads the name and phone from
                // the bound fields, which keep their text after dismissal.
                mCommonPopupWindow.dismiss();
                GuardBean.DataBean rechargeDataBean =new GuardBean.DataBean();
                rechargeDataBean.setTypes(4);
                rechargeDataBean.setType(mType);
                // Pays the loaded activity's money, or "0" when no details were loaded.
                rechargeDataBean.setPrice(EmptyUtils.isNotEmpty(mOfflineBean)?mOfflineBean.getData().getMoney():"0");
                zhifu(rechargeDataBean);
                break;
        }
    }
    /**
     * Posts the payment type, types, order number, amount and contact details to doPay. On success
     * it acts by type: AliPay passes the pay string to PlayHelp, WeChat sends a PayReq built from
     * server-signed fields, and Yuepay posts an event. UnionPay has no branch, so a UnionPay
     * success only closes the dialog. It reads the bound contact fields, so the payment popup must
     * have been bound first.
     */
    public void zhifu(final GuardBean.DataBean minfo){
        showProgressDialog("");
        ApiService zhifu =retrofit.create(ApiService.class);
        HashMap<String,Object> params =new HashMap<>();
        params.put("type",minfo.getType());
        params.put("types",minfo.getTypes());
        // Falls back to an empty order number when createOrder has not succeeded.
        params.put("order_sn",EmptyUtils.isNotEmpty(mBuymemberBean)?mBuymemberBean.getData():"");
        //价格 金额
        params.put("money",minfo.getPrice());
        //联系人
        params.put("name",mClearEditText8.getText().toString());
        //联系人手机号
        params.put("phone",mClearEditText11.getText().toString());
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> d =zhifu.doPay(params);
        RetrofitClient.client().setRetrofit(retrofit).setModel(WinxinBean.class).structureObservable(d)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol mBaseData) {
                        dismissProgressDialog();
                        WinxinBean bean =(WinxinBean)mBaseData;
                        if("AliPay".equals(minfo.getType())){
                            // The view is cast to a Context here and below, so the view must be an
                            // Android context such as the activity.
                            PlayHelp.getHelp().payV2((Context) getView(),bean.getPay());
                        }else if("WeChat".equals(minfo.getType())){
                            IWXAPI msgApi = WXAPIFactory.createWXAPI((Context) getView(),"YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            // Every PayReq field except packageValue comes from the server's
                            // WeChat payment data, and packageValue is the fixed value the WeChat
                            // SDK uses for app payment.
                            request.appId = bean.getWeChat_pay().getAppid();
                            request.partnerId =bean.getWeChat_pay().getPartnerid();
                            request.prepayId= bean.getWeChat_pay().getPrepayid();
                            request.nonceStr= bean.getWeChat_pay().getNoncestr();
                            request.timeStamp= bean.getWeChat_pay().getTimestamp();
                            request.packageValue = "Sign=WXPay";
                            request.sign= bean.getWeChat_pay().getSign();
                            msgApi.sendReq(request);
                            ToastUtils.showShortToast((Context) getView(),"正常起调支付...");
                        }else if("Yuepay".equals(minfo.getType())){
                            //余额支付
                            if(mBaseData.getCode()==200){
                                EventBus.getDefault().post(new EventCenter(7));
                            }
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol mBaseData ,String error) {
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Left empty, so EventCenter events routed to this presenter have no effect.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
