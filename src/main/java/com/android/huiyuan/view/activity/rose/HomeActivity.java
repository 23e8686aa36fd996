/*
 * Hosts four tab labels over one fragment container and shows one fragment at a time. It also
 * starts location tracking and forwards incoming chat messages to the event bus. initData sets
 * these up in order: the tab array must exist before selectTab(0) loops over it, and the message
 * listener is registered before the login service starts. The latest location is held in
 * mMapLocation and exposed through getMapLocation, and onDestroy removes the message listener and
 * stops location updates.
 */
package com.android.huiyuan.view.activity.rose;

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
import com.android.huiyuan.FragmentFactory;
import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.LocationHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.service.LoginHuanxinService;
import com.base.library.Event.EventCenter;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ThreadUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 类描述：玫瑰首页，底部四个 tab（首页、电台、消息、我的），Fragment 来自 FragmentFactory。
 * 进来就开始定位，第一次拿到定位结果后发事件 3，附近的人列表据此加载；并登录聊天，新消息到来时发事件 9、10。
 */
public class HomeActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.rose_home_tab_0)
    TextView mTab0;
    @BindView(R.id.rose_home_tab_1)
    TextView mTab1;
    @BindView(R.id.rose_home_tab_2)
    TextView mTab2;
    @BindView(R.id.rose_home_tab_3)
    TextView mTab3;

    private TextView[] mTabs;
    /**
     * Index of the tab on screen; -1 until the first selectTab, which keeps that first call from
     * hiding anything.
     */
    private int mCurrent = -1;
    /**
     * 最近一次定位结果，第一次回调之前为 null
     */
    private AMapLocation mMapLocation;
    private final LocationHelper mLocationHelper = new LocationHelper();

    /**
     * 新的聊天消息：刷新聊天页（9）和会话列表（10）
     */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Posts from the main thread; one batch of messages yields a single pair of events,
            // however many messages it holds.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventCenter<>(9));
                    EventBus.getDefault().post(new EventCenter<>(10));
                }
            });
        }
    };

    /**
     * 返回定位信息
     */
    public AMapLocation getMapLocation() {
        // Null until the first location callback, so callers must handle a missing location.
        return mMapLocation;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // The position in this array is the tab index passed to selectTab and FragmentFactory.
        mTabs = new TextView[]{mTab0, mTab1, mTab2, mTab3};
        selectTab(0);
        initLocation();
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        // 登录聊天（环信），账号是用户 id
        startService(new Intent(this, LoginHuanxinService.class).putExtra("userId", UserInfoUtils.getUserInfo().getUser_id() + ""));
    }

    @OnClick({R.id.rose_home_tab_0, R.id.rose_home_tab_1, R.id.rose_home_tab_2, R.id.rose_home_tab_3})
    public void onTabClicked(View view) {
        // Matches the clicked view against the bound labels by identity; a click on the current
        // tab reaches selectTab and returns there without a transaction.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                selectTab(i);
            }
        }
    }

    /**
     * 显示第 index 个 tab，其余隐藏；第一次显示时才加进来
     */
    private void selectTab(int index) {
        if (index == mCurrent) {
            return;
        }
        // Fragments are hidden and shown rather than replaced, so each keeps its view state; hide
        // and isAdded act on whatever createFragment returns, so it must give back the same
        // instance for an index.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(FragmentFactory.createFragment(mCurrent));
        }
        Fragment fragment = FragmentFactory.createFragment(index);
        // Example: going from tab 0 to tab 2 for the first time hides fragment 0 and adds fragment
        // 2; going back to 0 hides 2 and shows 0, which is already added.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.rose_home_container, fragment);
        }
        // commitNow applies the transaction synchronously, so isAdded is already true by the next
        // selectTab even when clicks come fast.
        transaction.commitNow();
        mCurrent = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            // The selected tab gets the first colour and every other tab the second.
            mTabs[i].setTextColor(i == index ? 0xffff4a6e : 0xff999999);
        }
    }

    private void initLocation() {
        mLocationHelper.startLocate(this.getApplicationContext());
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String err, double latitude, double longitude, AMapLocation mapLocation) {
                // A callback whose location is null leaves mMapLocation null, so the next callback
                // still counts as the first.
                boolean first = mMapLocation == null;
                mMapLocation = mapLocation;
                // 持续定位会一直回调，列表只在第一次结果到来时加载
                if (first) {
                    // The post runs on the main thread 500 ms after the first result, not at once.
                    ThreadUtils.runDelayOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventCenter<>(3));
                        }
                    }, 500);
                }
            }
        });
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_rose_home_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so a later message batch posts no events for this
        // destroyed screen; location updates are stopped after it.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
        mLocationHelper.stopLocate();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }
}
