/*
 * Collects a nickname from the user and submits it through EditInformationPresenter, then moves on
 * to HuiyuanCreateAvActivity when an event with code 20 arrives. onCreate binds the annotated view
 * fields. A click on textView82 checks the edit text and hands a one-entry parameter map to
 * editUserInfo. The nickname is never sent while the field is empty.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import com.android.huiyuan.port.huiyuan.EditInformationView;
import com.android.huiyuan.presenter.huiyuan.EditInformationPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;

import java.util.HashMap;

public class HuiyuanCreateNickNameActivity extends BaseAppActivity<EditInformationView, EditInformationPresenter> implements EditInformationView {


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
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.textView81)
    TextView mTextView81;
    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.textView82)
    TextView mTextView82;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only event code 20 is acted on; every other event is ignored and the screen stays open.
        if (eventCenter.getEventCode() == 20) {
            Router.newIntent(getActivity()).to(HuiyuanCreateAvActivity.class).launch();

        }
    }


    @NonNull
    @Override
    public EditInformationPresenter createPresenter() {
        return new EditInformationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView, including the edit text read in onViewClicked, stay null
        // until this call, so it must come before any click can be handled.
        ButterKnife.bind(this);

    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        // Returns null: no view is offered as a loading target.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_create_nick_name_activity;
    }

    @Override
    public int getTopTitle() {
        return R.string.nulla;
    }

    @OnClick(R.id.textView82)
    public void onViewClicked() {
        // Empty input stops here with a long toast and no request is sent; the text is read fresh
        // from the field on each click.
        if (EmptyUtils.isEmpty(mClearEditText.getText().toString())) {
            ToastUtils.showLongToast(getActivity(),getString(R.string.geizijiqigewangming));
            return;
        }

        // The map carries only the "nickname" key with the text as typed, so editUserInfo receives
        // this one field.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("nickname", mClearEditText.getText().toString());
        getPresenter().editUserInfo(paramMap);
    }


}
