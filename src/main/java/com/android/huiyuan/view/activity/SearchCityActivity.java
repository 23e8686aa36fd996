/*
 * Activity screen for the city-search layout, whose title is the string resource xuanzedizhi. It
 * pairs itself with a SearchViewPresenter from createPresenter and binds annotated views in
 * onCreate. Its init hooks and event handler are empty.
 */
package com.android.huiyuan.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.huiyuan.SearchCityView;
import com.android.huiyuan.presenter.huiyuan.SearchViewPresenter;
import com.base.library.Event.EventCenter;

public class SearchCityActivity extends BaseAppActivity<SearchCityView, SearchViewPresenter> implements SearchCityView {

    @NonNull
    @Override
    public SearchViewPresenter createPresenter() {

        // A new presenter instance is built on every call; no instance is cached here.
        return new SearchViewPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that any content view set there exists before views are
        // looked up.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_search_city_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // Null: this screen names no view as a loading target.
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.xuanzedizhi;
    }

	@Override
	public void initBefore(Bundle savedInstanceState) {

	}

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


}
