/*
 * First profile-completion step: the user taps one of two images to pick a sex. The choice is
 * stored in ReigsterParam as "1" for imageView13 or "0" for imageView14, and the second step is
 * then opened. Layout and title come from the overridden getters, while the remaining lifecycle
 * hooks are left empty.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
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
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.presenter.meigui.CompleteMaterialPrsenter;
import com.base.library.Event.EventCenter;

public class HuiyuanCompleteMaterialOneActivity extends BaseAppActivity<CompleteMaterialView, CompleteMaterialPrsenter> implements CompleteMaterialView {

    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.textView73)
    TextView mTextView73;
    @BindView(R.id.imageView13)
    ImageView mImageView13;
    @BindView(R.id.imageView14)
    ImageView mImageView14;
    @BindView(R.id.textView74)
    TextView mTextView74;

    /**
     * Starts this screen with a plain intent and no extras; the choice is later kept in
     * ReigsterParam rather than passed along in the intent.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, HuiyuanCompleteMaterialOneActivity.class));
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_complete_material_one_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_one;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks fields up in the window's decor view, so the layout must be in place
        // before this line or the required-view lookups fail.
        ButterKnife.bind(this);
    }


    /**
     * Both images share one handler, and the switch on the view id tells them apart; an id
     * matching neither case stores nothing but still moves on.
     */
    @OnClick({R.id.imageView13, R.id.imageView14})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView13:
                ReigsterParam.setSex_one("1");
                break;
            case R.id.imageView14:
                ReigsterParam.setSex_one("0");
                break;
        }

        // Runs after the switch, so the sex is recorded before the next screen is requested.
        HuiyuanCompleteMaterialTwoActivity.getInstance(this);
    }
}
