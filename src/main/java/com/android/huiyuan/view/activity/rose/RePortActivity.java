/*
 * Shows a list of report categories in which one can be chosen, and submits the chosen one
 * together with the text from mShuominTv through RePortPresenter.tipoff. initData sizes the status
 * strip, builds an empty adapter and then asks the presenter for categories with tipofftype.
 * getReportDataSuccess replaces the adapter's list with whatever data it is given. Selection lives
 * in each item's select flag: the row click handler rewrites it and the toolbar submit handler
 * reads it.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.ReprotBean;
import com.android.huiyuan.port.meigui.RePortView;
import com.android.huiyuan.presenter.meigui.RePortPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;
import com.base.library.weight.ClearEditText;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class RePortActivity extends BaseAppActivity<RePortView, RePortPresenter> implements RePortView {


    @BindView(R.id.status)
    View             mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView         mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView        mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView         mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView         mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView        mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.shuomin_tv)
    ClearEditText    mShuominTv;

    /**
     * Holds the category items; the row click handler and the submit handler both read its live
     * list through getData.
     */
    private BaseQuickAdapter<ReprotBean.DataBean, BaseViewHolder> mAdapter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_report_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.nimingjubao;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter is created before the request, so getReportDataSuccess, which dereferences
        // mAdapter, does not meet a null adapter.
        initRecyclerview();
        getPresenter().tipofftype();
    }

    private void initRecyclerview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data, so the list stays empty until getReportDataSuccess supplies
        // items.
        mAdapter = new BaseQuickAdapter<ReprotBean.DataBean, BaseViewHolder>(R.layout.item_report_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ReprotBean.DataBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Rows are recycled, so both branches set the icon state from the item's flag and
                // none is left over from a previous item.
                if (item.isSelect()) {
                    helper.getView(R.id.iv_icon).setSelected(true);
                } else {
                    helper.getView(R.id.iv_icon).setSelected(false);
                }
                // single choice: clear the others, toggle this one
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an unselected item makes it the only selection, while tapping
                        // the selected one leaves none; e.g. with A, B, C listed and B selected,
                        // tapping C clears B and selects C.
                        for (ReprotBean.DataBean dataBean : getData()) {
                            if (dataBean.getId() != item.getId()) {
                                dataBean.setSelect(false);
                            }
                        }
                        boolean select = item.isSelect();
                        item.setSelect(!select);
                        // Rebinds every row, because the click may have changed flags on rows
                        // other than this one.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Reuses the toolbar_comp text view as a visible submit button.
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText(R.string.submit);
        mToolbarComp.setTextColor(getResources().getColor(R.color.blue));
        mToolbarComp.setOnClickListener(new View.OnClickListener() {
            // Kept across clicks but overwritten on every pass that finds a selected item, and
            // only read when count is above zero.
            private ReprotBean.DataBean mDataBean;

            @Override
            public void onClick(View v) {

                // Counts the selected items and keeps the last one seen; with the row handler
                // keeping a single choice, mDataBean is that item, e.g. with only the second of
                // three selected, count is 1 and mDataBean is the second.
                int count = 0;
                for (ReprotBean.DataBean dataBean : mAdapter.getData()) {
                    if (dataBean.isSelect()) {
                        count++;
                        mDataBean = dataBean;
                    }
                }
                if (count == 0) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.zhishaoxuanzeyige));
                } else {
                    // The description text is sent as typed, even when it is empty.
                    getPresenter().tipoff(mDataBean, mShuominTv.getText().toString());
                }
            }
        });
    }

    @NonNull
    @Override
    public RePortPresenter createPresenter() {
        return new RePortPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through the generated RePortActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    public void getReportDataSuccess(ReprotBean bean) {
        // Replaces the whole list, dropping any earlier items along with their selection.
        mAdapter.setNewData(bean.getData());
    }
}
