/*
 * Shows the height step of the profile flow: a header over rows of heights loaded by
 * AddressPickTask, each row with a title and ten tappable values. Tapping any value opens the
 * education step and stores that value's text in the shared static ReigsterParam store as the
 * height. The adapter is built with no data and filled only when the task's success callback
 * delivers the HeightBean list. The setup order is: create the adapter, start the task, then set
 * the layout manager, add the header and attach the adapter.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.HeightBean;
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.helper.parse.AddressPickTask;
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.presenter.meigui.CompleteMaterialPrsenter;
import com.base.library.Event.EventCenter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

public class HuiyuanCompleteMateriaFiveActivity extends BaseAppActivity<CompleteMaterialView,CompleteMaterialPrsenter> implements CompleteMaterialView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void getInstance(Context mContext){
        mContext.startActivity(new Intent(mContext,HuiyuanCompleteMateriaFiveActivity.class));
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_complete_material_five_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_fire;
    }

    @Override
    public void initData() {
        initRecyclergview();

    }

    private void initRecyclergview() {

        // Built with no data; rows arrive later through setNewData in the task callback.
        BaseQuickAdapter<HeightBean,BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<HeightBean, BaseViewHolder>(R.layout.item_your_height_layout, null) {

            @Override
            protected void convert(BaseViewHolder helper, HeightBean item) {

                // Each HeightBean must hold at least ten sub_height entries, since indices 0 to 9
                // are read unconditionally; ids are mapped in layout order, not numeric order, so
                // textView94 shows index 8.
                helper.setText(R.id.textView76,item.getTitle_height())//标题
                        .setText(R.id.textView86,item.getSub_height().get(0))
                        .setText(R.id.textView87,item.getSub_height().get(1))
                        .setText(R.id.textView89,item.getSub_height().get(2))
                        .setText(R.id.textView90,item.getSub_height().get(3))
                        .setText(R.id.textView93,item.getSub_height().get(4))
                        .setText(R.id.textView95,item.getSub_height().get(5))
                        .setText(R.id.textView96,item.getSub_height().get(6))
                        .setText(R.id.textView97,item.getSub_height().get(7))
                        .setText(R.id.textView94,item.getSub_height().get(8))
                        .setText(R.id.textView98,item.getSub_height().get(9));

                // The same listener field serves all ten value cells and reads the text of
                // whichever view was clicked, so these cells must stay TextViews.
                helper.setOnClickListener(R.id.textView86,listener)
                        .setOnClickListener(R.id.textView87,listener)
                        .setOnClickListener(R.id.textView89,listener)
                        .setOnClickListener(R.id.textView90,listener)
                        .setOnClickListener(R.id.textView93,listener)
                        .setOnClickListener(R.id.textView95,listener)
                        .setOnClickListener(R.id.textView96,listener)
                        .setOnClickListener(R.id.textView97,listener)
                        .setOnClickListener(R.id.textView94,listener)
                        .setOnClickListener(R.id.textView98,listener);
            }
        };

        AddressPickTask task = new AddressPickTask(getActivity());
        // A final reference for the anonymous callback to capture.
        final BaseQuickAdapter<HeightBean,BaseViewHolder> finalBaseQuickAdapter = baseQuickAdapter;
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onHeightInitSuccess(ArrayList<HeightBean> data) {
                // Replaces the adapter's data with the loaded list and refreshes the rows below
                // the header.
                finalBaseQuickAdapter.setNewData(data);
            }

            @Override
            public void onHeightInitFailed() {

            }
        });
        // The task reports through the callback set above, so that callback has to be in place
        // before this call.
        task.execute();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_your_height_layout, null);
        baseQuickAdapter.addHeaderView(mHeaderView);

        mRecyclerView.setAdapter(baseQuickAdapter);

    }

    @Override
    public void initBefore(Bundle bundle) {

    }

    @Override
    public void initListener() {


    }

    /**
     * Initialised as a field with the activity, so it already exists when initData builds the rows
     * that refer to it.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // startActivity only asks the system to launch the next step, so the height below is
            // still stored before that step is created.
            HuiyuanCompleteMateriaSixctivity.getInstance(getActivity());

            ReigsterParam.setHeight_five(((TextView) view).getText().toString());
        }
    };

    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
}
