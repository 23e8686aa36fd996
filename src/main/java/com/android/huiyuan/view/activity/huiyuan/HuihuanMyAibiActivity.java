/*
 * Lists coin recharge options from AibiPresenter and keeps one of them selected; the pay button
 * opens the checkout screen with the selected option. getSuccess marks the first option as
 * selected before handing the list to the adapter, which matches currentPosition starting at 0.
 * Tapping another option moves the selection flag and redraws only the two affected rows. The
 * right-hand toolbar text opens ConsumeDetailsActivity to show the record list.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.AibiAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.AibirechargeResponse;
import com.android.huiyuan.port.meigui.AibiView;
import com.android.huiyuan.presenter.meigui.AibiPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;

public class HuihuanMyAibiActivity extends BaseAppActivity<AibiView, AibiPresenter> implements AibiView {

    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private AibiAdapter aibiAdapter;
    /**
     * Index of the selected option in the adapter's list; it starts at 0 to match the item that
     * getSuccess marks.
     */
    private int currentPosition = 0;

    @Override
    public void initBefore(Bundle filmModel) {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initCustomToolBar(View toolbar) {
        super.initCustomToolBar(toolbar);
        // Sizes the placeholder view to the status bar height and paints it white, so the toolbar
        // sits below the transparent status bar.
        CommonUtil.setStatusHight(getActivity(),mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("优爱币");
        toolbarTitle.setTextColor(getResources().getColor(R.color.text_color_33333));
        mtoolBar.setBackgroundColor(getResources().getColor(R.color.white));
        mtoolBar.setNavigationIcon(R.drawable.icon_back_blank);
        // Right-hand toolbar text; toolBarComp below handles its tap.
        textViewComp.setText("明细");
        textViewComp.setTextColor(getResources().getColor(R.color.text_color_33333));
    }

    @Override
    public void toolBarComp() {
        // Opens the consumption record screen with no extras.
        Router.newIntent(this).to(ConsumeDetailsActivity.class).launch();
    }

    @Override
    public void initData() {
         initRecyclerView();
         // The returned options reach the list through getSuccess.
         getPresenter().getRechargeList();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        aibiAdapter = new AibiAdapter();
        recyclerview.setAdapter(aibiAdapter);
        aibiAdapter.setOnItemClickListener(new AibiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AibirechargeResponse.RechargeBean item, int position) {
                // Tapping the row that is already selected does nothing, so the selection can
                // never be cleared by a tap.
                if (currentPosition != position){
                    //之前选中的置为false
                    aibiAdapter.getData().get(currentPosition).setSelect(false);
                    //当前选中的为true
                    aibiAdapter.getData().get(position).setSelect(true);
                    // Only the old and new rows are redrawn; moving from 0 to 2, for example,
                    // redraws rows 0 and 2 and sets currentPosition to 2.
                    aibiAdapter.notifyItemChanged(currentPosition);
                    aibiAdapter.notifyItemChanged(position);
                    currentPosition = position;
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_aibi;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public boolean hasSubTitle() {
        return true;
    }

    @NonNull
    @Override
    public AibiPresenter createPresenter() {
        return new AibiPresenter();
    }

    @Override
    public void getSuccess(AibirechargeResponse result) {
        // A null result or an empty list leaves the adapter as it was.
        if (result!=null&&result.getData().size()>0){
            // Preselects the first option so the pay button has a choice before any tap.
            result.getData().get(0).setSelect(true);
            aibiAdapter.setNewData(result.getData());
        }
    }

    /**
     * Reads the option at currentPosition; does nothing while the list holds no item when pay is
     * tapped.
     */
    @OnClick(R.id.pay_tv)
    public void onClick(View v) {
        // The checkout screen receives the id, name, price and count of the option at
        // currentPosition, together with fromType 1.
        if (v.getId() == R.id.pay_tv && !aibiAdapter.getData().isEmpty()){
            Router.newIntent(this).to(HuiyuanCheckOutCounterActivity.class)
                    .putInt("fromType",1)//优爱币充值
                    .putInt("rechargeId",aibiAdapter.getData().get(currentPosition).getId())
                    .putString("rechargeName",aibiAdapter.getData().get(currentPosition).getName())
                    .putInt("rechargePrice",aibiAdapter.getData().get(currentPosition).getPrice())
                    .putInt("rechargeNum",aibiAdapter.getData().get(currentPosition).getNum())
                    .launch();
        }
    }

}
