/*
 * Shows the user's balance. initData asks the presenter for it, and the presenter hands the result
 * back through getbalanceBean, which writes it into mTextView216. Event 23 repeats the same
 * presenter call, so the amount is reloaded after a recharge made on another screen. Tapping
 * mTextView217 opens the recharge screen, and the toolbar's right-hand text opens the consumer
 * details screen. ButterKnife.bind runs after super.onCreate, because the generated binder looks
 * every view up in the window's decor view and throws on any missing id.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.BalanceBean;
import com.android.huiyuan.port.huiyuan.HuiyuanAmountEightView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanAmountEightPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.router.Router;

public class HuiyuanAmountEightActivity extends BaseAppActivity<HuiyuanAmountEightView, HuiyuanAmountEightPresenter> implements HuiyuanAmountEightView {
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
    @BindView(R.id.textView215)
    TextView mTextView215;
    @BindView(R.id.imageView56)
    ImageView mImageView56;
    @BindView(R.id.textView216)
    TextView mTextView216;
    @BindView(R.id.textView217)
    TextView mTextView217;



    /**
     * Opens HuiyuanChargeAmountActivity with no extras. The generated binder attaches this method
     * to mTextView217 through a debouncing listener, so quick double taps do not open two screens.
     */
    @OnClick(R.id.textView217)
    public void ChargeAmount() {

        Router.newIntent(getActivity()).to(HuiyuanChargeAmountActivity.class).launch();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // 23: balance changed, reload it
        if(eventCenter.getEventCode() == 23){
            getPresenter().balance();
        }
    }

    @Override
    protected void initCustomToolBar(View view) {
        // The base toolbar setup runs first. The right-hand text is then shown and relabelled, so
        // that this setup is not undone by the base class.
        super.initCustomToolBar(view);
        // The view is looked up in the toolbar view passed in, not taken from the bound
        // mToolbarComp field.
        TextView title = (TextView) view.findViewById(R.id.toolbar_comp);
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.consumer_details);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(getActivity()).to(HuiyuanComsumerDetailActivity.class).launch();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getTopTitle() {
        return R.string.my_balance;
    }

    @Override
    public View getLoadingTargeView() {
        // Returning null gives the base class no view to use as a loading target.
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_amount_layout;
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
        // This first load shows nothing by itself. The value arrives later through getbalanceBean,
        // and event 23 triggers the same call again.
        getPresenter().balance();
    }


    @NonNull
    @Override
    public HuiyuanAmountEightPresenter createPresenter() {
        return new HuiyuanAmountEightPresenter();
    }


    @Override
    public void getbalanceBean(BalanceBean balanceBean) {
        // The localized money prefix is joined with getMoney() exactly as returned, with no number
        // formatting; for example a prefix followed by 12.5 shows as the prefix and "12.5". A null
        // getData() would throw a NullPointerException here.
        mTextView216.setText(getString( R.string.money)+balanceBean.getData().getMoney());
    }
}
