package com.android.huiyuan.view.activity.huiyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.LocationHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.service.LoginHuanxinService;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabDynamicFragment;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabHomeFragment;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabLiveBroadcastFragment;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabMyFragment;
import com.android.huiyuan.view.fragment.MessageFragment;
import com.base.library.Event.EventCenter;
import com.base.library.util.ThreadUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 会员网首页：底部五个 tab（首页、动态、直播、消息、我的），第一次切到某个 tab 时才创建它的 Fragment。
 * 消息 tab 上的角标是聊天未读数加上消息页两行（小助手、更多消息）的未读数。进来时登录聊天、设置推送别名、
 * 读取应用配置，第一次定位成功后上报位置。
 */
public class HuiyuanHomeActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {

    private static final int TAB_MESSAGE = 3;

    @BindView(R.id.huiyuan_home_tab_0)
    TextView mTab0;
    @BindView(R.id.huiyuan_home_tab_1)
    TextView mTab1;
    @BindView(R.id.huiyuan_home_tab_2)
    TextView mTab2;
    @BindView(R.id.huiyuan_home_tab_3)
    TextView mTab3;
    @BindView(R.id.huiyuan_home_tab_4)
    TextView mTab4;
    /**
     * 消息 tab 的未读数量
     */
    @BindView(R.id.huiyuan_home_unread)
    TextView mUnreadLabel;

    private TextView[] mTabs;
    private final Fragment[] mFragments = new Fragment[5];
    private int mCurrent = -1;
    private boolean mLocationReported;
    private final LocationHelper mLocationHelper = new LocationHelper();

    /**
     * 直播 SDK 需要重新初始化时的回调
     */
    public interface OnReInitSDKCallback {
        void onReInitSDK();
    }

    /**
     * 新的聊天消息：刷新聊天页（9）和会话列表（10），更新角标
     */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventCenter<>(9));
                    EventBus.getDefault().post(new EventCenter<>(10));
                    updateUnreadLabel();
                }
            });
        }
    };

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        mTabs = new TextView[]{mTab0, mTab1, mTab2, mTab3, mTab4};
        selectTab(0);
        getPresenter().setAlias();
        getPresenter().initData();
        initLocation();
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        // 登录聊天（环信），账号是用户 id
        startService(new Intent(this, LoginHuanxinService.class).putExtra("userId", UserInfoUtils.getUserInfo().getUser_id() + ""));
        updateUnreadLabel();
    }

    /**
     * 第一次定位成功后上报位置（附近的人按上报的位置算）
     */
    private void initLocation() {
        mLocationHelper.startLocate(getApplicationContext());
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String str, double lat, double lgt, AMapLocation aMapLocation) {
                if (!mLocationReported && aMapLocation.getErrorCode() == 0) {
                    mLocationReported = true;
                    getPresenter().keeplocation();
                }
            }
        });
    }

    @OnClick({R.id.huiyuan_home_tab_0, R.id.huiyuan_home_tab_1, R.id.huiyuan_home_tab_2,
            R.id.huiyuan_home_tab_3, R.id.huiyuan_home_tab_4})
    public void onTabClicked(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                selectTab(i);
            }
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new HuiyuanHomeTabDynamicFragment();
            case 2:
                return new HuiyuanHomeTabLiveBroadcastFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case 4:
                return new HuiyuanHomeTabMyFragment();
            default:
                return new HuiyuanHomeTabHomeFragment();
        }
    }

    private void selectTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = newFragment(index);
            transaction.add(R.id.huiyuan_home_container, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitNow();
        mCurrent = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(i == index ? 0xffff4a6e : 0xff999999);
        }
    }

    /**
     * 刷新消息 tab 的未读数：聊天未读 + 消息页的两个红点数（消息页还没打开时只有聊天未读）
     */
    public void updateUnreadLabel() {
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        MessageFragment messageFragment = (MessageFragment) mFragments[TAB_MESSAGE];
        if (messageFragment != null) {
            count += messageFragment.mMessageBeanData + messageFragment.mNum;
        }
        if (count > 0) {
            mUnreadLabel.setText(count > 99 ? "99+" : String.valueOf(count));
            mUnreadLabel.setVisibility(View.VISIBLE);
        } else {
            mUnreadLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
        mLocationHelper.stopLocate();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // 27：消息页重新读了会话列表
        if (eventCenter.getEventCode() == 27) {
            updateUnreadLabel();
        }
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_huiyuan_home_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initListener() {
    }
}
