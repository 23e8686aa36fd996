/*
 * Shows a paged list of activity items, each with a date, a city and an image, and a tap opens a
 * detail screen. The toolbar's search icon becomes a scan button. initData builds the adapter and
 * asks the presenter for page 1. Each load-more request increments the shared page counter and
 * asks for that page. The presenter answers through getActivitySuccess, which reads the same
 * counter to decide whether to replace the list, append to it, show the empty page or end
 * load-more. Received events with code 28 pass their payload to the presenter's signs call.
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
import com.android.huiyuan.bean.huiyuan.ActivityBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanMyActivityView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanMyActivityPresenter;
import com.android.huiyuan.view.activity.rose.ActivityScanerCode;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class HuiyuanMyActivity extends BaseAppActivity<HuiyuanMyActivityView, HuiyuanMyActivityPresenter> implements HuiyuanMyActivityView {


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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The page number of the request in flight. It is set to 1 in initData and incremented before
     * each load-more request, so getActivitySuccess treats it as the page the response belongs to.
     */
    private int page;
    private BaseQuickAdapter<ActivityBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;


    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // The payload is cast to String, so a code-28 event carrying any other type throws
        // ClassCastException.
        if (eventCenter.getEventCode() == 28) {
            getPresenter().signs((String) eventCenter.getEventData());

        }
    }

    @Override
    protected void initCustomToolBar(View toolBarView) {
        super.initCustomToolBar(toolBarView);
        // Looks up the icon in the toolbar view passed in rather than using the bound field, and
        // reuses it as a button that opens ActivityScanerCode.
        ImageView searchIv = (ImageView) toolBarView.findViewById(R.id.toolbar_search);
        searchIv.setVisibility(View.VISIBLE);
        searchIv.setImageResource(R.drawable.richscan_icon);
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router
                        .newIntent(getActivity())
                        .to(ActivityScanerCode.class)
                        .launch();
            }
        });
    }


    @Override
    public void initListener() {


    }


    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<ActivityBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_offline_activity_layout) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final ActivityBean.DataBeanX.DataBean item) {
                // activity_time must be a numeric string, because Long.parseLong throws
                // NumberFormatException on null or non-numeric text; the parsed value is then
                // formatted by DateUtil.getDateTimeFromMMDD.
                baseViewHolder.setText(R.id.textView160, DateUtil.getDateTimeFromMMDD(Long.valueOf(Long.parseLong(item.getActivity_time()))))
                        .setText(R.id.textView161, mContext.getString(R.string.city) + "  " + item.getCity());
                RoundRectImageView roundRectImageView=baseViewHolder.getView(R.id.roundRectImageView13);
                GlideUtils.with().load(item.getImages()).into(roundRectImageView);
                // The listener is set again on every bind, so a recycled row opens the detail for
                // the item it currently shows, by that item's activity_id.
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfflineActivityDetailactivity.getInstance(getActivity(), String.valueOf(item.getActivity_id()));
                    }
                });
            }

        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the request so that the response handler sees
                // the page it asked for. For example, after page 2 it becomes 3 and page 3 is
                // requested.
                page++;
                getPresenter().myactivity(page);
            }
        });
        // The counter starts at 1 so the first response is handled as the initial load (replace
        // the list or show empty) and not as an append.
        page = 1;
        showPageLoading();
        getPresenter().myactivity(page);
    }

    public void getActivitySuccess(ActivityBean bean) {
        // When EmptyUtils reports the bean as empty, the method returns without changing the list
        // or the load-more state.
        if (EmptyUtils.isEmpty(bean)) return;
        // With no data on page 1 the empty page is shown. With no data on a later page, for
        // example page 3, loadMoreEnd stops further load-more requests.
        if (EmptyUtils.isEmpty(bean.getData())) {
            if (page == 1) {
                showPageEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        } else {
            // Page 1 replaces the list with setNewData. Later pages append with addData, and
            // loadMoreComplete lets the next load-more be triggered.
            if (page == 1) {
                if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                    mAdapter.setNewData(bean.getData().getData());
                } else {
                    showPageEmpty();
                }
            } else {
                if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                    mAdapter.addData(bean.getData().getData());
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @NonNull
    @Override
    public HuiyuanMyActivityPresenter createPresenter() {
        return new HuiyuanMyActivityPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_my_activity_activity;
    }

    @Override
    public int getTopTitle() {
        return R.string.wo_activity;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }


}
