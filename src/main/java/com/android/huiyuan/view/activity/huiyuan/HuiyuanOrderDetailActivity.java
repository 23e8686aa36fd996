/*
 * Shows one gift order before payment and lets the user pick a payment method and pay. initData
 * reads the item passed in the intent under "info", asks the presenter to create the order, fills
 * in the name, price and image, and turns part of the agreement text into a link. The four payment
 * rows act as a single-choice group through the selected state of their indicator images. The pay
 * text reads that state, stamps the item with a type string and a types value of 3, and hands it
 * to the presenter's zhifu call. When an event with code 7 arrives, the screen shows a success
 * toast, opens the success screen and closes itself.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.GoodDetailBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.huiyuan.CheckCounterView;
import com.android.huiyuan.presenter.huiyuan.CheckCounterPresenter;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.router.Router;

public class HuiyuanOrderDetailActivity extends BaseAppActivity<CheckCounterView, CheckCounterPresenter>
        implements CheckCounterView {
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
    @BindView(R.id.roundRectImageView)
    RoundRectImageView mRoundRectImageView;
    @BindView(R.id.textView263)
    TextView mTextView263;
    @BindView(R.id.textView264)
    TextView mTextView264;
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
    @BindView(R.id.textView265)
    TextView mTextView265;
    @BindView(R.id.constraintLayout7)
    ConstraintLayout mConstraintLayout7;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

        // Code 7 is the only event code this screen treats as a completed payment; all other codes
        // are ignored.
        if (eventCenter.getEventCode() == 7) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.payment_success));
            Router.newIntent(getActivity())
                    .to(HuiyuanPaySuccessActivity.class)
                    .launch();
            // The success screen is launched first and then this screen is closed through the
            // activity cache, so going back from the success screen does not return to the paid
            // order.
            CacheActivity.finishSingleActivityByClass(HuiyuanOrderDetailActivity.class);
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    /**
     * 请绑定这个布局文件
     *
     * @return 返回一个布局ID
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_order_detail_layout;
    }

    /**
     * 设置ToolBar的标题
     */
    @Override
    public int getTopTitle() {
        return R.string.order_detail;
    }

    /**
     * 得到当前界面的加载状态视图，如需要在加载时替换整个布局，则将该方法的返回值设置为你整个布局的ID即可
     *
     * @return 返回你的加载到的视图
     */
    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @NonNull
    @Override
    public CheckCounterPresenter createPresenter() {
        return new CheckCounterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //必须调用的方法
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据，当我们的视图绑定完成时，会调用该方法，进行数据的初始化
     */
    @Override
    public void initData() {
        // The intent must carry a serializable extra of this bean type under "info". Without it
        // mInfo is null and the calls below fail.
        mInfo = (GoodDetailBean.DataBean) getIntent().getSerializableExtra("info");
        getPresenter().createOrder(mInfo);

        // The first payment option starts selected, so the pay branch finds a selected option even
        // if the user never taps a row.
        mImageView47.setSelected(true);


        //可以设置成spanable 用于富文本显示
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder().append("请认真阅读实物送礼商城协议\n购买即表示你已同意优爱相亲服务协议");
        // Finds the agreement title inside the full sentence so that only that substring becomes
        // clickable. LinkMovementMethod is needed for the TextView to pass taps on to the span.
        int indexOf = stringBuilder.
                toString()
                .indexOf("实物送礼商城协议");
        stringBuilder.setSpan(span,
                indexOf, indexOf + "实物送礼商城协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView265.setMovementMethod(LinkMovementMethod.getInstance());

        mTextView265.setText(stringBuilder);
        mTextView263.setText(mInfo.getName());
        // The price is shown as the currency string resource followed by the raw money value.
        mTextView264.setText(getString(R.string.money) + mInfo.getMoney());
        GlideUtils.with().load(mInfo.getImage())
                .into(mRoundRectImageView);
    }

    /**
     * Tapping the agreement text opens the in-app link screen and passes the agreement page's
     * address as the "url" extra.
     */
    ClickableSpan span = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class)
                    .putSerializable("url", "https://admin.giftmall.example/dist/gift.html")
                    .launch();
        }
    };
    /**
     * Item read from the intent. When paying, it is also given the payment fields and passed to
     * the presenter.
     */
    private GoodDetailBean.DataBean mInfo;

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {

    }

    @OnClick({R.id.constraintLayout2, R.id.constraintLayout3, R.id.constraintLayout4, R.id.constraintLayout5, R.id.textView1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row selects its own indicator and clears the other three, which keeps exactly
            // one option selected.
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
            // Checks the indicators in order and maps the first selected one to its type string.
            // If none is selected, mType keeps its previous value.
            case R.id.textView1:
                //支付
                if (mImageView47.isSelected())
                    mType = "WeChat";
                else if (mImageView48.isSelected())
                    mType = "AliPay";
                else if (mImageView49.isSelected())
                    mType = "UnionPay";
                else if (mImageView50.isSelected())
                    mType = "Yuepay";
                // types is set to 3 together with the chosen type string before the item is sent
                // to the presenter's zhifu call.
                mInfo.setTypes(3);
                mInfo.setType(mType);
                getPresenter().zhifu(mInfo);
                break;
        }
    }

    /**
     * Payment type string from the last pay tap; it is null until then.
     */
    private String mType;
}
