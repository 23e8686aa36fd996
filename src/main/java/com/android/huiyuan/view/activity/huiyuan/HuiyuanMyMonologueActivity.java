/*
 * Lets the user type a monologue and submit it. Tapping textView236 checks the ClearEditText: if
 * it is empty, a toast asks for input; otherwise a map with the single key "monologue" goes to the
 * presenter's editUserInfo. The title comes from getTopTitle, and the other lifecycle hooks here
 * do nothing.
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
import com.android.huiyuan.port.huiyuan.HuiyuanMyMonologueView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanMyMonologuePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.weight.ClearEditText;

import java.util.HashMap;

public class HuiyuanMyMonologueActivity extends BaseAppActivity<HuiyuanMyMonologueView, HuiyuanMyMonologuePresenter> implements HuiyuanMyMonologueView {


    @BindView(R.id.clearEditText3)
    ClearEditText mClearEditText3;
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


    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_my_monologue_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @NonNull
    @Override
    public HuiyuanMyMonologuePresenter createPresenter() {
        return new HuiyuanMyMonologuePresenter();
    }

    @BindView(R.id.textView236)
    TextView mTextView236;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler; until this runs, the fields
        // onViewClicked reads are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.my_monologue;
    }

    @OnClick(R.id.textView236)
    public void onViewClicked() {
        // Only an empty string is rejected; text made of spaces passes and is sent as typed.
        if (mClearEditText3.getText().toString().isEmpty()) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.please_input_monologue));
            return;
        }
        // Maps field names to new values; only "monologue" is set, so editUserInfo receives a
        // single field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("monologue", mClearEditText3.getText().toString());
        getPresenter().editUserInfo(map);
    }
}
