/*
 * Collects free-text feedback and sends it through HomePresenter.feedback. getInstance starts the
 * screen from any context. initListener wires the submit button: if EmptyUtils reports the input
 * empty, the button shows a long toast and sends nothing; otherwise it passes the typed text to
 * the presenter. The other lifecycle hooks do no work beyond binding the views and setting the
 * title.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;

public class HuiyuanFeedBackActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.input_content_et)
    EditText mInputContentEt;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * The intent has no FLAG_ACTIVITY_NEW_TASK, so it should be given an Activity context; a
     * non-Activity context cannot start an activity this way.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, HuiyuanFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the raw text with no trimming, so whether blank input passes
                // depends on EmptyUtils.isEmpty. The text is read again on the next line, so the
                // value sent is what the field holds at that moment.
                if(EmptyUtils.isEmpty(mInputContentEt.getText().toString())){
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingshurufankuineirong));
                    return;
                }
                getPresenter().feedback(mInputContentEt.getText().toString());
            }
        });
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_yijianfangkui_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills mSubmitBtn and mInputContentEt, which the submit listener reads
        // when it is clicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.feekback;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
}
