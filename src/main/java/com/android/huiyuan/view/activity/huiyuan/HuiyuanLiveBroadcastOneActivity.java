/*
 * Shows a paged list of live rooms for one of three modes read from the launching intent: 0, 1 or
 * 2, with any other value handled like 0. The adapter list always starts with one header item
 * (item type 0) carrying the mode's title, and fetched rooms are marked item type 1 and placed
 * after it. getData asks the presenter for a page: page 1 on start and on pull-to-refresh, the
 * next page on load-more; the presenter answers through indexSuccess. Tapping a row saves it in
 * mDataBean and calls addwatch; entenSuccess later builds a RoomInfo from that saved row and opens
 * the player.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanLiveBroadcastOneAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.port.huiyuan.HuiyuanLiveBroadcastOneView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.huiyuan.HuiyuanLiveBroadcastOnePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;
import com.zego.support.RoomInfo;
import com.zego.support.StreamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Class Information:
 * @Description: 会员---直播列表
 *               0 在线 1 家乡 2 城市
 * </pre>
 */
public class HuiyuanLiveBroadcastOneActivity extends BaseAppActivity<HuiyuanLiveBroadcastOneView, HuiyuanLiveBroadcastOnePresenter> implements HuiyuanLiveBroadcastOneView, MyOnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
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
    private HuiyuanLiveBroadcastOneAdapter mHuiyuanLiveBroadcastOneAdapter;
    /**
     * Page last requested; load-more increments it before fetching and refresh resets it to 1, so
     * indexSuccess can tell a first page from an appended one.
     */
    private int page;
    private int mType;
    /**
     * Running total of vertical scroll in pixels, summed from every onScrolled dy; it drives the
     * toolbar fade.
     */
    private double mSum;
    /**
     * Title for the current mode, shown in the header item and in the toolbar once the list has
     * scrolled.
     */
    private String mName;
    /**
     * Row tapped most recently, kept until entenSuccess opens its room.
     */
    private RoomListBean.DataBeanX.DataBean mDataBean;

    public static void getInstance(Context context, int type) {
        Intent intent = new Intent(context, HuiyuanLiveBroadcastOneActivity.class);
        // NEW_TASK lets a Context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);//0在线 1 家乡 2城市
        context.startActivity(intent);
    }


    @Override
    protected void onReceiverEvent(EventCenter baseEvent) {

    }

    @Override
    public View getLoadingTargeView() {
        return mRefreshView;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_live_broadcast_one_layout;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // A missing extra gives 0, the same mode as the default branches below.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        // The window is made transparent so content draws under the status bar; the top padding
        // keeps the toolbar's own content below it.
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        mToolbarTitle.setText("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        // The header item is the only initial entry and stays at index 0 through every reload in
        // indexSuccess.
        List<RoomListBean.DataBeanX.DataBean> tList = new ArrayList<>();
        RoomListBean.DataBeanX.DataBean tDataBean = new RoomListBean.DataBeanX.DataBean();

        mName = "";
        switch (mType) {
            case 0://在线
                mName = getResources().getString(R.string.online);

                break;
            case 1://家乡
                mName = getResources().getString(R.string.hometown_area);

                break;
            case 2://城市
                mName = getResources().getString(R.string.city_area);

                break;
            default:
                mName = getResources().getString(R.string.online);

                break;
        }
        tDataBean.setItemType(0);
        tDataBean.setName(mName);

        tList.add(tDataBean);
        mHuiyuanLiveBroadcastOneAdapter = new HuiyuanLiveBroadcastOneAdapter(tList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHuiyuanLiveBroadcastOneAdapter.setMyOnItemClickListener(this);
        mRecyclerView.setAdapter(mHuiyuanLiveBroadcastOneAdapter);


        page = 1;
        getData(page);
    }

    private void getData(int page) {
        // Modes 1 and 2 share one request and pass mType so the two are told apart there; 0 and
        // any unknown value load the general room list.
        switch (mType) {
            case 0:
                getPresenter().roomlist(page);

                break;
            case 1:
                getPresenter().citywatch(page, mType);
                break;
            case 2:
                getPresenter().citywatch(page, mType);
                break;
            default:
                getPresenter().roomlist(page);
                break;
        }
    }

    @Override
    public void initListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mSum = mSum + dy;

                // Ratio of scroll distance to the header view's height, e.g. height 600 and mSum
                // 300 gives 0.5, so alpha 127 below. With a height of 0 the ratio is infinite or
                // NaN and neither branch below matches.
                double bili = mSum / mHuiyuanLiveBroadcastOneAdapter.getView().getMeasuredHeight();
                // Past a ratio of 1 the colour is left as last set, so the toolbar stays near
                // fully tinted.
                if (bili <= 1) {
                    mToolbar.setBackgroundColor(Color.argb(((int) (bili * 255)), 223, 80, 123));
                }
                // The title appears after scrolling a tenth of the header height, 60 px for a 600
                // px header.
                if (bili > 0.1) {
                    mToolbarTitle.setText(mName);
                } else {
                    mToolbarTitle.setText("");
                }
            }
        });
        mHuiyuanLiveBroadcastOneAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so indexSuccess sees page > 1 and appends.
                page++;
                getData(page);
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to 1 so the response replaces the list instead of appending to it.
                page = 1;
                getData(page);
            }
        });
    }

    /**
     * Applies one page of rooms: page 1 rebuilds the list behind the header, later pages append.
     * Load-more is marked complete when rooms arrived and ended when none did.
     */
    public void indexSuccess(RoomListBean pRoomListBean) {
        // Stopped first so the spinner ends whatever the response holds.
        mRefreshView.setRefreshing(false);
        // A null response returns without changing the load-more state.
        if (EmptyUtils.isEmpty(pRoomListBean)) return;
        if (EmptyUtils.isEmpty(pRoomListBean.getData())) {
            mHuiyuanLiveBroadcastOneAdapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            List<RoomListBean.DataBeanX.DataBean> tDataBeanXList = new ArrayList<>();
            // Reuses the current header item so the title row survives a refresh.
            tDataBeanXList.add(mHuiyuanLiveBroadcastOneAdapter.getData().get(0));
            if (EmptyUtils.isNotEmpty(pRoomListBean.getData().getData())) {

                for (RoomListBean.DataBeanX.DataBean pProduct : pRoomListBean.getData().getData()) {
                    // Type 1 makes the adapter render these as room rows rather than as the
                    // header.
                    pProduct.setItemType(1);
                }
                tDataBeanXList.addAll(pRoomListBean.getData().getData());
                mHuiyuanLiveBroadcastOneAdapter.setNewData(tDataBeanXList);
                mHuiyuanLiveBroadcastOneAdapter.loadMoreComplete();
            } else {
                // An empty first page leaves only the header and stops further load-more calls.
                mHuiyuanLiveBroadcastOneAdapter.setNewData(tDataBeanXList);
                mHuiyuanLiveBroadcastOneAdapter.loadMoreEnd();
            }
        } else {
            if (EmptyUtils.isNotEmpty(pRoomListBean.getData().getData())) {

                for (RoomListBean.DataBeanX.DataBean pProduct : pRoomListBean.getData().getData()) {
                    pProduct.setItemType(1);
                }
                mHuiyuanLiveBroadcastOneAdapter.addData(pRoomListBean.getData().getData());
                mHuiyuanLiveBroadcastOneAdapter.loadMoreComplete();
            } else {
                mHuiyuanLiveBroadcastOneAdapter.loadMoreEnd();

            }
        }
    }

    @NonNull
    @Override
    public HuiyuanLiveBroadcastOnePresenter createPresenter() {
        return new HuiyuanLiveBroadcastOnePresenter();
    }

    @Override
    public void OnItemClick(View pView, int pPosition) {
        // Positions index the adapter data, which includes the header at 0.
        mDataBean = mHuiyuanLiveBroadcastOneAdapter.getData().get(pPosition);
        // The room is opened only after the presenter reports back through entenSuccess, which
        // reads mDataBean.
        getPresenter().addwatch(mDataBean);

    }

    private void enterRoom(RoomListBean.DataBeanX.DataBean pData) {
        // These locals shadow the fields of the same names; only the tapped row's values are used
        // here.
        int mId = pData.getId();
        String mName = pData.getName();
        String mUsername = pData.getUsername();
        int anchors_uid = pData.getUser_id();
        ArrayList<StreamInfo> mStreamInfos = new ArrayList<>();
        // The anchor's stream comes first and is keyed by the anchor's user id; e.g. user id 42
        // with extra entries 7 and 9 gives streams "42", "7", "9".
        StreamInfo tStreamInfo = new StreamInfo(String.valueOf(anchors_uid));
        mStreamInfos.add(tStreamInfo);
        if (EmptyUtils.isNotEmpty(pData.getOther())) {
            for (int i = 0; i < pData.getOther().size(); i++) {
                StreamInfo tOtherStreamInfo = new StreamInfo(String.valueOf(pData.getOther().get(i).getId()));
                mStreamInfos.add(tOtherStreamInfo);
            }
        }
        // Arguments in order: room id, room name, anchor id, anchor username, stream list.
        RoomInfo roomInfo = new RoomInfo(String.valueOf(mId), mName, String.valueOf(anchors_uid), mUsername, mStreamInfos);
        HuiyuanMoreAnchorsPlayActivity.actionStart(getActivity(), roomInfo, String.valueOf(anchors_uid));
    }

    public void entenSuccess() {
        // Opens the row saved by the last OnItemClick.
        enterRoom(mDataBean);
    }
}
