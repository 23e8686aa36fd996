/*
 * Lets a fragment delegate reach the fragment's presenter and view: it reads and stores the
 * presenter, asks the fragment to create one, and queries or sets instance retention.
 */
package com.base.library.mvp.callback;

import android.support.annotation.NonNull;

import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

/**
 * 描述：FragmentDelegate 向 Fragment 取用 Presenter 与界面的回调
 */
public interface IFragmentDelegateCallback<V extends IView, P extends IPresenter> {
    P getPresenter();

    void setPresenter(P presenter);

    @NonNull
    P createPresenter();

    V getMvpView();

    boolean isRetainInstance();

    void setRetainInstance(boolean retainInstance);

    boolean shouldInstanceBeRetained();
}
