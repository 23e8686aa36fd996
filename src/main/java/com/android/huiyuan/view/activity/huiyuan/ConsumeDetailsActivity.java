/*
 * Shows the signed-in user's coin balance and a paged list of consumption records loaded through
 * ConsumePresenter. initData fills in the balance, sets up the list and requests page 1. Each
 * load-more callback from the adapter raises page and requests the next page. getSuccess handles
 * every response: it replaces the rows when page is 1, appends them otherwise, and ends paging
 * once a page comes back empty. The page counter is the state shared by the request side and the
 * result side.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.ConsumeAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.AibirecordResponse;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.ConsumeView;
import com.android.huiyuan.presenter.meigui.ConsumePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;

public class ConsumeDetailsActivity extends BaseAppActivity<ConsumeView, ConsumePresenter> implements ConsumeView {

    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.aibi_num_tv)
    TextView aibiNumTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Number of the most recently requested page, starting at 1; getSuccess reads it to choose
     * between replacing and appending rows.
     */
    private int page=1;
    private ConsumeAdapter consumeAdapter;

    @Override
    public void initBefore(Bundle filmModel) {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initCustomToolBar(View toolbar) {
        super.initCustomToolBar(toolbar);
        // Sizes the placeholder view to the status bar height and paints it white, so the toolbar
        // sits below the transparent status bar with a matching background.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("消费记录");
        toolbarTitle.setTextColor(getResources().getColor(R.color.text_color_33333));
        mtoolBar.setBackgroundColor(getResources().getColor(R.color.white));
        mtoolBar.setNavigationIcon(R.drawable.icon_back_blank);
    }

    @Override
    public void initData() {
        // The balance comes from the locally stored user info, not from this screen's request, so
        // it shows the value held when the screen opens; the counter word is appended to the
        // number.
        aibiNumTv.setText(UserInfoUtils.getUserInfo().getAibi_amount() + "个");
        initRecyclerView();
        // The first request goes out with page still 1, so its result replaces the adapter's data.
        getPresenter().aibirecord(page);
    }
    private void initRecyclerView() {
        consumeAdapter = new ConsumeAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(consumeAdapter);
        consumeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that getSuccess sees the page number of the
                // response it is handling.
                page++;
                getPresenter().aibirecord(page);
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
        return R.layout.activity_consume_details;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @NonNull
    @Override
    public ConsumePresenter createPresenter() {
        return new ConsumePresenter();
    }

    @Override
    public void getSuccess(AibirecordResponse result) {
        // A null response, null nested data and an empty list are all handled the same way, as a
        // page with no records.
        if (result!=null&&result.getData()!=null&&result.getData().getData()!=null&&result.getData().getData().size()>0){
            // Page 1 replaces any rows already shown, for example after the empty-view retry;
            // later pages are added below the existing rows.
            if (page==1){
                consumeAdapter.setNewData(result.getData().getData());
            }else {
                consumeAdapter.addData(result.getData().getData());
            }
            // Lets the adapter call the load-more listener again when the user reaches the end of
            // the list.
            consumeAdapter.loadMoreComplete();
        }else {
            // Only an empty first page shows the empty view; its click handler resets page to 1
            // and sends the request again.
            if (page==1){
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page=1;
                        getPresenter().aibirecord(page);
                    }
                });
            }
            // Stops further load-more calls; if page 3 comes back empty, for example, the rows
            // from pages 1 and 2 stay in place.
            consumeAdapter.loadMoreEnd();
        }

    }
}
