/*
 * Shows the last profile step: a header over a list of monthly income options read from a string
 * array, where tapping a row records that option in the shared static ReigsterParam store. What
 * happens next depends on ReigsterParam's login value: a logged-in user has the presenter's
 * editInfo run, and anyone else is routed to the account creation screen. The screen reuses the
 * layout of the education and marital steps and gets no Intent extras, so earlier answers reach it
 * only through ReigsterParam.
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
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.Arrays;

public class HuiyuanCompleteMateriaEightctivity extends BaseAppActivity<CompleteMaterialView,CompleteMaterialPrsenter> implements CompleteMaterialView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts this step with a bare Intent that carries no answers; the marital status step calls
     * it with its activity as the Context.
     */
    public static void getInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext,HuiyuanCompleteMateriaEightctivity.class));
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_complete_material_sex_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_eight;
    }

    @Override
    public void initData() {
        initRecyclergview();

    }

    private void initRecyclergview() {
        // Rows come from R.array.month_income in resource order, and Arrays.asList keeps that
        // order with one row per array entry.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        String [] items = getResources().getStringArray(R.array.month_income);

        BaseQuickAdapter<String,BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_your_education_layout, Arrays.asList(items)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.textView80,item);
                // A new listener is attached each time a row is bound and captures that row's
                // item, so a recycled view reports the text it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stored before the branch so the chosen income is already in
                        // ReigsterParam whichever path runs.
                        ReigsterParam.setMonth_income_eight(item);


                        // Logged-in users save the edited info; others go on to create an account
                        if(EmptyUtils.isNotEmpty(ReigsterParam.getIs_login())){
                            getPresenter().editInfo();
                        }else{
                            Router.newIntent(getActivity()).to(HuiyuanCreateAccountActivity.class).launch();
                        }
                    }
                });
            }
        };

        // Added to the adapter as a header, so it takes the first position and the income rows
        // follow it.
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_your_monthly_income_layout, null);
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
