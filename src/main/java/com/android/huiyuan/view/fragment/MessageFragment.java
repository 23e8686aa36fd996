package com.android.huiyuan.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.ConversationAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.huiyuan.HuiyuanSystemMessageBean;
import com.android.huiyuan.helper.easeui.DemoHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.presenter.meigui.HuiyuanXiaoxiBean;
import com.android.huiyuan.service.LoginHuanxinService;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanWangHelperActivity;
import com.android.huiyuan.view.activity.huiyuan.MoreMessageActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.listener.MyOnItemClickListener;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.NetUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息fragment
 */

public class MessageFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView, MyOnItemClickListener {
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.chat_swipe_layout)
    LinearLayout mChatSwipeLayout;
    @BindView(R.id.item_container_ll)
    LinearLayout mItemContainerLl;
    @BindView(R.id.riv_pic)
    RoundRectImageView mRivPic;
    @BindView(R.id.msg_state)
    ImageView mMsgState;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.shangchu_ll)
    LinearLayout mShangchuLl;
    /**
     * 未读消息红点
     */
    @BindView(R.id.unread_msg_number)
    TextView mUnreadMsgNumber;
    @BindView(R.id.chat_swipe_layout_two)
    LinearLayout mChatSwipeLayoutTwo;
    @BindView(R.id.item_container_ll_two)
    LinearLayout mItemContainerLlTwo;
    @BindView(R.id.riv_pic_two)
    RoundRectImageView mRivPicTwo;
    @BindView(R.id.msg_state_two)
    ImageView mMsgStateTwo;
    @BindView(R.id.name_tv_two)
    TextView mNameTvTwo;
    @BindView(R.id.time_tv_two)
    TextView mTimeTvTwo;
    @BindView(R.id.des_tv_two)
    TextView mDesTvTwo;
    /**
     * 未读消息数量
     */
    @BindView(R.id.unread_msg_number_two)
    TextView mUnreadMsgNumberTwo;
    /**
     * 错误信息布局
     */
    @BindView(R.id.fl_error_item)
    FrameLayout mFlErrorItem;
    private static final String TAG = "MessageFragment";
    private static final int MSG_REFRESH = 2;
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    /**
     * 进入应用网络错误item
     */
    private TextView mErrorText;
    private View empty_view;
    /**
     * 红点数量
     */
    public int mMessageBeanData = 0;
    /**
     * 消息红点数量
     */
    public int mNum = 0;
    private ConversationAdapter mConversationAdapter;

    private boolean mHidden;

    @Override
    @NonNull
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    private ContactSyncListener contactSyncListener;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 10) {
            if (EmptyUtils.isNotEmpty(conversationList)) {
                refresh();
            } else {
                onRefresh();
            }
        } else if (eventCenter.getEventCode() == 24) {
            onRefresh();
        }
    }

    @Override
    protected void initData() {
        mToolbarTitle.setText(R.string.message);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fragment_home_tab_message_null_layout, null);
        mConversationAdapter = new ConversationAdapter(getActivity());
        mConversationAdapter.setMyOnItemClickListener(this);
        mRecyclerview.setAdapter(mConversationAdapter);

        contactSyncListener = new ContactSyncListener();
        DemoHelper.getInstance().addSyncContactListener(contactSyncListener);//注册联系人监听
        onRefresh();
        getPresenter().unread();
        getPresenter().message();
    }

    @Override
    protected void initListener() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MessageFragment.this.onRefresh();
            }
        });
    }

    public void refresh() {
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    protected boolean isConflict;
    /**
     * 连接监听
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED) {
                isConflict = true;
                EventBus.getDefault().post(new EventCenter(111));
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                case MSG_REFRESH:
                    conversationList.clear();
                    conversationList.addAll(getPresenter().loadConversationList());
                    mConversationAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    };

    class ContactSyncListener implements DemoHelper.DataSyncListener {
        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d(TAG, "on contact list sync success:" + success);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                refresh();
                            } else {
                                String s1 = getResources().getString(R.string.get_failed_please_check);
                                Toast.makeText(getActivity(), s1, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 连接提示
     */
    protected void onConnectionDisconnected() {
        mFlErrorItem.setVisibility(View.VISIBLE);
        if (NetUtils.hasNetwork(getActivity())) {
            mErrorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            mErrorText.setText(R.string.the_current_network);
        }
    }

    protected void onConnectionConnected() {
        if (EmptyUtils.isNotEmpty(mFlErrorItem)) {
            mFlErrorItem.setVisibility(View.GONE);
        }
    }

    private void initErrorView() {
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        mFlErrorItem.addView(errorView);
        mErrorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyApplication.getContext(), LoginHuanxinService.class);
                intent.putExtra("userId", UserInfoUtils.getUserInfo().getUser_id() + "");
                MyApplication.getContext().startService(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
        initErrorView();
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void OnItemClick(View view, int position) {
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        this.mHidden = hidden;
        if (!hidden && !isConflict) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mHidden) {
            refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        if (contactSyncListener != null) {
            DemoHelper.getInstance().removeSyncContactListener(contactSyncListener);
            contactSyncListener = null;
        }
    }

    private void onRefresh() {
        conversationList.clear();
        conversationList.addAll(getPresenter().loadConversationList());
        EventBus.getDefault().post(new EventCenter(27));
        getUserImgs();
        getPresenter().unread();
        getPresenter().message();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 获取所有的用户头像
     */
    public void getUserImgs() {
        mRefreshView.setRefreshing(false);
        if (EmptyUtils.isEmpty(conversationList)) {
            mConversationAdapter.setNewData(null);
            mConversationAdapter.removeAllFooterView();
            mConversationAdapter.setEmptyView(empty_view);
        } else {
            List<String> mListAccid = new ArrayList<>();
            for (EMConversation emConversation : conversationList) {
                EMLog.d(TAG, "conversationId id : " + emConversation.conversationId());
                String conversationId = emConversation.conversationId();
                boolean b = false;
                for (Map.Entry<String, EaseUser> entry : DemoHelper.getInstance().getContactList().entrySet()) {
                    if (conversationId.equals(entry.getValue().getUsername())) {
                        if (EmptyUtils.isNotEmpty(entry.getValue().getHometowncity())){
                            b = true;
                        }
                    }
                }
                if (!b) {//不在联系人里面，则获取用户信息
                    mListAccid.add(conversationId);
                }
            }
            if (EmptyUtils.isNotEmpty(mListAccid)) {
                DemoHelper.getInstance().getUserProfileManager().asyncFetchContactInfosFromServer(mListAccid, new EMValueCallBack<List<EaseUser>>() {
                    @Override
                    public void onSuccess(List<EaseUser> easeUsers) {
                        for (EaseUser user : easeUsers) {
                            DemoHelper.getInstance().saveContact(user);
                        }
                        mConversationAdapter.setNewData(conversationList);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
            mConversationAdapter.setNewData(conversationList);
        }
        if (getActivity() instanceof HuiyuanHomeActivity) {
            ((HuiyuanHomeActivity) getActivity()).updateUnreadLabel();
        }
    }

    public void unreadSuccess(HuiyuanSystemMessageBean systemMessageBean) {
        if (!EmptyUtils.isEmpty(systemMessageBean) && systemMessageBean.getData() != 0) {
            mUnreadMsgNumber.setVisibility(View.VISIBLE);
            mMessageBeanData = systemMessageBean.getData();
            mUnreadMsgNumber.setText(String.valueOf(mMessageBeanData));
            if (getActivity() instanceof HuiyuanHomeActivity) {
                ((HuiyuanHomeActivity) getActivity()).updateUnreadLabel();
            }
        } else {
            mUnreadMsgNumber.setVisibility(View.GONE);
            mMessageBeanData = 0;
        }
        mDesTv.setText(EmptyUtils.isNotEmpty(systemMessageBean) && EmptyUtils.isNotEmpty(systemMessageBean.getDate())
                && EmptyUtils.isNotEmpty(systemMessageBean.getDate().getTopic_title())
                ? systemMessageBean.getDate().getTopic_title() : "");
        mTimeTv.setText(EmptyUtils.isNotEmpty(systemMessageBean) && EmptyUtils.isNotEmpty(systemMessageBean.getDate())
                && EmptyUtils.isNotEmpty(systemMessageBean.getDate().getCreatetime())
                ? DateUtil.getInterval(DateUtil.getDateTimeFromMillisecond(Long.parseLong(systemMessageBean.getDate().getCreatetime())))
                : "");
    }

    public void unreadSuccess1(HuiyuanXiaoxiBean xiaoxiBean) {
        if (!EmptyUtils.isEmpty(xiaoxiBean) && xiaoxiBean.getNum() != 0) {
            mUnreadMsgNumberTwo.setVisibility(View.VISIBLE);
            mNum = xiaoxiBean.getNum();
            mUnreadMsgNumberTwo.setText(String.valueOf(mNum));
            if (getActivity() instanceof HuiyuanHomeActivity) {
                ((HuiyuanHomeActivity) getActivity()).updateUnreadLabel();
            }
        } else {
            mUnreadMsgNumberTwo.setVisibility(View.GONE);
            mNum = 0;
        }
        mDesTvTwo.setText(EmptyUtils.isNotEmpty(xiaoxiBean) && EmptyUtils.isNotEmpty(xiaoxiBean.getData())
                && EmptyUtils.isNotEmpty(xiaoxiBean.getData().getContent())
                ? xiaoxiBean.getData().getContent() : "");
        mTimeTvTwo.setText(EmptyUtils.isNotEmpty(xiaoxiBean) && EmptyUtils.isNotEmpty(xiaoxiBean.getData())
                && EmptyUtils.isNotEmpty(xiaoxiBean.getData().getCreatetime())
                ? DateUtil.getInterval(DateUtil.getDateTimeFromMillisecond(Long.parseLong(xiaoxiBean.getData().getCreatetime())))
                : "");
    }

    @OnClick(R.id.chat_swipe_layout)
    public void mChatSwipeLayout() {
        Router.newIntent(getActivity())
                .to(HuiyuanWangHelperActivity.class)
                .launch();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_fragment_home_tab_message_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @OnClick(R.id.chat_swipe_layout_two)
    public void mChatSwipeLayoutTwo() {
        Router.newIntent(getActivity())
                .to(MoreMessageActivity.class)
                .launch();
    }

    Unbinder unbinder, unbinder1, unbinder2;
}
