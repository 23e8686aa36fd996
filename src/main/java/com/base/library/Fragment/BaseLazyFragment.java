/*
 * Abstract support-library fragment that caches its inflated root view, registers with the default
 * EventBus while its view exists, and delays a subclass hook until the activity is created and the
 * fragment is first shown. onViewCreated builds an optional VaryViewHelperController around a
 * subclass-chosen view, registers for events, then calls initData and initListener in that order.
 * The showPage methods switch loading, empty and error states through that helper and do nothing
 * when it is absent. Events arrive through onEventMainThread and are handed to onReceiverEvent.
 */
package com.base.library.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.Event.EventCenter;
import com.base.library.util.loding.VaryViewHelperController;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public abstract class BaseLazyFragment extends Fragment {

    /**
     * Layout inflated as the root; a value of zero or less skips inflation, so onCreateView
     * returns null unless a root is already cached.
     */
    public abstract int getContentViewLayoutId();

    private View rootView;
    /**
     * Set by the first initPrepare call; the next call, finding it already true, fires
     * onFragmentFirstVisible.
     */
    private boolean isPrepared;
    private boolean isFristVisible = true; //在前台第一次显示

    protected abstract void initData();

    protected abstract void initListener();

    private Context context = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root is reused when the view is recreated, so initData and initListener run
        // again against the same view objects.
        if (rootView == null && getContentViewLayoutId() > 0) {
            rootView = inflater.inflate(getContentViewLayoutId(), container, false);
        }
        return rootView;
    }

    /**
     * Returning null leaves mHelper unset, which turns every page-state method below into a no-op.
     */
    public abstract View getLoadingTargeView();

    private VaryViewHelperController mHelper = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLoadingTargeView() != null) {
            mHelper = new VaryViewHelperController(getLoadingTargeView());
        }
        if (isRegisterEventBus()) {
            // The isRegistered check keeps a recreated view from registering the same subscriber
            // twice, which EventBus refuses.
            if (!EventBus.getDefault().isRegistered(this)) {
                if (isRegisterEventbusForSticky()) {
                    // Sticky registration also delivers the most recent sticky event straight
                    // away.
                    EventBus.getDefault().registerSticky(this);
                } else {
                    EventBus.getDefault().register(this);
                }
            }
        }
        // Runs after registration, so events posted from initData already reach this fragment.
        initData();
        initListener();

    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onViewCreated, so no events are delivered while the fragment
        // has no view.
        if (isRegisterEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        //緩存的rootView需要判斷是否已經被加過parent，如果有parent需要從parent刪除
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // Without this, returning the cached view from the next onCreateView would fail,
            // because a view can have only one parent.
            if (parent != null)
                parent.removeView(rootView);
        }

        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 这里进行双重标记判断,是因为setUserVisibleHint会多次回调,并且会在onCreateView执行前回调,必须确保onCreateView加载完毕且为可见状态时才执行懒加载
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first true hint counts; the flag is never reset, so later visibility changes
        // never call initPrepare again.
        if (isVisibleToUser && isFristVisible) {
            isFristVisible = false;
            initPrepare();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager field by reflection; if the
            // field is missing or cannot be set, detaching fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 第二次调用时（视图已创建且首次可见）调用onFragmentFirstVisible方法
     */
    private synchronized void initPrepare() {
        // Example: a true hint before onActivityCreated sets the flag and onActivityCreated then
        // fires the hook; in the opposite order the hint fires it. Without a true hint the hook
        // never runs, and once the flag is set every later onActivityCreated fires it again.
        if (isPrepared) {
            onFragmentFirstVisible();
        } else {
            isPrepared = true;
        }
    }

    /**
     * fragment第一次可见
     */
    protected abstract void onFragmentFirstVisible();

    public abstract boolean isRegisterEventBus();

    /**
     * EventBus calls methods with this name on the main thread; null events are dropped here.
     */
    public void onEventMainThread(EventCenter event) {

        if (event != null) {
            onReceiverEvent(event);
        }
    }

    protected abstract void onReceiverEvent(EventCenter event);

    /**
     * Override to return true for sticky registration; it is read only when isRegisterEventBus
     * returns true.
     */
    public boolean isRegisterEventbusForSticky() {
        return false;
    }


    /********************************         页面加载          ***********************************/
    public void showPageLoading(String msg) {
        if (mHelper != null)
            mHelper.showLoading(msg);
    }

    public void showPageLoading() {
        showPageLoading("数据加载中...");
    }

    public void showPageEmpty() {
        showPageEmpty(null, false);
    }

    public void showPageEmpty(View.OnClickListener onClickListener) {
        // Example: showPageEmpty(listener) passes a null message and isAgainFill true, while the
        // no-argument form passes a null listener and false.
        showPageEmpty(onClickListener, true);
    }

    public void showPageEmpty(View.OnClickListener onClickListener, boolean isAgainFill) {
        showPageEmpty(null, onClickListener, isAgainFill);
    }

    public void showPageEmpty(String msg, View.OnClickListener onClickListener, boolean isAgainFill) {
        if (mHelper != null)
            mHelper.showEmpty(msg, onClickListener, isAgainFill);
    }

    public void showView(View view) {
        if (mHelper != null)
            mHelper.showView(view);
    }

    public void pageRestore() {
        if (mHelper != null)
            mHelper.restore();
    }

    public void showPageError(View.OnClickListener clickListener) {
        showPageError(clickListener, false);
    }

    public void showPageError(View.OnClickListener clickListener, boolean isFromShowLoad) {
        if (mHelper != null) {
            // The error view appears only while the helper reports view type 2, the same test
            // isShowPageLoad makes, or when the caller forces it with isFromShowLoad; otherwise
            // the call is ignored.
            if (isShowPageLoad() || isFromShowLoad) {
                mHelper.showError(clickListener);
            }
        }
    }

    public boolean isShowPageLoad() {
        // Both view-type checks return false when no helper exists.
        return mHelper != null && mHelper.getCurrViewType() == 2;
    }

    public boolean isShowOriginal() {
        return mHelper != null && mHelper.getCurrViewType() == 1;
    }

}
