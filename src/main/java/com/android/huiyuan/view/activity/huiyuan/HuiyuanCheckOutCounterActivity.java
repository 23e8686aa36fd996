/*
 * Cashier screen that takes one purchase, lets the user pick one of four payment channels, and
 * hands the order and the payment to CheckCounterPresenter. initData reads the intent. When
 * fromType is 0, a GuardBean item's is_guarding_vip_type chooses between createOrder and buyguard;
 * any other fromType means a recharge given by rechargeId, name and an integer price divided by
 * 100. onViewClicked keeps exactly one channel image selected, and on the confirm view it maps
 * that image to a channel string and calls zhifu or zhifuRecharge. onReceiverEvent handles event
 * code 7 by updating stored VIP state where it applies, posting a follow-up event and closing this
 * and related activities.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.CheckCounterView;
import com.android.huiyuan.presenter.huiyuan.CheckCounterPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;

import de.greenrobot.event.EventBus;

/**
 * 收银台
 */
public class HuiyuanCheckOutCounterActivity extends BaseAppActivity<CheckCounterView, CheckCounterPresenter>
        implements CheckCounterView {

    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView199)
    TextView mTextView199;
    @BindView(R.id.textView202)
    TextView mTextView202;
    @BindView(R.id.textView203)
    TextView mTextView203;
    @BindView(R.id.textView204)
    TextView mTextView204;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView205)
    TextView mTextView205;
    @BindView(R.id.imageView47)
    ImageView mImageView47;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.textView206)
    TextView mTextView206;
    @BindView(R.id.imageView48)
    ImageView mImageView48;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.textView207)
    TextView mTextView207;
    @BindView(R.id.imageView49)
    ImageView mImageView49;
    @BindView(R.id.constraintLayout4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.textView208)
    TextView mTextView208;
    @BindView(R.id.imageView50)
    ImageView mImageView50;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout mConstraintLayout5;
    @BindView(R.id.constraintLayout1)
    LinearLayout mConstraintLayout1;
    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.constraintLayout7)
    ConstraintLayout mConstraintLayout7;
    /**
     * Purchase item from the intent. It is set only when fromType is 0 and is read only on those
     * paths.
     */
    private GuardBean.DataBean mInfo;
    /**
     * Zero selects the membership/guard flow and any other value selects the recharge flow; it
     * defaults to 0 when the extra is absent.
     */
    private int fromType;
    /**
     * Channel name sent with the payment, reset on each confirm click from whichever image view is
     * selected.
     */
    private String mType;

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only event code 7 is handled; every other code is ignored.
        if (eventCenter.getEventCode() == 7) {
            if (fromType == 0) {
                // For type 0 the stored user record is marked as VIP and written back, so later
                // reads through UserInfoUtils see the new state. Type 1 leaves it unchanged.
                if (mInfo.getIs_guarding_vip_type() == 0) {
                    LoginBean.DataBean info = UserInfoUtils.getUserInfo();
                    info.setIs_vip(1);
                    UserInfoUtils.saveUserInfo(info);
                }
                // The two flows post different follow-up codes: 20 here and 30 for a recharge.
                EventBus.getDefault().post(new EventCenter(20));
                ToastUtils.showLongToast(HuiyuanCheckOutCounterActivity.this, getString(R.string.payment_success));
                CacheActivity.finishSingleActivityByClass(HuiyuanMemberActivity.class);
            }else {
                EventBus.getDefault().post(new EventCenter(30));
            }
            // Both flows close HuihuanMyAibiActivity and then this screen through CacheActivity;
            // the guard flow also closes HuiyuanMemberActivity first.
            CacheActivity.finishSingleActivityByClass(HuihuanMyAibiActivity.class);
            CacheActivity.finishSingleActivityByClass(HuiyuanCheckOutCounterActivity.class);
        }
    }

    @Override
    public void initData() {
        // Must run before any click or event handler, since those branch on fromType and read
        // mInfo or price.
        fromType = getIntent().getIntExtra("fromType", 0);
        if (fromType == 0) {
            mInfo = (GuardBean.DataBean) getIntent().getSerializableExtra("info");
            // An order request goes out as soon as the screen opens: createOrder for type 0 and
            // buyguard for type 1. Any other type sends nothing here but still shows the name and
            // price.
            switch (mInfo.getIs_guarding_vip_type()) {
                //开通会员
                case 0:
                    getPresenter().createOrder(mInfo);
                    break;
                //购买守护
                case 1:
                    getPresenter().buyguard(mInfo);
                    break;
            }
            mTextView202.setText(mInfo.getLive_name());
            mTextView204.setText(getString(R.string.money) + mInfo.getPrice());
        } else {
            getPresenter().aibiorder(getIntent().getIntExtra("rechargeId", 0));
            mTextView202.setText(getIntent().getStringExtra("rechargeName"));
            // Cast to double before dividing so the fraction is kept: an extra of 1999 gives
            // 19.99, whereas integer division would give 19. A missing extra gives 0.0.
            price=(double)getIntent().getIntExtra("rechargePrice", 0) /100;
            mTextView204.setText("￥" + price);
        }
        // Preselects the first channel, so the confirm click always finds a selected image view
        // and sets mType.
        mImageView47.setSelected(true);

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_checkout_counter_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @NonNull
    @Override
    public CheckCounterPresenter createPresenter() {
        return new CheckCounterPresenter();
    }

    /**
     * Set in initData only for the recharge flow and sent as text on confirm.
     */
    private double price;

    @OnClick({R.id.constraintLayout2, R.id.constraintLayout3, R.id.constraintLayout4,
            R.id.constraintLayout5, R.id.textView1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each option row selects its own image view and clears the other three, so exactly
            // one channel stays selected.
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
            case R.id.textView1:
                // Maps the selected image view to the channel string the presenter receives.
                if (mImageView47.isSelected()) {
                    mType = "WeChat";
                } else if (mImageView48.isSelected()) {
                    mType = "AliPay";
                } else if (mImageView49.isSelected()) {
                    mType = "UnionPay";
                } else if (mImageView50.isSelected()) {
                    mType = "Yuepay";
                }
                if (fromType == 0) {
                    // Types becomes 2 only for guard purchases; type 0 and any other value fall
                    // back to 1.
                    switch (mInfo.getIs_guarding_vip_type()) {
                        //开通会员
                        case 0:
                            mInfo.setTypes(1);
                            break;
                        //购买守护
                        case 1:
                            mInfo.setTypes(2);
                            break;
                        default:
                            mInfo.setTypes(1);
                            break;
                    }
                    mInfo.setType(mType);
                    getPresenter().zhifu(mInfo);
                } else {
                    // Recharge payments pass a fixed 3 and the price as a concatenated string, so
                    // 19.99 becomes "19.99" and 10.0 becomes "10.0".
                    getPresenter().zhifuRecharge(mType, 3,price+"");
                }
                break;
        }
    }
}
