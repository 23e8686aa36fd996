/*
 * Lifecycle hooks that a fragment forwards to a delegate, one per fragment callback, so presenter
 * handling lives outside the fragment class. FragmentDelegate acts only in onViewCreated and
 * onDestroy.
 */
package com.base.library.mvp.delegate;

import android.os.Bundle;
import android.view.View;

import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

/**
 * 描述：Fragment 生命周期的代理
 */
public interface IFragmentDelegate<V extends IView, P extends IPresenter> {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onViewCreated(View view, Bundle savedInstanceState);

    void onDestroyView();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onActivityCreated(Bundle savedInstanceState);

    void onDetach();

    void onSaveInstanceState(Bundle outState);
}
