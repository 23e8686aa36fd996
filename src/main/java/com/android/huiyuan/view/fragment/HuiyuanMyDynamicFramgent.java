/*
 * Shows a paged, pull-to-refresh list of posts: those of the user whose id the hosting
 * HuihuanMyDynamicActivity supplies, or the current user's own posts when that id is empty.
 * initData builds the adapter and asks for page 1. Pull-to-refresh, load-more and event code 22
 * all go through setData, which picks the presenter call from mId and the page counter.
 * getDynamicMessage then replaces or appends rows according to the page number the response
 * reports. Item clicks store the row index in mPosition, and the result methods at the bottom
 * update that same row, so they assume mPosition still indexes the row last clicked.
 */
package com.android.huiyuan.view.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanDynamicAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuihuanMyDynamicActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanDynamicDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

public class HuiyuanMyDynamicFramgent extends MvpFragment<HomeView, HomePresenter> implements HomeView, MyOnItemClickListener {
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh and on event 22,
     * and incremented by one for each load-more.
     */
    private int page;
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView;
    private HuiyuanDynamicAdapter mHuiyuanDynamicAdapter;
    /**
     * Set only when the host is a HuihuanMyDynamicActivity; with any other host it stays null and
     * setData never reads it.
     */
    private HuihuanMyDynamicActivity mActivity;
    /**
     * Re-read from the host on every setData call; an empty value selects the current user's own
     * posts.
     */
    private String mId;
    /**
     * Index into the adapter's data list of the last clicked row; every result method below reads
     * and writes the row at this index.
     */
    private int mPosition;
    @BindView(R.id.constraintLayout)
    LinearLayout mConstraintLayout;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event code 22 (a post sent or deleted) reloads from page 1.
        if (eventCenter.getEventCode() == 22) {
            page = 1;
            setData();
        }
    }

    @Override
    protected void initData() {
        page = 1;
        mHuiyuanDynamicAdapter = new HuiyuanDynamicAdapter();
        mHuiyuanDynamicAdapter.setMyOnItemClickListener(this);
        mHuiyuanDynamicAdapter.setType(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mHuiyuanDynamicAdapter);
        // The loading overlay covers mRefreshView, as returned by getLoadingTargeView.
        showPageLoading();
        setData();
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof HuihuanMyDynamicActivity) {
            mActivity = (HuihuanMyDynamicActivity) context;
        }
    }

    private void setData() {
        // Makes exactly one presenter call per invocation. With a host id of "42" it calls
        // alldynamic(page, "42"). With a host that is not HuihuanMyDynamicActivity, mId is never
        // assigned and stays null, so it calls mydynamic(page). With an empty host id it also
        // calls mydynamic(page).
        if (getActivity() instanceof HuihuanMyDynamicActivity) {
            mId = mActivity.getId();
            if (EmptyUtils.isNotEmpty(mId)) {   //查看指定用户的所有动态
                getPresenter().alldynamic(page, mId);
            }
        }
        if (EmptyUtils.isEmpty(mId)) {
            getPresenter().mydynamic(page);
        }
    }

    @Override
    protected void initListener() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pulling down reloads from the first page, and getDynamicMessage then replaces the
            // list instead of appending to it.
            @Override
            public void onRefresh() {
                page = 1;
                setData();
            }
        });
        mHuiyuanDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the request, so the next page is fetched. If
                // the request fails, the counter is not rolled back here.
                page++;
                setData();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_fragment_dynamic_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public void getDynamicMessage(DynamicBean bean) {
        // Stops the refresh spinner for every response, including load-more responses.
        mRefreshView.setRefreshing(false);
        // The choice is based on the page number the server reports, not on the local counter. If
        // page 1 comes back empty, the empty state is shown. If a later page comes back empty,
        // loadMoreEnd stops further load-more requests. A non-empty later page is appended, and
        // loadMoreComplete re-enables load-more.
        if (bean.getData().getCurrent_page() == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mHuiyuanDynamicAdapter.setNewData(bean.getData().getData());
            } else {
                showPageEmpty();
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mHuiyuanDynamicAdapter.addData(bean.getData().getData());
                mHuiyuanDynamicAdapter.loadMoreComplete();
            } else {
                mHuiyuanDynamicAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        mPosition = position;
        switch (view.getId()) {
            case R.id.constraintLayout:  //详情
                Router.newIntent(getActivity())
                        .to(HuiyuanDynamicDetailActivity.class)
                        .putSerializable("info", mHuiyuanDynamicAdapter.getData().get(mPosition))
                        .launch();
                break;
            case R.id.paly_iv:  //播放
            case R.id.imageView:
                Router.newIntent(getActivity())
                        .to(PlayVideoActivity.class)
                        .putString("url", mHuiyuanDynamicAdapter.getData().get(mPosition).getVedio())
                        .launch();
                break;
            case R.id.textView135:  //地址
            case R.id.textView136:
            case R.id.imageView27:
                Router.newIntent(getActivity())
                        .to(EaseBaiduMapActivity.class)
                        .putDouble("latitude", Double.parseDouble(mHuiyuanDynamicAdapter.getData().get(mPosition).getLat()))
                        .putDouble("longitude", Double.parseDouble(mHuiyuanDynamicAdapter.getData().get(mPosition).getLng()))
                        .putString("address", mHuiyuanDynamicAdapter.getData().get(mPosition).getAddress())
                        .launch();
                break;
            case R.id.imageView28:   //赞 取消赞
                // A value of 1 means the post is already liked, so the click withdraws the like;
                // any other value adds one.
                if (mHuiyuanDynamicAdapter.getData().get(mPosition).getIs_admire() == 1) {
                    getPresenter().cancelmire(mHuiyuanDynamicAdapter.getData().get(mPosition).getDynamic_id());
                } else {
                    getPresenter().addmire(mHuiyuanDynamicAdapter.getData().get(mPosition).getDynamic_id(), mHuiyuanDynamicAdapter.getData().get(mPosition).getUser_id());
                }
                break;
            case R.id.imageView29:   //评论
                // Only opens the input dialog. The typed text comes back through comment(value),
                // which posts it against the row at mPosition.
                getPresenter().showCommentDialog(mConstraintLayout, false);
                break;
            case R.id.roundRectImageView12:   //头像
                Router.newIntent(getActivity())
                        .to(HuiyuanFriendDetailActivity.class)
                        .putInt("id", mHuiyuanDynamicAdapter.getData().get(mPosition).getUser_id())
                        .launch();
                break;
            case R.id.textView133:    //关注，取消关注
                // A value of 1 means the author is already followed, so the click unfollows; any
                // other value follows.
                if (mHuiyuanDynamicAdapter.getData().get(mPosition).getIs_attention() == 1) {
                    getPresenter().cancelattention(mHuiyuanDynamicAdapter.getData().get(mPosition).getUser_id());
                } else {
                    getPresenter().addattention(mHuiyuanDynamicAdapter.getData().get(mPosition).getUser_id());
                }
                break;
            case R.id.textView256:  //删除动态
                DialogUtil.showBaseDialog(getActivity(), MyApplication.getContext().getString(R.string.tishi),
                        MyApplication.getContext().getString(R.string.shifouquerenshangchu),
                        MyApplication.getContext().getString(R.string.quxiao),
                        MyApplication.getContext().getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                // The row is read when the user confirms, not when the dialog
                                // opens, so it uses whatever mPosition holds at that moment.
                                getPresenter().deleteDynamic(mHuiyuanDynamicAdapter.getData().get(mPosition).getDynamic_id());
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                break;
        }
    }

    //增加点赞成功
    public void addmireSuccess() {
        // Updates the row locally instead of reloading. For example, a like count of 5 becomes 6
        // and the flag becomes 1.
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_admire(1);
        mHuiyuanDynamicAdapter.getData().get(mPosition).setAdmire(mHuiyuanDynamicAdapter.getData().get(mPosition).getAdmire() + 1);
        // Redraws the whole list rather than only the changed row.
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    //增加关注成功
    public void addattentionSuccess() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_attention(1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    //取消关注成功
    public void cancelattention() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_attention(0);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    //取消点赞成功
    public void cancelmireSuccess() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_admire(0);
        // Reverses addmireSuccess: a count of 6 becomes 5 and the flag becomes 0.
        mHuiyuanDynamicAdapter.getData().get(mPosition).setAdmire(mHuiyuanDynamicAdapter.getData().get(mPosition).getAdmire() - 1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    //评论
    public void comment(String value) {
        getPresenter().commentAdd(value, mHuiyuanDynamicAdapter.getData().get(mPosition));
    }

    //评论成功
    public void pinlunSuccess() {
        // Marks the row as commented and raises its comment count by one.
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_comment(1);
        mHuiyuanDynamicAdapter.getData().get(mPosition).setComment(mHuiyuanDynamicAdapter.getData().get(mPosition).getComment() + 1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    //删除动态成功
    public void deleteSuccess() {
        // Removes the row at mPosition. Later rows shift down by one, so mPosition now indexes the
        // row that followed the deleted one.
        mHuiyuanDynamicAdapter.getData().remove(mPosition);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }
}
