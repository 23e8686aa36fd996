/*
 * Customer service screen. On initData it asks for the CALL_PHONE permission and requests service
 * details from the presenter. The presenter delivers them to fangpian, which keeps the bean, shows
 * a fixed logo and displays the phone number. Three clickable rows are handled in onViewClicked:
 * one opens HuiyuanLinkActivity with a fixed url, one dials the stored phone number, and one opens
 * the feedback screen. The phone row does nothing until fangpian has stored a bean.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.helper.utils.RxDeviceTool;
import com.android.huiyuan.port.huiyuan.HuiyuanCostomerServiceView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanCostomerServicePresenter;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;

/**
 * 客户服务
 */

public class HuiyuanCostomerServiceActivity extends BaseAppActivity<HuiyuanCostomerServiceView, HuiyuanCostomerServicePresenter> implements HuiyuanCostomerServiceView {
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
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.imageView59)
    RoundRectImageView mImageView59;
    @BindView(R.id.textView226)
    TextView mTextView226;
    @BindView(R.id.imageView60)
    ImageView mImageView60;
    @BindView(R.id.imageView61)
    ImageView mImageView61;
    @BindView(R.id.textView227)
    TextView mTextView227;
    @BindView(R.id.imageView62)
    ImageView mImageView62;
    @BindView(R.id.imageView63)
    ImageView mImageView63;
    @BindView(R.id.textView228)
    TextView mTextView228;
    @BindView(R.id.textView229)
    TextView mTextView229;
    @BindView(R.id.imageView65)
    ImageView mImageView65;
    @BindView(R.id.imageView66)
    ImageView mImageView66;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout mConstraintLayout3;
    /**
     * Stays null until fangpian runs. The phone-call click checks it before use.
     */
    private FangpianBean mBean;


    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Asked up front so that a later tap on the phone row can place the call. 1000 is the
        // request code for the permission result.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1000);
        getPresenter().service();

    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public HuiyuanCostomerServicePresenter createPresenter() {
        return new HuiyuanCostomerServicePresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_constomer_service_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.customer_service;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @Override
    public void fangpian(FangpianBean bean) {
        // Kept so the phone row's click handler can read the same number that is shown on screen.
        mBean = bean;
        mImageView59.setImageResource(R.mipmap.huiyuanwang);
        // Assumes getData() is non-null. A response without data would throw here.
        mTextView228.setText(bean.getData().getPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds this activity's _ViewBinding class, which fills the @BindView
        // fields and attaches the @OnClick handler to the three rows.
        ButterKnife.bind(this);
    }


    /**
     * One handler serves all three rows and chooses the action by the clicked view's id. Ids not
     * listed fall through with no effect.
     */
    @OnClick({R.id.constraintLayout, R.id.constraintLayout2, R.id.constraintLayout3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout:
                // Passes the address to HuiyuanLinkActivity under the extra key "url", so the
                // receiving screen must read that key.
                Router.newIntent(getActivity()).to(HuiyuanLinkActivity.class)
                        .putSerializable("url", "https://admin.service.example/uploads/company.png")
                        .launch();
                break;
            case R.id.constraintLayout2:
                //客服电话
                if (EmptyUtils.isNotEmpty(mBean)) {
                    RxDeviceTool.callPhone(getActivity(), mBean.getData().getPhone());
                }

                break;
            case R.id.constraintLayout3:
                //问题反馈
                HuiyuanFeedBackActivity.getInstance(getActivity());
                break;
        }
    }
}
