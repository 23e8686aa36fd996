/*
 * Takes a recharge amount and payment method and asks the presenter to create an order. The chosen
 * method lives in the presenter: tapping imageView75 opens its payment dialog, and changePayMethod
 * updates the label and icon for a method code. Tapping textView275 maps the presenter's code to a
 * type string, checks that the amount is non-empty, numeric and above zero after rounding to
 * cents, then calls createOrder. On event 7 the screen shows a success toast, opens
 * HuiyuanPaySuccessActivity, finishes itself and posts event 23, which HuiyuanAmountEightActivity
 * uses to reload the balance.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

public class HuiyuanChargeAmountActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView74)
    ImageView mImageView74;
    @BindView(R.id.textView270)
    TextView mTextView270;
    @BindView(R.id.textView271)
    TextView mTextView271;
    @BindView(R.id.imageView75)
    ImageView mImageView75;
    @BindView(R.id.textView272)
    TextView mTextView272;
    @BindView(R.id.textView273)
    TextView mTextView273;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.constraintLayout11)
    ConstraintLayout mConstraintLayout11;
    @BindView(R.id.textView280)
    TextView mTextView280;
    @BindView(R.id.textView274)
    TextView mTextView274;
    @BindView(R.id.textView275)
    TextView mTextView275;

    /**
     * The type string sent with the order. It is only assigned on submit. If the presenter's code
     * is neither 0 nor 1, the earlier value stays, which is null on the first submit.
     */
    private String mType;

    @OnClick({R.id.imageView75, R.id.textView275})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView275:

                // Codes 0 and 1 map to "WeChat" and "AliPay". Any other code leaves mType
                // unchanged.
                if(getPresenter().getPayment_method() == 0){
                    mType = "WeChat";
                } else if(getPresenter().getPayment_method() == 1){
                    mType = "AliPay";
                }

                // The empty check comes before parsing, so blank input gets its own message rather
                // than the invalid-amount one.
                if(EmptyUtils.isEmpty(mEditText.getText().toString())){
                    ToastUtils.showLongToast(getActivity(),getString(R.string.please_input_recharge_amount));
                    return;
                }
                // Only assigned inside the try. Every failure path returns, so b is non-null once
                // the try block is passed.
                BigDecimal b = null;
                try{
                    // Non-numeric text such as "12a" or "." makes the constructor throw
                    // NumberFormatException, which the catch below turns into the invalid-amount
                    // toast.
                    b = new BigDecimal (mEditText.getText().toString());
                    // Zero and negative amounts are rejected. The check runs on the value
                    // rounded to cents.
                    if(b.setScale (2, BigDecimal.ROUND_HALF_EVEN).doubleValue()<=0.0){
                        ToastUtils.showLongToast(getActivity(),getString(R.string.please_input_sure_amount));
                        return;
                    }

                } catch (Exception e){
                    ToastUtils.showLongToast(getActivity(),getString(R.string.please_input_sure_amount));
                    return;
                }

                // Uses the same rounding as the check. For example, 12.345 becomes 12.34, because
                // half-even keeps the even 4, and 12.355 becomes 12.36. An input of 0.005 rounds
                // to 0.00 and was already rejected above.
                double f1 = b.setScale (2, BigDecimal.ROUND_HALF_EVEN).doubleValue ();

                // The amount goes to the presenter as a rounded double, with mType as the method
                // string.
                getPresenter().createOrder(f1,mType);

                break;
            case R.id.imageView75:
                // Picking a payment method is handled entirely by the presenter's dialog; this
                // activity only reads the resulting code on submit.
                getPresenter().showZhifuDialog();
                break;
        }
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // 7: payment succeeded; 23 asks the balance screen to refresh
        if(eventCenter.getEventCode()==7){
            // Event 7 handling is ordered: the toast and the success screen launch first, then
            // this screen closes by class, then event 23 tells the balance screen to reload.
            ToastUtils.showLongToast(getActivity(),getString( R.string.recharge_success));
            Router.newIntent(getActivity()).to(HuiyuanPaySuccessActivity.class).launch();
            // Closes the instance found by class in CacheActivity rather than calling finish()
            // directly.
            CacheActivity.finishSingleActivityByClass( HuiyuanChargeAmountActivity.class);
            EventBus.getDefault().post(new EventCenter(23));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getTopTitle() {
        return R.string.balance_recharge;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_charge_amount_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * Sets the payment label and icon for a method code. Any value other than 0 or 1 falls back to
     * the code-0 look.
     */
    public void changePayMethod(int payment_method) {
        switch (payment_method) {
            case 0:
                mTextView271.setText(R.string.payment_weixin);
                mImageView74.setImageResource(R.drawable.weixinzhifu);
                break;
            case 1:
                mTextView271.setText(R.string.payment_zhifubao);
                mImageView74.setImageResource(R.drawable.zhifubaozhifu);
                break;
            default:
                mTextView271.setText(R.string.payment_weixin);
                mImageView74.setImageResource(R.drawable.weixinzhifu);
                break;
        }
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        // A new HomePresenter is built for each createPresenter call; createOrder,
        // getPayment_method and showZhifuDialog all go through it.
        return new HomePresenter();
    }

}
