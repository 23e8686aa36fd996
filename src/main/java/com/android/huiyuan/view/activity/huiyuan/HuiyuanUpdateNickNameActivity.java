/*
 * Lets the user enter a new nickname, showing the current one as the field's hint. The toolbar is
 * rebuilt with a cancel text that closes the page and a done text that posts event code 18 with
 * the typed name on the EventBus and shows a progress dialog. The page then waits for an event
 * with code 19, which closes the dialog and the page. The presenter is an empty BasePresenter that
 * ignores events.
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
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.view.BaseView;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;

import de.greenrobot.event.EventBus;

/**
 * 设置昵称页面
 */
public class HuiyuanUpdateNickNameActivity extends BaseAppActivity<BaseView, BasePresenter> implements BaseView {


    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.updata_nickname_iv)
    ClearEditText mUpdataNicknameIv;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_update_user_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.shezhi_nicheng;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The current nickname arrives as the "info" extra; when it is missing or empty the field
        // keeps its layout hint.
        String info = getIntent().getStringExtra("info");
        if (EmptyUtils.isEmpty(info)) {
            return;
        }
        mUpdataNicknameIv.setHint(info);


    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // No requests are made through the presenter, so an anonymous one with an empty event
        // handler is enough.
        return new BasePresenter() {
            @Override
            public void onReceiverEvent(EventCenter eventCenter) {

            }
        };
    }

    @Override
    protected void initCustomToolBar(View view) {
        super.initCustomToolBar(view);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The navigation icon is removed, leaving the cancel text as the toolbar's way out.
        toolbar.setNavigationIcon(null);
        TextView mToolbarSubtitle = (TextView) view.findViewById(R.id.toolbar_subtitle);
        mToolbarSubtitle.setText("取消");
        mToolbarSubtitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarSubtitle.setVisibility(View.VISIBLE);
        TextView mToolbarComp = (TextView) view.findViewById(R.id.toolbar_comp);
        mToolbarComp.setText("完成");
        mToolbarComp.setTextColor(getResources().getColor(R.color.white));
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a name made of spaces passes and is sent as
                // typed.
                if (mUpdataNicknameIv.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入你的昵称");
                    return;
                }
                // 更新用户信息
                getPresenter().showProgressDialog("");
                // The name travels untrimmed as the event payload; this page does not save it
                // itself and stays open until code 19 arrives.
                EventBus.getDefault().post(new EventCenter<>(18, mUpdataNicknameIv.getText().toString()));

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Other event codes are ignored, so the progress dialog from the done button stays up
        // until code 19 comes in.
        if (eventCenter.getEventCode() == 19) {
            // 更新完成
            getPresenter().dismissProgressDialog();
            finish();

        }
    }
}
