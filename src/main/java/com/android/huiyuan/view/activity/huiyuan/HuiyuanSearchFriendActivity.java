/*
 * Searches for people by keyword and shows them in a paged list. initData asks the presenter for a
 * location and for recommended results. The keyboard search action, the search button and
 * selectHostory all restart at page 1 with the edit text's contents, while the adapter's load-more
 * raises currPage and repeats the same query. Results arrive in indexSuccess, which reads currPage
 * to choose between replacing and appending. Every request sends mAMapLocation, which stays null
 * until locationSuccess stores one, and clearing the text returns to the recommended view.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.HuiyuanHomeAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.port.meigui.MyTextChangeListener;
import com.android.huiyuan.presenter.huiyuan.HuiyuanSearchFellowPrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.KeyBoardUtils;
import com.base.library.weight.ClearEditText;
import com.github.library.BaseQuickAdapter;

public class HuiyuanSearchFriendActivity extends BaseAppActivity<HuiyuanSearchFriendActivity, HuiyuanSearchFellowPrsenter> {


    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.cancle_tv)
    ImageView mCancleTv;
    @BindView(R.id.search_cet)
    ClearEditText etSearch;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.people_recyclerview)
    RecyclerView mPeopleRecyclerview;
    @BindView(R.id.search_view_ll)
    LinearLayout mSearchViewLl;
    private HuiyuanHomeAdapter mAdapter;
    /**
     * Page last requested: 1 for a fresh search, raised by one on each load-more, and read by
     * indexSuccess to tell a first page from a later one.
     */
    private int currPage;
    /**
     * Keyword of the current search, reused unchanged by load-more and by the empty-page retry.
     */
    private String mWordKey;
    private AMapLocation mAMapLocation;


    @Override
    public View getLoadingTargeView() {
        return mPeopleRecyclerview;
    }

    @Override
    public void initBefore(Bundle bundle) {
    }

    @Override
    public void initData() {

        getPresenter().initLocation();

        mPeopleRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HuiyuanHomeAdapter(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so indexSuccess sees the new number when
                // the response arrives; after page 1, page 2 is asked for next.
                currPage = currPage + 1;
                getPresenter().search(mWordKey, currPage, mAMapLocation);
            }
        });
        mPeopleRecyclerview.setAdapter(mAdapter);

        getPresenter().showTuijianView();

    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; returning false for other actions leaves the
            // editor's default behaviour in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.closeKeybord(etSearch, HuiyuanSearchFriendActivity.this);
                // Page is reset to 1 with the freshly read keyword, so the results replace the
                // list rather than append to it.
                mWordKey = CommonUtil.getTextString(etSearch);
                currPage = 1;
                showPageLoading();
                getPresenter().search(mWordKey, currPage, mAMapLocation);
                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the box, for example with its clear control, switches back to the
                // recommended view; non-empty text triggers nothing until a search is submitted.
                if (EmptyUtils.isEmpty(s.toString())) {
                    getPresenter().showTuijianView();
                }
            }
        });
    }



    /**
     * Runs a search for a history entry: the word is put in the box and refreshData reads it back
     * from there, so the stored key and the box stay equal.
     */
    public void selectHostory(String wordKey) {
        mWordKey=wordKey;
        etSearch.setText(mWordKey);
        refreshData();
    }

    private void refreshData() {
        if (!isShowOriginal()) {
            showPageLoading();
        }
        currPage = 1;
        mWordKey = CommonUtil.getTextString(etSearch);
        getPresenter().search(mWordKey, currPage, mAMapLocation);
    }

    /**
     * Stores the location and searches again with the current keyword and page, so the results
     * follow the new position.
     */
    public void locationSuccess(AMapLocation aMapLocation) {
        mAMapLocation = aMapLocation;
        getPresenter().search(mWordKey, currPage, mAMapLocation);
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public HuiyuanSearchFellowPrsenter createPresenter() {
        return new HuiyuanSearchFellowPrsenter();
    }


    @OnClick(R.id.cancle_tv)
    public void onViewClicked() {
        CacheActivity.finishSingleActivityByClass(HuiyuanSearchFriendActivity.class);
    }


    @OnClick(R.id.search_tv)
    public void search() {
        refreshData();
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_search_people_layout;
    }

    /**
     * A null bean is ignored. A missing or empty list on page 1 shows the empty page, whose retry
     * repeats the same request, and on a later page it calls loadMoreEnd to stop paging. For
     * example, a response for page 3 with three items appends them and completes the load-more,
     * while one with no items ends it.
     */
    public void indexSuccess(HomeListBean bean) {
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        if (EmptyUtils.isEmpty(bean.getData())) {
            if (currPage == 1) {
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().search(mWordKey, currPage, mAMapLocation);
                    }
                });
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if (currPage == 1) {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mAdapter.setNewData(bean.getData().getData());
            } else {
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().search(mWordKey, currPage, mAMapLocation);
                    }
                });
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getData().getData())) {
                mAdapter.addData(bean.getData().getData());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
