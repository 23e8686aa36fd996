/*
 * Shows the education step: a header over one row per entry of the education_list string array.
 * Tapping a row opens the marital status step and stores the row's text in the shared static
 * ReigsterParam store. It is reached from the height step's value cells and passes nothing on
 * through its Intent.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.presenter.meigui.CompleteMaterialPrsenter;
import com.base.library.Event.EventCenter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.Arrays;

public class HuiyuanCompleteMateriaSixctivity extends BaseAppActivity<CompleteMaterialView,CompleteMaterialPrsenter> implements CompleteMaterialView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts this step with a bare Intent; the height step calls it with its activity as the
     * Context.
     */
    public static void getInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext,HuiyuanCompleteMateriaSixctivity.class));
    }

    @Override
    public int getContentViewLayoutId() {
        // Same layout as the marital and income steps; these screens differ only in title, array
        // and header.
        return R.layout.huiyuan_activity_complete_material_sex_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_six;
    }

    @Override
    public void initData() {
        initRecyclergview();
    }

    private void initRecyclergview() {


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each array entry becomes one row, in resource order.
        String [] items = getResources().getStringArray(R.array.education_list);

        BaseQuickAdapter<String,BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_your_education_layout, Arrays.asList(items)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.textView80,item);
                // Attached on every bind so the listener always holds the item of the row it is
                // on.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The launch is only queued, so the education value below is set before
                        // the next step is created.
                        HuiyuanCompleteMateriaSevenctivity.getInstance(getActivity());

                        ReigsterParam.setEducation_six(item);
                    }
                });
            }
        };

        // Inflated without a parent and handed to the adapter as a header above the education
        // rows.
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_your_education_layout, null);
        adapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initBefore(Bundle bundle) {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


}
