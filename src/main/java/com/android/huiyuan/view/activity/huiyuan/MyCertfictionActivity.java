/*
 * Shows two verification states from the stored user info: verification for the real-name check
 * and verifications for the real-person check. Each check counts as passed only when its value
 * equals 1. onResume rewrites both status texts and button labels, so the page reflects any change
 * made while the user was away. A click on either button, or on textView241, shows a toast if the
 * relevant check has passed and otherwise opens HuiyuanVerifiedActivity. initData and initListener
 * stay empty because clicks are bound by annotation and the state is set in onResume.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.MyCertfictionView;
import com.android.huiyuan.presenter.huiyuan.MyCertfictionPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.router.Router;

/**
 * 我的认证：实名认证（verification）和真人认证（verifications）两项的状态。未通过的一项点进去做认证
 * （HuiyuanVerifiedActivity 先核对姓名身份证，再刷脸），认证成功后本页由 presenter 关闭。
 */
public class MyCertfictionActivity extends BaseAppActivity<MyCertfictionView, MyCertfictionPresenter> implements MyCertfictionView {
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
    @BindView(R.id.imageView64)
    ImageView mImageView64;
    @BindView(R.id.textView237)
    TextView mTextView237;
    @BindView(R.id.textView238)
    TextView mTextView238;
    /**
     * 实名认证状态
     */
    @BindView(R.id.textView239)
    TextView mTextView239;
    @BindView(R.id.textView240)
    TextView mTextView240;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.imageView641)
    ImageView mImageView641;
    @BindView(R.id.textView2371)
    TextView mTextView2371;
    @BindView(R.id.textView2381)
    TextView mTextView2381;
    /**
     * 真人认证状态
     */
    @BindView(R.id.textView2391)
    TextView mTextView2391;
    @BindView(R.id.textView2401)
    TextView mTextView2401;
    @BindView(R.id.constraintLayout1)
    ConstraintLayout mConstraintLayout1;
    /**
     * Third clickable entry; its click treats both checks as one and passes only if both equal 1.
     */
    @BindView(R.id.textView241)
    TextView mTextView241;
    @BindView(R.id.constraintLayout9)
    ConstraintLayout mConstraintLayout9;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * 认证页回来时用户信息可能已刷新，每次回到本页都重新显示状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // User info is read again on each resume; any value other than 1 counts as not passed.
        LoginBean.DataBean info = UserInfoUtils.getUserInfo();
        showState(mTextView239, mTextView240, info.getVerification() == 1);
        showState(mTextView2391, mTextView2401, info.getVerifications() == 1);
    }

    /**
     * Fills one row: the status text comes from string resources and the button label reads 已认证
     * when passed and 去认证 otherwise.
     */
    private void showState(TextView state, TextView button, boolean passed) {
        state.setText(passed ? R.string.certification_ed : R.string.nihaimei);
        button.setText(passed ? "已认证" : "去认证");
    }

    @OnClick({R.id.textView240, R.id.textView2401, R.id.textView241})
    public void onViewClicked(View view) {
        // User info is read at click time rather than cached from onResume.
        LoginBean.DataBean info = UserInfoUtils.getUserInfo();
        boolean passed;
        switch (view.getId()) {
            case R.id.textView240:
                passed = info.getVerification() == 1;
                break;
            case R.id.textView2401:
                passed = info.getVerifications() == 1;
                break;
            default:
                // Reached only for textView241, the last id in the OnClick list. For example,
                // verification 1 and verifications 0 give false, so the verification page opens.
                passed = info.getVerification() == 1 && info.getVerifications() == 1;
                break;
        }
        if (passed) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.ninyirenzhenchengong));
        } else {
            // The same verification page opens whichever row was not passed.
            Router.newIntent(getActivity()).to(HuiyuanVerifiedActivity.class).launch();
        }
    }

    @NonNull
    @Override
    public MyCertfictionPresenter createPresenter() {
        return new MyCertfictionPresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_my_certfiction_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.renzhenzhonxin;
    }

    @Override
    public View getLoadingTargeView() {
        // Returns null; nothing on this page calls the loading or empty pages.
        return null;
    }
}
