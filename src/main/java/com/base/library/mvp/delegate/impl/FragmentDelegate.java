/*
 * Binds a presenter to a fragment through the callback. The presenter is created only when the
 * callback holds none, attached once, and detached in onDestroy. The attached flag is the state
 * these two methods share: a repeated onViewCreated does not attach twice, and onDestroy without a
 * prior attach does nothing.
 */
package com.base.library.mvp.delegate.impl;

import android.os.Bundle;
import android.view.View;

import com.base.library.mvp.callback.IFragmentDelegateCallback;
import com.base.library.mvp.delegate.IFragmentDelegate;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

/**
 * 描述：在第一次 onViewCreated（MvpFragment 在 onAttach 时以 null 调用）创建并绑定 Presenter，
 * 之后的调用不再重复；onDestroy 时解绑。其余生命周期无事可做。
 */
public class FragmentDelegate<V extends IView, P extends IPresenter> implements IFragmentDelegate<V, P> {
    private final IFragmentDelegateCallback<V, P> callback;
    /**
     * True between the attach in onViewCreated and the detach in onDestroy.
     */
    private boolean attached;

    public FragmentDelegate(IFragmentDelegateCallback<V, P> callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A presenter the callback already holds is reused instead of replaced.
        if (callback.getPresenter() == null) {
            callback.setPresenter(callback.createPresenter());
        }
        if (!attached) {
            callback.getPresenter().attachView(callback.getMvpView());
            attached = true;
        }
    }

    @Override
    public void onDestroy() {
        // The flag is reset after detaching, so a later onViewCreated attaches the same presenter
        // again.
        if (attached) {
            callback.getPresenter().detachView();
            attached = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
