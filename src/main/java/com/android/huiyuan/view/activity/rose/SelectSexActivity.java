/*
 * Shows two mutually exclusive options, male and female, plus a confirm view that passes the
 * choice to SelectSexPresenter.setSex as 1 or 2. ButterKnife.bind in onCreate fills the view
 * fields and routes clicks: the two options go to onViewClicked(View) and the confirm view goes to
 * onViewClicked(). The selected state of the two LinearLayouts is the only place the choice is
 * kept. The toggle handler writes that state and the confirm handler reads it.
 */
package com.android.huiyuan.view.activity.rose;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.presenter.meigui.SelectSexPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.view.BaseView;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;

/**
 * 选择性别页面
 */
public class SelectSexActivity extends BaseAppActivity<SelectSexActivity, SelectSexPresenter> implements BaseView {
    @BindView(R.id.status)
    View mStatus;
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
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_male)
    LinearLayout mLlMale;
    @BindView(R.id.ll_female)
    LinearLayout mLlFemale;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.iv_male)
    ImageView mIvMale;
    @BindView(R.id.iv_female)
    ImageView mIvFemale;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * The window draws under the status bar here. initData then sizes the mStatus spacer with
     * CommonUtil.setStatusHight and paints it white, so the toolbar content sits below the bar.
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public SelectSexPresenter createPresenter() {
        return new SelectSexPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up every bound view in the window and attaches the click handlers. The fields stay
        // null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.select_sex;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Tapping one option first clears the other, deselecting it and restoring its plain
     * background, and then flips the tapped one. So at most one option is ever selected, and
     * tapping the selected option again leaves neither selected. Example: with male selected,
     * tapping female clears male and selects female.
     */
    @OnClick({R.id.ll_male, R.id.ll_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_male:
                mLlFemale.setSelected(false);
                mLlFemale.setBackgroundResource(R.drawable.shape_sex_female_bg);
                if (mLlMale.isSelected()) {
                    mLlMale.setBackgroundResource(R.drawable.shape_sex_male_bg);
                    mLlMale.setSelected(false);
                } else {
                    mLlMale.setBackgroundResource(R.drawable.shape_selected_sex_male_bg);
                    mLlMale.setSelected(true);
                }
                break;
            case R.id.ll_female:
                mLlMale.setSelected(false);
                mLlMale.setBackgroundResource(R.drawable.shape_sex_male_bg);
                if (mLlFemale.isSelected()) {
                    mLlFemale.setBackgroundResource(R.drawable.shape_sex_female_bg);
                    mLlFemale.setSelected(false);
                } else {
                    mLlFemale.setBackgroundResource(R.drawable.shape_selected_sex_female_bg);
                    mLlFemale.setSelected(true);
                }
                break;
        }
    }

    /**
     * Refuses with a toast when neither option is selected, and calls the presenter only when one
     * is.
     */
    @OnClick(R.id.login_tv)
    public void onViewClicked() {
        if (!mLlMale.isSelected() && !mLlFemale.isSelected()) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.please_select_sex));
            return;
        }

        // The toggle handler keeps at most one option selected, so testing male alone is enough:
        // male maps to 1, and otherwise female maps to 2.
        int sex = mLlMale.isSelected() ? 1 : 2;

        getPresenter().setSex(sex);
    }
}
