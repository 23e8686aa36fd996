/*
 * Base activity for the MVP pattern. It creates the presenter through the subclass's
 * createPresenter and attaches itself as the view before the base onCreate runs. It detaches the
 * presenter in onDestroy. Subclasses must implement V, because getMvpView casts this activity to
 * it.
 */
package com.base.library.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.base.library.activity.base.BaseActivity;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

/**
 * 描述：MVP Activity。BaseActivity.onCreate 里就会调用 initData，所以 Presenter 在
 * super.onCreate 之前创建并绑定，onDestroy 时解绑。
 */
public abstract class MvpActivity<V extends IView, P extends IPresenter> extends BaseActivity {
    private P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate because the base onCreate already calls initData, which
        // may use the presenter.
        presenter = createPresenter();
        presenter.attachView(getMvpView());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, so the presenter is detached only after the base class's
        // teardown.
        presenter.detachView();
    }

    @NonNull
    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public V getMvpView() {
        // 子类自己实现 V
        return (V) this;
    }

    public MvpActivity<V, P> getActivity() {
        return this;
    }

    /**
     * 以下三个给不需要的页面默认实现：无初始化前操作、无监听、无加载目标视图（不切换页面状态）
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * 申请权限，结果走 onRequestPermissionsResult
     */
    public void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
