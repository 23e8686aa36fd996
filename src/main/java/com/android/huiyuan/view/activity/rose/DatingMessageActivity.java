/*
 * Shows a paged list of dating messages. Page 1 is requested at start and on pull-to-refresh, and
 * later pages when the adapter asks for more. The presenter answers through getSuccess, which
 * replaces or appends rows according to the page field. Tapping a row opens DatingDetailActivity
 * with that item's id.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.DatingMessageBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.DatingMessageView;
import com.android.huiyuan.presenter.meigui.DatingMessagePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

/**
 * 约会里面的消息列表
 */
public class DatingMessageActivity extends BaseAppActivity<DatingMessageView, DatingMessagePresenter> implements DatingMessageView {
    @BindView(R.id.status)
    View mStatus;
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
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    /**
     * 1-based page of the last request; getSuccess reads it to choose between replacing and
     * appending, so it must be set before each request.
     */
    private int page;
    private BaseQuickAdapter<DatingMessageBean.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dating_message_layout;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public int getTopTitle() {
        return R.string.diantaixiaoxi;
    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getSuccess replace the rows instead of appending.
                page = 1;
                getPresenter().DatingMessage(page);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<DatingMessageBean.DataBean, BaseViewHolder>(R.layout.item_datint_message_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, DatingMessageBean.DataBean item) {
                ImageView imageView7 = helper.getView(R.id.imageView7);
                GlideUtils.with().load(item.getHeader_pic()).into(imageView7);
                // The content text has the click_look string appended; name, content and time fill
                // three text views.
                helper.setText(R.id.textView57, item.getNick_name()).setText(R.id.textView58, item.getContent() + getResources().getString(R.string.click_look)).setText(R.id.textView59, item.getCreate_time());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开约会详情
                        Router.newIntent(getActivity()).to(DatingDetailActivity.class).putInt("id", item.getId()).launch();

                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, e.g. after the first page loads, the first
                // load-more asks for page 2.
                page++;
                getPresenter().DatingMessage(page);

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        showPageLoading();
        page = 1;
        getPresenter().DatingMessage(page);
    }

    @NonNull
    @Override
    public DatingMessagePresenter createPresenter() {
        return new DatingMessagePresenter();
    }

    @Override
    public void getSuccess(DatingMessageBean data) {
        mRefreshView.setRefreshing(false);
        // An empty first page shows the empty view and sets an empty list so earlier rows vanish;
        // on later pages an empty result calls loadMoreEnd, which stops further load-more
        // requests.
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(data.getData())) {
                mAdapter.setNewData(data.getData());
            } else {
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<DatingMessageBean.DataBean>());
            }
        } else {
            if (EmptyUtils.isNotEmpty(data.getData())) {
                mAdapter.addData(data.getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
