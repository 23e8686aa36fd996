/*
 * Shows a paged list of applications that can be pulled to refresh, loaded further at the bottom,
 * and withdrawn row by row. The page field is shared by the refresh listener, the load-more
 * listener and getSuccess(). The listeners set it before asking MyShengqingPresenter for that
 * page, and getSuccess() reads it to decide whether the reply replaces or extends the list. A
 * withdraw tap records the row in mBackoutItem and calls the presenter, and backoutApply() then
 * marks that row as withdrawn.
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
import com.android.huiyuan.bean.homeBean.ApplyBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.MyShengqingView;
import com.android.huiyuan.presenter.meigui.MyShengqingPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

//申请页面
public class MyShengqingActivity extends BaseAppActivity<MyShengqingView, MyShengqingPresenter> implements MyShengqingView {
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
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
    private BaseQuickAdapter<ApplyBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Page number of the latest list request, starting at 1; it is changed only by initData() and
     * the two listeners, each time just before a request.
     */
    private int page;
    /**
     * Row whose withdraw button was tapped last. backoutApply() updates this row when the call
     * returns.
     */
    private ApplyBean.DataBean mBackoutItem;

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so that getSuccess() replaces the whole list rather
                // than appending to it.
                page = 1;
                getPresenter().myApplyList(page);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and is attached before the first request is sent, so
        // getSuccess() has an adapter to fill.
        mAdapter = new BaseQuickAdapter<ApplyBean.DataBean, BaseViewHolder>(R.layout.item_my_application_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ApplyBean.DataBean item) {
                ImageView imageView7 = helper.getView(R.id.imageView7);
                GlideUtils.with().load(item.getHeader_pic()).into(imageView7);
                ImageView imageView9 = helper.getView(R.id.imageView9);
                GlideUtils.with().load(item.getApply_image()).into(imageView9);
                helper.setText(R.id.textView57, item.getNick_name())
                        .setText(R.id.textView58, getString(R.string.nishengqingchakan))
                        .setText(R.id.textView59, item.getCreate_time());
                // Status 1, 2 and 3 show pending, agreed and rejected with the withdraw button
                // visible; any other value, such as the 4 set by backoutApply(), shows withdrawn
                // and hides that button.
                if (item.getStatus() == 1) {
                    helper.setText(R.id.textView63, getResources().getString(R.string.application_ing));
                    helper.setVisible(R.id.textView64, true);
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.textView63, getResources().getString(R.string.agreed));
                    helper.setVisible(R.id.textView64, true);
                } else if (item.getStatus() == 3) {
                    helper.setText(R.id.textView63, getResources().getString(R.string.rejected));
                    helper.setVisible(R.id.textView64, true);
                } else {
                    helper.setText(R.id.textView63, getResources().getString(R.string.yichexiao));
                    helper.setVisible(R.id.textView64, false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row opens FriendDetailActivity with the row's user_id under
                        // the key id.
                        Router.newIntent(getActivity()).to(FriendDetailActivity.class)
                                .putInt("id", item.getUser_id())//好友id
                                .launch();
                    }
                });
                helper.setOnClickListener(R.id.textView63, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                helper.setOnClickListener(R.id.textView64, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row itself is kept rather than its position, because rows can move
                        // before the call returns.
                        mBackoutItem = item;
                        getPresenter().backoutApply(item.getId());
                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances the page before the request, so with pages 1 and 2 shown, the
                // next scroll to the bottom asks for page 3.
                page++;
                getPresenter().myApplyList(page);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The first load uses page 1 as a refresh does, so its reply also goes through the replace
        // branch of getSuccess().
        showPageLoading();
        page = 1;
        getPresenter().myApplyList(page);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public MyShengqingPresenter createPresenter() {
        return new MyShengqingPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_dating_message_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // The swipe-refresh layout is given to the base class as the loading target view.
        return mRefreshView;
    }

    @Override
    public int getTopTitle() {
        return R.string.wodeshengqing;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void getSuccess(ApplyBean data) {
        // The spinner is stopped on every reply, whether it came from a refresh, the first load or
        // load-more.
        mRefreshView.setRefreshing(false);
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(data.getData())) {
                mAdapter.setNewData(data.getData());
            } else {
                // An empty first page shows the empty state and also clears the adapter, so rows
                // from before a refresh do not linger.
                showPageEmpty();
                mAdapter.setNewData(new ArrayList<ApplyBean.DataBean>());
            }
        } else {
            if (EmptyUtils.isNotEmpty(data.getData())) {
                mAdapter.addData(data.getData());
                mAdapter.loadMoreComplete();
            } else {
                // An empty later page ends load-more, so the adapter stops asking for pages; a
                // non-empty one is appended and load-more is armed again.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void backoutApply() {
        if (EmptyUtils.isNotEmpty(mAdapter)) {
            // Marks the row as status 4 locally, so convert() redraws it as withdrawn without
            // refetching the list. The tapped item itself is marked, so list changes do not matter.
            mBackoutItem.setStatus(4);
            mAdapter.notifyDataSetChanged();
        }
    }
}
