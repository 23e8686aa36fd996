/*
 * Searches for users by keyword and shows them in a paged list, falling back to recommended
 * content whenever the box is empty. A search can start from the keyboard's search action, the
 * search label, a history pick or event code 6, and each resets to page 1 before calling the
 * presenter with the last known location. Results come back through searchResult, which replaces
 * the list for page 1 and appends for later pages. The adapter's load-more callback advances
 * currPage, and a location fix in locationSuccess triggers a search with whatever keyword and page
 * are current.
 */
package com.android.huiyuan.view.activity.rose;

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
import com.android.huiyuan.adapter.PresonAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.android.huiyuan.port.meigui.MySearchView;
import com.android.huiyuan.port.meigui.MyTextChangeListener;
import com.android.huiyuan.port.meigui.PresonalOnItemClickListener;
import com.android.huiyuan.presenter.meigui.MySearchPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.KeyBoardUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;
import com.github.library.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseAppActivity<MySearchView, MySearchPresenter> implements MySearchView
        , PresonalOnItemClickListener {
    @BindView(R.id.search_cet)
    ClearEditText etSearch;
    @BindView(R.id.cancle_tv)
    ImageView mCancleTv;
    @BindView(R.id.people_recyclerview)
    RecyclerView mPeopleRecyclerview;
    @BindView(R.id.search_view_ll)
    LinearLayout mSearchViewLl;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    /**
     * Null until locationSuccess runs, so searches made before then are passed a null location.
     */
    private AMapLocation mAMapLocation;
    /**
     * Keyword of the latest search; load-more reuses it unchanged so that later pages match the
     * first.
     */
    private String mWordKey;
    private PresonAdapter mAdapter;
    /**
     * Page of the last request: 1 means a fresh search and higher values mean appended pages; it
     * holds 0 until a search sets it.
     */
    private int currPage;

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return mPeopleRecyclerview;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only event code 6 reloads the list; every other code is ignored.
        if (eventCenter.getEventCode() == 6)
            refreshData();
    }


    @Override
    public void initData() {
        // Location is requested first, and locationSuccess then starts a search on its own, so the
        // list can fill without any user input.
        getPresenter().initLocation();
        initRecyclerview();
        getPresenter().showTuijianView();
    }

    private void initRecyclerview() {
        mPeopleRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; each page arrives through searchResult.
        mAdapter = new PresonAdapter(R.layout.item_presonal_layout, null);
        mAdapter.setMyOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so that searchResult sees a page above 1 and
                // appends; after a fresh search, the first scroll to the end asks for page 2.
                currPage++;
                getPresenter().search(mWordKey, currPage, mAMapLocation);
            }
        });
        mPeopleRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.closeKeybord(etSearch, SearchActivity.this);
                mWordKey = CommonUtil.getTextString(etSearch);
                currPage = 1;
                // Shows loading unconditionally, unlike refreshData, which checks isShowOriginal
                // first.
                showPageLoading();
                getPresenter().search(mWordKey, currPage, mAMapLocation);
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable mEt) {
                super.afterTextChanged(mEt);
                // Clearing the box switches back to recommendations; typing text alone never
                // starts a search.
                if (EmptyUtils.isEmpty(mEt.toString())) {
                    getPresenter().showTuijianView();
                }
            }
        });
    }

    @NonNull
    @Override
    public MySearchPresenter createPresenter() {
        return new MySearchPresenter();
    }

    @OnClick(R.id.cancle_tv)
    public void onViewClicked() {
        // Closes this screen through the CacheActivity registry, looked up by class.
        CacheActivity.finishSingleActivityByClass(SearchActivity.class);
    }


    @OnClick(R.id.search_tv)
    public void search() {
        refreshData();
    }

    @Override
    public void selectHostory(String histroyContent) {
        // The picked history text is put into the box, and refreshData reads it back from there,
        // so mWordKey ends up as the box content.
        this.mWordKey = histroyContent;
        etSearch.setText(mWordKey);
        refreshData();
    }

    @Override
    public void searchResult(List<HomeUserListBean.DataBean> dataBeans) {
        // Page 1 with results replaces the list, and page 1 without results shows the empty state
        // and clears old rows. A later page with results appends them and lets loading continue,
        // while a later page without results ends load-more.
        if (currPage == 1) {
            if (EmptyUtils.isNotEmpty(dataBeans)) {
                mAdapter.setNewData(dataBeans);
            } else {
                showPageEmpty();
                // An empty list rather than nothing, so the rows from the previous search are
                // dropped.
                ArrayList<HomeUserListBean.DataBean> mBeanList = new ArrayList<>();
                mAdapter.setNewData(mBeanList);
            }
        } else {
            if (EmptyUtils.isNotEmpty(dataBeans)) {
                mAdapter.addData(dataBeans);
                mAdapter.loadMoreComplete();
            } else {
                // Marks the end of paging, so the adapter stops asking for pages and currPage
                // stays at the last page requested.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void locationSuccess(AMapLocation mAMapLocation) {
        this.mAMapLocation = mAMapLocation;
        // Reuses the current keyword and page; on first launch these are null and 0.
        getPresenter().search(mWordKey, currPage, this.mAMapLocation);
    }

    private void refreshData() {
        // Shows the loading state unless isShowOriginal reports true.
        if (!isShowOriginal()) {
            showPageLoading();
        }
        currPage = 1;
        mWordKey = CommonUtil.getTextString(etSearch);
        getPresenter().search(mWordKey, currPage, mAMapLocation);
    }

    @Override
    public void OnItemClick(View view, int position) {
        // Position indexes the adapter's current data, and the row's user_id is passed under the
        // key "id".
        Router.newIntent(getActivity()).to(FriendDetailActivity.class)
                .putInt("id",
                        mAdapter.getData().get(position).getUser_id())
                .launch();
    }

    @Override
    public void shoucan(View view, int position) {
        // Hands the row object itself to the presenter; setMyLikeUser below redraws every row so a
        // changed like state can show.
        getPresenter().setMyLikeUser(mAdapter.getData().get(position));
    }

    @Override
    public void sahngchu(View view, int position) {

    }

    public void setMyLikeUser() {
        mAdapter.notifyDataSetChanged();
    }

}
