/*
 * Shows a paged list of stores. initData sets up a RecyclerView with an adapter that renders each
 * store's image, name and address, then asks the presenter for page 1. When the user scrolls to
 * the end, the adapter's load-more callback increases the shared page counter and requests the
 * next page. Results are handled in getActivitySuccess, which replaces the list, appends to it, or
 * tells the adapter that no more data exists. The page field is the only state that both the
 * request side and the result side use.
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
import com.android.huiyuan.bean.huiyuan.StoreListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.huiyuan.OfflineShopView;
import com.android.huiyuan.presenter.huiyuan.OfflineShopPresenter;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class HuiyuanOfflineShopActivity extends BaseAppActivity<OfflineShopView, OfflineShopPresenter>
        implements OfflineShopView {

    private BaseQuickAdapter<StoreListBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * Number of the last page requested. It starts at 1 and is reset to 1 in initData before the
     * first request. getActivitySuccess reads it to tell an empty first page apart from an
     * exhausted list.
     */
    private int page = 1;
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

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_offline_shop_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.offline_shop;
    }

    @Override
    public View getLoadingTargeView() {
        // No specific view is supplied for the loading state.
        return null;
    }

    @NonNull
    @Override
    public OfflineShopPresenter createPresenter() {
        return new OfflineShopPresenter();
    }

    @Override
    public void initData() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row binds one store entry from the item layout. The picture is loaded through
        // GlideUtils, so it can arrive after the text has been set.
        mAdapter = new BaseQuickAdapter<StoreListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_offline_shop_activity_layout) {
            @Override
            protected void convert(BaseViewHolder helper, StoreListBean.DataBeanX.DataBean item) {

                RoundRectImageView viewById = (RoundRectImageView) helper.getView(R.id.roundRectImageView18);

                GlideUtils.with().
                        load(item.getImage())
                        .into(viewById);
                helper.setText(R.id.textView221, item.getStore_name())
                        .setText(R.id.textView222, item.getStore_address());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is increased before the request, so the result handler sees the page
                // just asked for. For example, after page 1 the first load-more requests page 2.
                page += 1;
                getPresenter().store(page);
            }
        });
        // Reset so that a fresh start always begins at the first page and shows the full-page
        // loading state rather than the load-more footer.
        page = 1;
        showPageLoading();
        getPresenter().store(page);
    }

    @Override
    public void initListener() {

    }

    public void getActivitySuccess(StoreListBean bean) {
        // An empty response is ignored, leaving the current list and any load-more footer as they
        // are.
        if (EmptyUtils.isEmpty(bean)) return;
        // When there is no data wrapper, page 1 shows the empty-page state; on any later page it
        // ends paging instead.
        if (EmptyUtils.isEmpty(bean.getData())) {
            if (page == 1) {
                showPageEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // The server's current_page, not the local counter, decides between replacing and
            // appending. Page 1 replaces the adapter data, or shows the empty state if its list is
            // empty. Later pages append and mark load-more complete, and an empty later page ends
            // paging.
            if (bean.getData().getCurrent_page() == 1) {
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

}
