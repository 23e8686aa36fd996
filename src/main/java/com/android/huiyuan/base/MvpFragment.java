/*
 * Base fragment that combines lazy loading, ButterKnife binding and an MVP delegate. Each
 * lifecycle callback calls the superclass first and then forwards to a FragmentDelegate that is
 * created on first use, while the presenter itself is held here through getPresenter, setPresenter
 * and createPresenter. Views are bound when the fragment's view is created and unbound when it is
 * destroyed. It also offers the same verification and purchase prompts as BaseAppActivity, shown
 * on the host activity without the shared counter.
 */
package com.android.huiyuan.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.base.library.Fragment.BaseLazyFragment;
import com.base.library.mvp.callback.IFragmentDelegateCallback;
import com.base.library.mvp.delegate.IFragmentDelegate;
import com.base.library.mvp.delegate.impl.FragmentDelegate;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;
import com.base.library.util.router.Router;

public abstract class MvpFragment<V extends IView,
        P extends IPresenter> extends BaseLazyFragment implements
        IFragmentDelegateCallback<V, P>, IView {
    /**
     * Filled on first use by getDelegate, so callbacks go through that method instead of reading
     * the field.
     */
    protected IFragmentDelegate delegate;
    protected Unbinder unbinder;
    protected P presenter;

    /**
     * 是否保存实例
     */
    protected boolean isRetainInstance;

    public IFragmentDelegate<V, P> getDelegate() {
        // Whichever lifecycle method runs first builds the delegate, and the same instance serves
        // every later call.
        if (delegate == null) {
            delegate = new FragmentDelegate<>(this);
        }
        return delegate;
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        // Binding before super.onViewCreated lets the superclass and the delegate see bound
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        getDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null when onViewCreated never ran, for example for a fragment without a view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        getDelegate().onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getDelegate().onViewCreated(null, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @Override
    public V getMvpView() {
        // Unchecked cast: the subclass itself must implement V, or callers get a
        // ClassCastException when they use the result.
        return (V) this;
    }


    /**
     * 检测用户认证信息
     */
    public synchronized void showVerificationDialog(int code) {
        // Mirrors BaseAppActivity's prompt without the shared counter, so each call opens its own
        // dialog; code 408 asks for verification, and any other code asks for a purchase.
        mCode = code;
        if (mCode == 408) {//实名认证
            // The host activity must be a BaseAppActivity or this cast throws.
            DialogUtil.showmyDialog((BaseAppActivity) getActivity(), "提示", "实名提升个人信誉\n送10个优爱币", "取消", "去认证", new DialogUtil.OnDialogClickListener() {
                @Override
                public void onLeft() {
                }

                @Override
                public void onRight() {
                    goToVerification();
                }
            });
        } else {//没有套餐
            DialogUtil.showmyDialog((BaseAppActivity) getActivity(),
                    "提示", "您还没有购买消息套餐哦", "取消", "去购买", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onLeft() {
                        }

                        @Override
                        public void onRight() {
                            goToMember();
                        }
                    });
        }
    }

    private int mCode;

    /**
     * 跳转到会员购买界面
     */
    public void goToMember() {
        Router.newIntent(getActivity())
                .to(HuiyuanMemberActivity.class)
                .launch();
    }

    /**
     * 跳转到实名认证
     */
    public void goToVerification() {
        Router.newIntent(getActivity())
                .to(HuiyuanVerifiedActivity.class)
                .launch();
    }


    @Override
    public boolean isRetainInstance() {
        return isRetainInstance;
    }

    @Override
    public void setRetainInstance(boolean retainingInstance) {
        // Only records the flag that isRetainInstance and shouldInstanceBeRetained read.
        isRetainInstance = retainingInstance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean shouldInstanceBeRetained() {
        // Retention is requested only across a configuration change: with the flag true, rotating
        // gives true, while finishing or having no attached activity gives false.
        final FragmentActivity activity = getActivity();
        boolean changingConfigurations = activity != null && activity.isChangingConfigurations();
        return isRetainInstance && changingConfigurations;
    }
}
