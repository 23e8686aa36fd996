/*
 * Template for the live-streaming screens, with a fixed call order. Before the layout, initBefore
 * creates mHandler from the subclass callback, passes the launch extras to initExtraData and calls
 * initVariables. After it, initData runs initViews and then doBusiness with the same saved state.
 * Results from HuiyuanMoreAnchorsPublishPresenter arrive at the empty public methods below; a
 * subclass overrides those it needs, and onDestroy drops any messages still queued on mHandler.
 */
package com.android.huiyuan.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.bean.huiyuan.WatchBean;
import com.android.huiyuan.bean.huiyuan.WatchListBean;
import com.android.huiyuan.presenter.huiyuan.HuiyuanMoreAnchorsPublishPresenter;
import com.hyphenate.easeui.model.GoodCategoryBean;

/**
 * 直播页面的模板：进页面时依次取参数、初始化变量（布局之前），再初始化视图、执行业务（布局之后）。
 * mHandler 按子类给的回调处理消息。HuiyuanMoreAnchorsPublishPresenter 的结果回到下面这些方法，
 * 这里什么都不做，用到哪个结果的子类覆写哪个。
 */
public abstract class AbsBaseLiveActivity extends BaseAppActivity<AbsBaseLiveActivity, HuiyuanMoreAnchorsPublishPresenter> {

    private static final String TAG = "LiveRoom";

    /**
     * Built once in initBefore from getHandlerCallback, so subclasses may post to it from
     * initVariables onward.
     */
    protected Handler mHandler;

    /**
     * Held from initBefore so initData, which takes no argument, can pass the same state on to
     * initViews and doBusiness.
     */
    private Bundle mSavedInstanceState;

    /**
     * 读启动参数；没有参数时是空的 Bundle
     */
    protected abstract void initExtraData(Bundle bundle);

    /**
     * 布局之前的初始化
     */
    protected abstract void initVariables(Bundle savedInstanceState);

    /**
     * 布局绑定之后初始化视图
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 视图就绪后开始业务（请求、进房间）
     */
    protected abstract void doBusiness(Bundle savedInstanceState);

    protected abstract Handler.Callback getHandlerCallback();

    @Override
    public void initBefore(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        // Handler(Callback) binds to the looper of the thread running initBefore;
        // getHandlerCallback is called exactly once, here.
        mHandler = new Handler(getHandlerCallback());
        Bundle extras = getIntent().getExtras();
        // A launch with no extras still gets an empty Bundle, so initExtraData never receives null
        // and its lookups fall back to their defaults.
        initExtraData(extras == null ? new Bundle() : extras);
        initVariables(savedInstanceState);
    }

    @Override
    public void initData() {
        initViews(mSavedInstanceState);
        doBusiness(mSavedInstanceState);
    }

    @NonNull
    @Override
    public HuiyuanMoreAnchorsPublishPresenter createPresenter() {
        return new HuiyuanMoreAnchorsPublishPresenter();
    }

    /**
     * 直播过程的日志
     */
    protected void recordLog(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending callback and message before teardown stops queued work from
        // running against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void watchSuccess(WatchBean watchBean) {
    }

    public void watchListSuccess(WatchListBean watchListBean) {
    }

    /**
     * 1 已关注，0 未关注
     */
    public void addattentionSuccess(int addattention) {
    }

    public void goodCategoryBean(GoodCategoryBean goodCategoryBean) {
    }

    /**
     * 离开或关闭房间的请求已有答复
     */
    public void closeSuccess() {
    }

    /**
     * 申请麦位通过
     */
    public void canMicrophone() {
    }

    /**
     * 已让 uid 下麦
     */
    public void clickmicrophone(String uid) {
    }

    /**
     * 守护列表的第 pageNum 页
     */
    public void shouhu(MyseeBean beans, int pageNum) {
    }

    public void shouhuNum(int nummber) {
    }
}
