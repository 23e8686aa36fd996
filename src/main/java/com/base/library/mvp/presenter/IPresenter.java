/*
 * Presenter contract: bind a view with attachView and release it with detachView.
 */
package com.base.library.mvp.presenter;

import com.base.library.mvp.view.IView;

/**
 * 描述：Presenter 接口，绑定与解绑界面
 */
public interface IPresenter<V extends IView> {
    void attachView(V view);

    void detachView();
}
