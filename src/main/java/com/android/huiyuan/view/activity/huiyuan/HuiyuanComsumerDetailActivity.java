/*
 * Shows a list of consumption records. initData sends a load request through the presenter and
 * attaches an adapter to the RecyclerView. When the presenter hands a Consumptionbean to success,
 * its data list replaces the adapter's rows. Each row shows the item's name, its createtime as a
 * formatted date, and an amount whose sign and colour depend on the pay flag.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.Consumptionbean;
import com.android.huiyuan.port.huiyuan.HuiyuanComsumerDetailView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanComsumerDetailPrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

/**
 * 消费明细
 */
public class HuiyuanComsumerDetailActivity extends BaseAppActivity<HuiyuanComsumerDetailView, HuiyuanComsumerDetailPrsenter> implements HuiyuanComsumerDetailView {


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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    /**
     * Built in initData and refilled by success, so success depends on initData having run first.
     */
    private BaseQuickAdapter<Consumptionbean.DataBean, BaseViewHolder> mAdapter;

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The request goes out before the adapter below exists. Its results arrive through
        // success.
        getPresenter().consumption();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with null data so the list is empty until success supplies rows through
        // setNewData.
        mAdapter = new BaseQuickAdapter<Consumptionbean.DataBean, BaseViewHolder>(R.layout.item_consumer_detail_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, Consumptionbean.DataBean item) {
                helper.setText(R.id.textView218, item.getName())
                        .setText(R.id.textView219, DateUtil.getStandardTime(Long.parseLong(item.getCreatetime())));
                // When pay is 0, the row shows price with a minus sign in the normal text colour,
                // so a price of "12" reads "-12". Any other pay value shows money with a plus sign
                // in red, so money "30" reads "+30".
                if (item.getPay() == 0) {
                    helper.setText(R.id.textView220, "-" + item.getPrice());
                    helper.setTextColor(R.id.textView220, getResources().getColor(R.color.text_color));
                } else {
                    helper.setText(R.id.textView220, "+" + item.getMoney());
                    helper.setTextColor(R.id.textView220, getResources().getColor(R.color.red));
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public HuiyuanComsumerDetailPrsenter createPresenter() {
        return new HuiyuanComsumerDetailPrsenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_comsumer_detail_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.consumer_details;
    }

    @Override
    public View getLoadingTargeView() {
        // The list itself is the view the base class uses as its loading target.
        return mRecyclerView;
    }


    public void success(Consumptionbean consumptionbean) {
        // Replaces the adapter's whole list rather than appending, so each response fully defines
        // what is shown.
        mAdapter.setNewData(consumptionbean.getData());
    }
}
