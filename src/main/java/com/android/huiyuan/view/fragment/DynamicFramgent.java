/*
 * Shows a paged feed of posts with pull-to-refresh and load-more, and lets the user act on each
 * post. initData builds the adapter and asks for page 1. setData picks one of three presenter
 * queries by type. getDynamicMessage then replaces or extends the list, based on the page number
 * the response reports. OnItemClick stores the tapped row in mPosition before any action starts.
 * The ...Success methods, comment and deleteSuccess later read that same index to change or remove
 * the row, so they assume mPosition still points at the last tapped row. setType must be called
 * before initData for the first request to use it.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanDynamicAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanDynamicDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

public class DynamicFramgent extends MvpFragment<HomeView, HomePresenter> implements HomeView, MyOnItemClickListener {
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.relative_area)
    RelativeLayout mRelativeArea;
    private HuiyuanDynamicAdapter mHuiyuanDynamicAdapter;
    /**
     * Next page to request. It is set to 1 on first load, on swipe refresh and on event 22, and
     * raised by one on each load-more.
     */
    private int page;
    /**
     * Feed source read by setData: 0 calls citydynamic, 1 calls attentiondynamic, 2 calls nears.
     * It defaults to 0, and any other value makes setData send no request.
     */
    private int type;
    /**
     * Adapter index of the last tapped row, shared by the dialog callbacks and the result handlers
     * below.
     */
    private int mPosition;
    Unbinder unbinder;

    @Override
    public View getLoadingTargeView() {
        return mRelativeArea;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only event code 22 (a post sent or deleted) reloads, from page 1.
        if (eventCenter.getEventCode() == 22) {
            page = 1;
            setData();
        }
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Anchor view passed to the comment dialog in OnItemClick.
     */
    @BindView(R.id.constraintLayout)
    LinearLayout mConstraintLayout;

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Must run before initListener, because initListener registers the load-more listener on the
     * adapter created here. Once the list is wired up, it shows the page-loading state and
     * requests page 1 of the current type.
     */
    @Override
    protected void initData() {
        page = 1;
        mHuiyuanDynamicAdapter = new HuiyuanDynamicAdapter();
        mHuiyuanDynamicAdapter.setMyOnItemClickListener(this);
        mHuiyuanDynamicAdapter.setType(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mHuiyuanDynamicAdapter);
        showPageLoading();
        setData();


    }

    /**
     * Uses the current values of page and type, so callers set page before calling it.
     */
    private void setData() {
        if (type == 0) {
            getPresenter().citydynamic(page);
        } else if (type == 1) {
            getPresenter().attentiondynamic(page);
        } else if (type == 2) {
            getPresenter().nears(page);

        }
    }

    @Override
    protected void initListener() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and a response reporting current_page 1 then
                // replaces the whole list.
                page = 1;
                setData();
            }
        });
        mHuiyuanDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: once page 2 has loaded, reaching the end of the list requests page 3.
                page++;
                setData();
            }
        });

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_fragment_dynamic_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Handles one feed response. The refresh spinner is stopped first so that it also stops when
     * the response is empty.
     */
    public void getDynamicMessage(DynamicBean bean) {
        mRefreshView.setRefreshing(false);
        if (EmptyUtils.isEmpty(bean)) return;
        // With no data block, page 1 shows the empty state with a retry that calls setData again.
        // A later page instead tells the adapter there is nothing more to load.
        if (EmptyUtils.isEmpty(bean.getData())) {
            if (page == 1) {
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setData();
                    }
                });
            } else {
                mHuiyuanDynamicAdapter.loadMoreEnd();
            }
            return;
        }
        // Replace or append is decided by the page the response reports, not by the local counter.
        // Example: current_page 1 with items replaces the list, while current_page 3 with five
        // items appends them and ends the load-more spinner.
        if (bean.getData().getCurrent_page() == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mHuiyuanDynamicAdapter.setNewData(bean.getData().getData());
            } else {
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setData();
                    }
                });
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mHuiyuanDynamicAdapter.addData(bean.getData().getData());
                mHuiyuanDynamicAdapter.loadMoreComplete();
            } else {
                // An empty later page marks the end of the feed.
                mHuiyuanDynamicAdapter.loadMoreEnd();

            }
        }
    }

    /**
     * Only stores the value, which setData reads on its next call. Calling this after the first
     * load switches the source from the next refresh or load-more onward.
     */
    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void OnItemClick(View view, int position) {
        // Saved before the switch because the delete dialog reads mPosition when the user
        // confirms, and the result handlers read it later.
        mPosition = position;
        switch (view.getId()) {
            case R.id.textView135:
            case R.id.textView136:
            case R.id.imageView27:
                // Latitude and longitude are held on the post as strings and parsed here. A value
                // that is not a number makes parseDouble throw NumberFormatException.
                Router.newIntent(getActivity())
                        .to(EaseBaiduMapActivity.class)
                        .putDouble("latitude", Double.parseDouble(mHuiyuanDynamicAdapter.getData().get(mPosition).getLat()))
                        .putDouble("longitude", Double.parseDouble(mHuiyuanDynamicAdapter.getData().get(mPosition).getLng()))
                        .putString("address", mHuiyuanDynamicAdapter.getData().get(mPosition).getAddress())
                        .launch();
                break;
            case R.id.constraintLayout:
                Router.newIntent(getActivity())
                        .to(HuiyuanDynamicDetailActivity.class)
                        .putSerializable("info", mHuiyuanDynamicAdapter.getData().get(mPosition))
                        .launch();
                break;
            case R.id.imageView29:
                // Commenting requires both verification flags to equal 1. Otherwise a dialog is
                // shown whose right button opens HuiyuanVerifiedActivity and whose left button
                // does nothing.
                if (UserInfoUtils.getUserInfo().getVerification() == 1 && UserInfoUtils.getUserInfo().getVerifications() == 1) {
                    getPresenter().showCommentDialog(mConstraintLayout, false);
                } else {
                    DialogUtil.showmyDialog(((BaseAppActivity) getActivity()), "提示", "实名提升个人信誉\n送10个优爱币", "取消", "去认证", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onRight() {
                            Router.newIntent(getActivity())
                                    .to(HuiyuanVerifiedActivity.class)
                                    .launch();
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                }
                break;
            case R.id.imageView28:
                // Toggles on the row's current is_admire flag: 1 cancels, and any other value
                // adds. The row itself only changes when addmireSuccess or cancelmireSuccess runs.
                if (mHuiyuanDynamicAdapter.getData().get(position).getIs_admire() == 1) {
                    getPresenter().cancelmire(mHuiyuanDynamicAdapter.getData().get(position).getDynamic_id());
                } else {
                    getPresenter().addmire(mHuiyuanDynamicAdapter.getData().get(position).getDynamic_id(), mHuiyuanDynamicAdapter.getData().get(position).getUser_id());
                }
                break;
            case R.id.textView133:
                // Same toggle for following the post's author, keyed by user_id and the
                // is_attention flag.
                if (mHuiyuanDynamicAdapter.getData().get(position).getIs_attention() == 1) {
                    getPresenter().cancelattention(mHuiyuanDynamicAdapter.getData().get(position).getUser_id());
                } else {
                    getPresenter().addattention(mHuiyuanDynamicAdapter.getData().get(position).getUser_id());
                }
                break;
            case R.id.textView256:
                // Deleting needs confirmation. The row index is read from mPosition when the user
                // confirms, not when the dialog opens.
                DialogUtil.showBaseDialog(getActivity(), MyApplication.getContext().getString(R.string.tishi), MyApplication.getContext().getString(R.string.shifouquerenshangchu), MyApplication.getContext().getString(R.string.quxiao), MyApplication.getContext().getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onRight() {
                        getPresenter().deleteDynamic(mHuiyuanDynamicAdapter.getData().get(mPosition).getDynamic_id());
                    }

                    @Override
                    public void onLeft() {

                    }
                });
                break;
            case R.id.roundRectImageView12:
                Router.newIntent(getActivity()).to(HuiyuanFriendDetailActivity.class)
                        .putInt("id", mHuiyuanDynamicAdapter.getData().get(position).getUser_id())
                        .launch();


                break;
            // Both the play icon and the image open the player with the post's video URL.
            case R.id.paly_iv:
            case R.id.imageView:
                Router.newIntent(getActivity()).to(PlayVideoActivity.class)
                        .putString("url", mHuiyuanDynamicAdapter.getData().get(mPosition).getVedio())
                        .launch();


                break;
        }
    }

    /**
     * Example: an admire count of 5 becomes 6 and is_admire becomes 1. cancelmireSuccess reverses
     * both.
     */
    public void addmireSuccess() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_admire(1);
        mHuiyuanDynamicAdapter.getData().get(mPosition).setAdmire(mHuiyuanDynamicAdapter.getData().get(mPosition).getAdmire() + 1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    public void addattentionSuccess() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_attention(1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    public void cancelattention() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_attention(0);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    public void cancelmireSuccess() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_admire(0);
        mHuiyuanDynamicAdapter.getData().get(mPosition).setAdmire(mHuiyuanDynamicAdapter.getData().get(mPosition).getAdmire() - 1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the text together with the whole post object at mPosition.
     */
    public void comment(String s) {
        getPresenter().commentAdd(s,mHuiyuanDynamicAdapter.getData().get(mPosition));
    }

    /**
     * Marks the row as commented and raises its comment count by one, for example from 2 to 3.
     */
    public void pinlunSuccess() {
        mHuiyuanDynamicAdapter.getData().get(mPosition).setIs_comment(1);
        mHuiyuanDynamicAdapter.getData().get(mPosition).setComment(mHuiyuanDynamicAdapter.getData().get(mPosition).getComment()+1);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Removing a row shifts every later row down one index, so the whole list is redrawn.
     */
    public void deleteSuccess() {
        mHuiyuanDynamicAdapter.getData().remove(mPosition);
        mHuiyuanDynamicAdapter.notifyDataSetChanged();
    }
}
