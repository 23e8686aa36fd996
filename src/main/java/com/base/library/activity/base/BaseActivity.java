/*
 * A base activity that runs a fixed startup sequence and leaves subclasses to fill in the hooks.
 * onCreate locks the screen to portrait and adds the activity to CacheActivity. It then calls
 * initOnCreate, the platform onCreate, the EventBus registration and initBefore, checks the layout
 * id, and finally calls setContentView, initData and initListener. setContentView binds
 * ButterKnife and builds the loading helper around the subclass's target view. The page-state
 * methods then route through that helper. EventBus events arrive on the main thread and are sorted
 * by event code, and touch-downs that come too quickly one after another are dropped.
 */
package com.base.library.activity.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.R;
import com.base.library.util.CacheActivity;
import com.base.library.util.loding.VaryViewHelperController;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null when getLoadingTargeView returns null, and every page-state method below checks
     * for that, so those calls then do nothing.
     */
    protected VaryViewHelperController mHelper;
    private LinearLayout mDectorView = null;
    private FrameLayout mContentView = null;
    private Toolbar mtoolBar;
    /**
     * Starts at 0 and is handed out through getConunt; nothing in this class changes it.
     */
    public AtomicInteger conun1 = new AtomicInteger(0);
    public Window mWindow;
    /**
     * Time in milliseconds of the last ACTION_DOWN. It starts at 0, so the first touch always
     * gives a large gap and is let through.
     */
    long lastClickTime;


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes after super.setContentView because the views must already be inflated.
        // getLoadingTargeView is called after binding, so a subclass may return a field that
        // ButterKnife filled.
        ButterKnife.bind(this);
        if (this.getLoadingTargeView() != null) {
            mHelper = new VaryViewHelperController(this.getLoadingTargeView());
        }
    }

    // 初始化 悬浮、滑动工具栏
    private void initToolBar() {
        // 创建toolbar
        mtoolBar = (Toolbar) getLayoutInflater().inflate(R.layout.base_toolbar, mDectorView).findViewById(R.id.toolbar);
        mtoolBar.setTitleTextColor(Color.parseColor("#ffffff"));

    }

    private void initDectorView() {
        // 整个界面的布局
        mDectorView = new LinearLayout(this);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
        mDectorView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mDectorView.setOrientation(LinearLayout.VERTICAL);
        initToolBar();

        // 内容
        mContentView = new FrameLayout(this);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mDectorView.addView(mContentView);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // mWindow is only set on API levels above 18; on older devices it stays null.
        if (Build.VERSION.SDK_INT > 18) {
            mWindow = getWindow();
        }
        CacheActivity.addActivity(this);
        if (openOverridePendingTransition() && getOverridePendingTransitionMode() != null) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    break;
                case RIGHT:
                    break;
                case TOP:
                    break;
                case BOTTOM:
                    break;
                case SCALE_FADE:
                    break;
            }
        }
        // 初始化数据接口方法
        initOnCreate(savedInstanceState);
        // initOnCreate runs before super.onCreate, so it must not depend on views or on anything
        // the platform sets up in onCreate.
        super.onCreate(savedInstanceState);
        setTranslucentStatus(isApplyStatusBarTranslucency());
        // 注册
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            if (isRegisterEventBusForSticky()) {
                EventBus.getDefault().registerSticky(this);
            } else {
                EventBus.getDefault().register(this);
            }
        }

        initBefore(savedInstanceState);

        // This check runs after initBefore, so initBefore can already have side effects when a
        // layout id of 0 or below throws.
        if (this.getContentViewLayoutId() <= 0) {
            throw new IllegalArgumentException("you contentview is null ");
        }

        // The fullscreen window flag is set before the content view is attached.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The layout is set and mHelper created before initData and initListener, so both of them
        // can use the bound views and the page-loading helpers.
        this.setContentView(this.getContentViewLayoutId());
        initData();
        initListener();
    }


    public AtomicInteger getConunt() {
        return conun1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering uses the same isRegisterEventBus condition and checks isRegistered, so an
        // activity that never registered is left alone.
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers events to methods with this name on the main thread. A null event is
     * ignored. Code 111 goes to onToLogin, and codes 408 and 409 go to showVerificationDialog with
     * that code. Every other code goes to onReceiverEvent, so subclasses never receive these three
     * codes there.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == 111) {
                onToLogin();

            } else if (eventCenter.getEventCode() == 408) {

                showVerificationDialog(eventCenter.getEventCode());
            }else if (eventCenter.getEventCode() == 409) {

                showVerificationDialog(eventCenter.getEventCode());
            } else {

                onReceiverEvent(eventCenter);
            }

        }
    }

    public synchronized void showVerificationDialog(int code) {

    }

    @Override
    public void finish() {
        super.finish();
        if (openOverridePendingTransition() && getOverridePendingTransitionMode() != null) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    break;
                case RIGHT:
                    break;
                case TOP:
                    break;
                case BOTTOM:
                    break;
                case SCALE_FADE:
                    break;
            }
        }
    }

    /**
     * 初始化数据接口之前调用方法，用于某些无需布局等操作的接口方法
     *
     * @param savedInstanceState savedInstanceState
     */
    public void initOnCreate(Bundle savedInstanceState) {
    }

    public abstract void initBefore(Bundle savedInstanceState);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered. Returning true consumes the touch before it reaches any
        // child view, while later move and up events still go through.
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The gap limit is inclusive, and lastClickTime is updated even for rejected touches. For
     * example, taps at 1000, 1080 and 1160 ms give gaps of 80 and 80, so only the first tap
     * passes. A tap at 1300 ms then gives a gap of 140 and passes.
     */
    private boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (timeD <= 100) {
            return true;
        }
        return false;
    }

    protected boolean hasMain() {
        return false;
    }



    protected boolean handleLogoutEvent() {
        return false;
    }

    protected abstract void onReceiverEvent(EventCenter eventCenter);

    protected abstract void onToLogin();

    /**
     * 是否支持status bar translucency 的显示方式
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    //-----------------------通用跳转动画配置项---------------------//

    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE_FADE
    }

    /**
     * 获取activity出现或退出的动画效果(默认没有动画效果)
     *
     * @return TransitionMode
     */
    public TransitionMode getOverridePendingTransitionMode() {
        // The default of null makes onCreate and finish skip their transition switch.
        return null;
    }

    /**
     * 是否开启切换动画
     */
    public boolean openOverridePendingTransition() {
        return true;
    }

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认绑定，子类不需要绑定的话 复写此方法返回false.
     */
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 是否注册sticky事件分发
     *
     * @return true绑定EventBus sticky事件分发，默认不绑定，子类需要绑定的话 复写此方法返回true.
     */
    public boolean isRegisterEventBusForSticky() {
        return false;
    }

    /**
     * 是否使用全屏模式
     */
    public boolean isFullScreen() {
        return false;
    }


    /**
     * 获取视图布局文件id
     *
     * @return 视图布局文件id
     */
    public abstract int getContentViewLayoutId();


    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 加载布局和初始化数据
     */
    public abstract void initData();

    //-----------------------页面加载封装---------------------//


    public abstract View getLoadingTargeView();

    public void showPageLoading() {

        showPageLoading("数据加载中...");
    }

    public void showPageLoading(String str) {

        if (mHelper != null)
            mHelper.showLoading(str);
    }


    public void showPageEmpty() {
        // With no listener, force is false. The listener-only overload below passes true instead.
        showPageEmpty(null, false);
    }

    public void showPageEmpty(View.OnClickListener onClickListener) {
        showPageEmpty(null, onClickListener, true);
    }

    public void showPageEmpty(View.OnClickListener onClickListener, boolean force) {
        showPageEmpty(null, onClickListener, force);
    }

    public void showPageEmpty(String str, View.OnClickListener onClickListener, boolean force) {
        if (mHelper != null)
            mHelper.showEmpty(str, onClickListener, force);
    }


    public void showView(View view) {
        if (mHelper != null)
            mHelper.showView(view);

    }


    public void pageRestore() {
        if (mHelper != null)
            mHelper.restore();

    }

    public void showPageError(View.OnClickListener onClickListener) {
        showPageError(onClickListener, false);
    }

    public void showPageError(View.OnClickListener onClickListener, boolean force) {
        // The error view replaces the page only while the loading view is showing (type 2) or when
        // force is true. For example, calling this while the original view is showing and force is
        // false leaves the screen unchanged.
        if (mHelper != null && (isShowPageLoad() || force))
            mHelper.showError(onClickListener);

    }

    public boolean isShowPageLoad() {

        // 2: 当前显示加载中视图
        return mHelper != null && (mHelper.getCurrViewType() == 2);

    }

    public boolean isShowOriginal() {

        // 1: 当前显示原始视图
        return mHelper != null && (mHelper.getCurrViewType() == 1);

    }

    public boolean doOnBackPressed() {
        return true;
    }

    private void setTranslucentStatus(boolean on) {
    }


}
