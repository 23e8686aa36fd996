/*
 * Shows a live-room list whose first row is a fixed header item and whose later rows are rooms
 * fetched page by page through HomePresenter. Loading starts in initData or on pull-to-refresh
 * with online(); getPeopleNumSuccess fills the header and then requests room page 1, and
 * indexSuccess replaces or extends the list depending on page. Tapping the current user's own room
 * opens the publish screen; tapping any other room calls addwatch first, and entenSuccess then
 * opens the room remembered in mDataBean. The movable view gates starting a broadcast on
 * verification flags, a prompt counter and a coin balance. Every path depends on adapter position
 * 0 always holding the header item.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.LiveBroadcastAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.OnlineBean;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuihuanMyAibiActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMoreAnchorsPlayActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMoreAnchorsPublishActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanPlayLiveActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.wight.MovableViewTwo;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.zego.support.RoomInfo;
import com.zego.support.StreamInfo;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanHomeTabLiveBroadcastFragment extends MvpFragment<HomeView, HomePresenter> implements
        HomeView, MyOnItemClickListener {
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
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.movableView)
    MovableViewTwo mMovableView;
    Unbinder unbinder;
    private LiveBroadcastAdapter mAdapter;
    /**
     * The room tapped last in OnItemClick. It is the only link between that call and entenSuccess,
     * so a second tap before entenSuccess runs replaces the room that will be entered.
     */
    private RoomListBean.DataBeanX.DataBean mDataBean;
    /**
     * Room-list page number, starting at 1. A value of 1 makes indexSuccess replace the list; any
     * higher value makes it append.
     */
    private int page;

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
    public int getContentViewLayoutId() {
        return R.layout.fragment_huiyuan_live_broadcast_layout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event code 26 reloads only the room list from page 1 and does not refresh the header's
        // online data.
        if (eventCenter.getEventCode() == 26) {
            page = 1;
            getPresenter().roomlist(page);
        }
    }

    @Override
    protected void initData() {
        mToolbarTitle.setText(R.string.face_to_face);
        // Seeds a header placeholder with item type 0, so position 0 exists before any network
        // reply. indexSuccess and getPeopleNumSuccess both read get(0) and rely on it.
        List<RoomListBean.DataBeanX.DataBean> list1 = new ArrayList<>();
        RoomListBean.DataBeanX.DataBean dataBean = new RoomListBean.DataBeanX.DataBean();
        dataBean.setItemType(0);
        list1.add(dataBean);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LiveBroadcastAdapter(null, getActivity());
        mAdapter.setNewData(list1);
        mAdapter.setMyOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent, so indexSuccess sees the new page
                // number and appends.
                page++;
                getPresenter().roomlist(page);
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through online() rather than roomlist; the room list is reloaded
                // afterwards from getPeopleNumSuccess.
                page = 1;
                getPresenter().online();
            }
        });
        page = 1;
        // showPageLoading covers mRefreshView, because getLoadingTargeView returns it.
        showPageLoading();
        getPresenter().online();
    }


    public void indexSuccess(RoomListBean roomListBean) {
        // The refresh spinner is stopped before the empty check, so it also stops when the reply
        // is empty.
        mRefreshView.setRefreshing(false);
        if (EmptyUtils.isEmpty(roomListBean)) {
            return;
        }
        // Page 1 rebuilds the list: the existing header from position 0 stays first as type 0,
        // then the fetched rooms follow as type 1. For example, 3 rooms give a 4-row list with the
        // header at index 0.
        if (page == 1) {

            if (EmptyUtils.isNotEmpty(roomListBean.getData().getData())) {
                List<RoomListBean.DataBeanX.DataBean> list = new ArrayList<>();
                RoomListBean.DataBeanX.DataBean dataBean = mAdapter.getData().get(0);
                dataBean.setItemType(0);
                list.add(dataBean);
                for (RoomListBean.DataBeanX.DataBean dataBeanX : roomListBean.getData().getData()) {
                    dataBeanX.setItemType(1);

                }
                list.addAll(roomListBean.getData().getData());
                mAdapter.setNewData(list);
            } else {
                // An empty first page leaves only the header and ends load-more, so the adapter
                // stops asking for page 2.
                List<RoomListBean.DataBeanX.DataBean> list = new ArrayList<>();
                list.add(mAdapter.getData().get(0));
                mAdapter.setNewData(list);
                mAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are marked type 1 and appended. An empty page ends load-more, so no
            // further page is requested.
            if (EmptyUtils.isNotEmpty(roomListBean.getData().getData())) {
                for (RoomListBean.DataBeanX.DataBean dataBeanX : roomListBean.getData().getData()) {
                    dataBeanX.setItemType(1);
                }

                mAdapter.addData(roomListBean.getData().getData());

                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @OnClick(R.id.movableView)
    public void movableView() {
        // A user with both verification flags equal to 1 skips every dialog and goes straight to
        // goPlayLiveActivity.
        if (UserInfoUtils.getUserInfo().getVerification() == 1 && UserInfoUtils.getUserInfo().getVerifications() == 1) {
            goPlayLiveActivity();
        } else {
            // Unverified users may still go live from the dialog's left button while living_num is
            // below 3. Each prompt adds 1, so starting from 0 the first three taps offer going
            // live, and from the fourth tap (count 3) only verification is offered.
            if (UserInfoUtils.getUserInfo().getLiving_num() < 3) {
                DialogUtil.showmyDialog((BaseAppActivity) getActivity(),
                        "提示", "实名提升个人信誉\n送10个优爱币", "去开播",
                        "去认证", new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onLeft() {
                                goPlayLiveActivity();
                            }

                            @Override
                            public void onRight() {
                                Router.newIntent(getActivity())
                                        .to(HuiyuanVerifiedActivity.class)
                                        .launch();
                            }
                        });
                UserInfoUtils.getUserInfo().setLiving_num(UserInfoUtils.getUserInfo().getLiving_num() + 1);
            } else {
                // Once the counter reaches 3, the left button only closes the dialog and the right
                // button leads to verification.
                DialogUtil.showmyDialog((BaseAppActivity) getActivity(),
                        "提示", "实名提升个人信誉\n送10个优爱币\n要实名才可以下一步", "取消",
                        "去认证", new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onLeft() {

                            }

                            @Override
                            public void onRight() {
                                Router.newIntent(getActivity())
                                        .to(HuiyuanVerifiedActivity.class)
                                        .launch();
                            }
                        });

            }
        }


    }

    public void goPlayLiveActivity() {
        // Only users with gender 1 are checked against the coin threshold stored in
        // PreferenceUtil. For example, a balance of 5 against a threshold of 10 shows the purchase
        // dialog instead of opening the live screen; users of any other gender are never blocked
        // here.
        if (UserInfoUtils.getUserInfo().getGender() == 1 && UserInfoUtils.getUserInfo().getAibi_amount() < PreferenceUtil
                .getInstance().getAibiUseNum()) {
            DialogUtil.showmyDialog((BaseAppActivity) getActivity(),
                    "提示", "优爱币不足", "取消",
                    "购买优爱币", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onLeft() {
                        }

                        @Override
                        public void onRight() {
                            Router.newIntent(getActivity())
                                    .to(HuihuanMyAibiActivity.class)
                                    .launch();
                        }
                    });
        } else {
            Router.newIntent(getActivity())
                    .to(HuiyuanPlayLiveActivity.class)
                    .launch();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void OnItemClick(View view, int position) {

        // position indexes the adapter data directly, and index 0 is the header item.
        mDataBean = mAdapter.getData().get(position);
        // The user's own room opens the publish screen with fixed camera settings (front camera
        // on, torch off, beauty 3, filter 0), the display's current rotation, and the room and
        // user ids as strings.
        if (mDataBean.getUser_id() == UserInfoUtils.getUserInfo().getId()) {
            Router.newIntent(getActivity())
                    .to(HuiyuanMoreAnchorsPublishActivity.class)

                    .putString("PUBLISH_TITLE", mDataBean.getName())
                    .putBoolean("ENABLE_FRONT_CAM", true)
                    .putBoolean("ENABLE_TORCH", false)
                    .putInt("SELECTED_BEAUTY", 3)
                    .putInt("SELECTED_FILTER", 0)


                    .putInt("APP_ORIENTATION", getActivity().getWindowManager().getDefaultDisplay().getRotation())

                    .putString("ROOM_ID", String.valueOf(mDataBean.getId()))
                    .putString("USER_ID", String.valueOf(PreferenceUtil.getInstance().getUserID()))
                    .putString("ROOM_NAME", mDataBean.getName())
                    .launch();

        } else {
            // Other users' rooms are entered only after addwatch; entry happens in entenSuccess
            // using mDataBean.
            getPresenter().addwatch(mDataBean);
        }


    }

    public void entenSuccess() {
        enterRoom(mDataBean);
    }

    private void enterRoom(RoomListBean.DataBeanX.DataBean dataBean) {


        int id = dataBean.getId();
        String name = dataBean.getName();
        String user_name = dataBean.getUsername();
        int user_id = dataBean.getUser_id();


        // The stream list puts the room owner's user id first, then each id from getOther in
        // order. For example, owner 7 with others 8 and 9 gives the streams "7", "8", "9".
        ArrayList<StreamInfo> list = new ArrayList<>();
        list.add(new StreamInfo(String.valueOf(user_id)));
        if (EmptyUtils.isNotEmpty(dataBean.getOther())) {
            for (int j = 0; j < dataBean.getOther().size(); j++) {
                list.add(new StreamInfo(String.valueOf(dataBean.getOther().get(j).getId())));
            }
        }


        RoomInfo roomInfo = new RoomInfo(String.valueOf(id), name, String.valueOf(user_id), user_name, list);
        HuiyuanMoreAnchorsPlayActivity.actionStart(getActivity(), roomInfo, String.valueOf(user_id));
    }


    public void getPeopleNumSuccess(OnlineBean onlineBean) {
        // Updates the header item in place and redraws, then resets page to 1 and fetches rooms,
        // so a refresh fills the header before the room rows.
        RoomListBean.DataBeanX.DataBean dataBean = mAdapter.getData().get(0);
        dataBean.setOnline(onlineBean.getData().getOnline());
        dataBean.setCity(onlineBean.getData().getCity());
        dataBean.setWork(onlineBean.getData().getWork());


        mAdapter.notifyDataSetChanged();
        page = 1;
        getPresenter().roomlist(page);
    }
}
