/*
 * Toolbar screen for a dynamics list whose title depends on whether an "id" extra was passed in.
 * initBefore reads the extra and initData picks the title from it: R.string.tadedongtai for a
 * non-empty id, R.string.my_dynamic otherwise. initCustomToolBar shows a right-hand text that
 * opens HuiyuanSendDynaminActivity to post a new entry.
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

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.port.meigui.MyDynamicView;
import com.android.huiyuan.presenter.meigui.MyDynamicPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;

/**
 * 我的动态列表
 */
public class HuihuanMyDynamicActivity extends BaseAppActivity<MyDynamicView, MyDynamicPresenter> implements MyDynamicView {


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
    /**
     * Id taken from the launching intent; when it is empty, the title falls back to
     * R.string.my_dynamic.
     */
    private String mId;

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getId() {
        return mId;
    }

    @Override
    public void initBefore(Bundle filmModel) {
        // getStringExtra returns null when the intent carries no "id" extra.
        mId = this.getIntent().getStringExtra("id");
    }


    @Override
    public void initData() {
        // A non-empty id selects R.string.tadedongtai as the title; anything else selects
        // R.string.my_dynamic.
        if (EmptyUtils.isNotEmpty(mId)) {
            mToolbarTitle.setText(R.string.tadedongtai);
        } else {
            mToolbarTitle.setText(R.string.my_dynamic);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initCustomToolBar(View toolbar) {
        super.initCustomToolBar(toolbar);
        // Found on the toolbar passed in; the text, visibility and click handler are all set on
        // that instance.
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_comp);
        textView.setText(R.string.fabudongtai);
        textView.setVisibility(View.VISIBLE);
        // Tapping opens HuiyuanSendDynaminActivity with no extras.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.newIntent(getActivity()).to(HuiyuanSendDynaminActivity.class).launch();

            }
        });
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dynamic_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @NonNull
    @Override
    public MyDynamicPresenter createPresenter() {
        return new MyDynamicPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView toolbar fields of this activity through ButterKnife.
        ButterKnife.bind(this);
    }

    @Override
    public void myDatingSuccess(DatingListBean result) {

    }
}
