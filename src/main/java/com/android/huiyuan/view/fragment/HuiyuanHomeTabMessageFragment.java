/*
 * Shows the message tab as a toolbar titled with the message string above a vertical list filled
 * from the fixed data returned by Constant.getData1. It creates a HomePresenter like the other
 * tabs but makes no presenter calls, and it does not subscribe to events.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.MessageAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;

public class HuiyuanHomeTabMessageFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView {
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_huiyuan_message_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // Returning null means this fragment names no view for the base class to cover with a
        // loading state.
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        // With event-bus registration off, the empty onReceiverEvent below has nothing to handle.
        return false;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initData() {
        mToolbarTitle.setText(R.string.message);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes its list straight from Constant.getData1, so the content comes from
        // that data and is not fetched or refreshed here.
        MessageAdapter messageAdapter = new MessageAdapter(Constant.getData1(), getActivity());
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void initListener() {

    }
}
