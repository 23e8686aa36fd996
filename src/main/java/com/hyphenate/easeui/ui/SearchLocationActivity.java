/*
 * Lets the user search places by keyword with AMap's POI search and hand a chosen place back as
 * the activity result. onCreate binds the views, starts location tracking, whose callback stores
 * the latest AMapLocation so that later queries are limited to its city, and then wires listeners
 * and the list adapter. A search from the keyboard or the search button builds a page-1 query, and
 * onPoiSearched turns the returned PoiItems into LocationInfo rows. The shared fields currentPage,
 * query, poiSearch and poiResult connect the adapter's load-more requests to that callback, which
 * replaces the list on page 1 and appends on later pages.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.KeyBoardUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.listener.LocationHelper;
import com.hyphenate.easeui.model.LocationInfo;
import com.hyphenate.easeui.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    ClearEditText etSearch;//搜索
    ImageView mCancleTv;
    private View status;
    RecyclerView mPeopleRecyclerview;
    LinearLayout mSearchViewLl;
    /**
     * Collects every LocationInfo converted from any search and any page, and is the list the
     * adapter is built with.
     */
    private List<LocationInfo> mList;
    private BaseQuickAdapter<LocationInfo, BaseViewHolder> mAdapter;
    /**
     * Keyword of the latest submitted search; the input-tips watcher reads this field rather than
     * the text being edited.
     */
    private String mWordKey;
    private MyLinearLayoutManager mLinearLayoutManager;
    TextView mSearchTv;
    private AMapLocation mLocation;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    private int currentPage;
    /**
     * Last result that carried items; its page count bounds load-more, and it stays null until
     * such a result arrives.
     */
    private PoiResult poiResult;
    private int currPage;
    private final LocationHelper mLocationHelper = new LocationHelper();

    /**
     * Opens this screen with a plain startActivity call on the given context.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, SearchLocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location_layout);
        InitfindviewByid();
        StatusBarUtil.darkMode(this, true);
        // Views must be bound first and mList must exist before initRecyclerview hands it to the
        // adapter, hence this order.
        initLocation();
        initView();
        initLisenter();
        initRecyclerview();
    }

    private void initLisenter() {
        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action closes the keyboard and searches without an empty
                // check; returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(etSearch, SearchLocationActivity.this);
                    mWordKey = CommonUtil.getTextString(etSearch);
                    doSearchQuery();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int before) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // No tips are requested until a keyword has been submitted.
                if (EmptyUtils.isEmpty(mWordKey)) {
                    return;
                }
                // Before the first location callback the tips are not limited to a city.
                InputtipsQuery inputquery = new InputtipsQuery(mWordKey, mLocation == null ? "" : mLocation.getCity());
                Inputtips inputTips = new Inputtips(SearchLocationActivity.this, inputquery);
                inputTips.setInputtipsListener(SearchLocationActivity.this);
                inputTips.requestInputtipsAsyn();
            }
        });
        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the keyboard path, the button rejects an empty keyword with a toast
                // before searching.
                mWordKey = etSearch.getText().toString();
                if (EmptyUtils.isEmpty(mWordKey)) {
                    ToastUtil.showToast(R.string.qingshurusousuo);
                    return;
                }
                doSearchQuery();
            }
        });
    }

    /**
     * 开始搜索地点
     */
    private void doSearchQuery() {
        // Resetting to page 1 makes onPoiSearched replace the list instead of appending.
        currentPage = 1;
        // Uses the city from the location callback; before that the search is not limited to a city.
        query = new PoiSearch.Query(mWordKey, "", mLocation == null ? "" : mLocation.getCity());
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码

        // A fresh PoiSearch is made per search; because query is replaced, results that arrive for
        // an older query fail the equality check in onPoiSearched and are dropped.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void initRecyclerview() {
        currentPage = 1;
        mLinearLayoutManager = new MyLinearLayoutManager(this);
        mPeopleRecyclerview.setLayoutManager(mLinearLayoutManager);
        // Each row shows title and address, hides the selection icon, and returns that place on
        // tap.
        mAdapter = new BaseQuickAdapter<LocationInfo, BaseViewHolder>(R.layout.select_location_layout_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final LocationInfo item) {
                helper.setText(R.id.title_tv, item.getTitle());
                helper.setText(R.id.address_tv, item.getAddress());
                ImageView isSelectIv = helper.getView(R.id.is_select_iv);
                isSelectIv.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendLocation(item);
                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does nothing until a search has produced items, since poiResult is set
                // only then.
                if (query != null && poiSearch != null && poiResult != null) {
                    // With getPageCount() at 3, pages 2 and 3 are loaded in turn; past the last
                    // page the no-result toast shows.
                    if (poiResult.getPageCount() > currentPage) {
                        // The same query object gets the next page number, and onPoiSearched
                        // appends that page because currentPage is now above 1.
                        currentPage++;
                        query.setPageNum(currentPage);//设置后一页
                        poiSearch.searchPOIAsyn();
                    } else {
                        mAdapter.loadMoreEnd();
                        ToastUtil.show(SearchLocationActivity.this, R.string.no_result, 1);
                    }
                }

            }
        });
        mPeopleRecyclerview.setAdapter(mAdapter);
    }

    public void sendLocation(LocationInfo info) {
        // The launching intent is reused as the result data carrying latitude, longitude and
        // address.
        Intent intent = getIntent();
        intent.putExtra("latitude", info.getLatitude());
        intent.putExtra("longitude", info.getLongitude());
        intent.putExtra("address", info.getAddress());
        setResult(RESULT_OK, intent);
        finish();
        // Called after finish so this transition is used when the screen closes.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    private void initView() {
        mList = new ArrayList<LocationInfo>();
        CommonUtil.setStatusHight(this, status);
        status.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void InitfindviewByid() {
        etSearch = (ClearEditText) findViewById(R.id.search_cet);
        mCancleTv = (ImageView) findViewById(R.id.cancle_tv);
        status = findViewById(R.id.status);
        mPeopleRecyclerview = (RecyclerView) findViewById(R.id.people_recyclerview);
        mSearchViewLl = (LinearLayout) findViewById(R.id.search_view_ll);
        mSearchTv = (TextView) findViewById(R.id.search_tv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in initLocation.
        mLocationHelper.stopLocate();
    }

    private void initLocation() {
        mLocationHelper.startLocate(getApplicationContext());
        // Each callback overwrites mLocation, so later searches and tips use the most recent city.
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String content, double latitude, double longitude, AMapLocation aMapLocation) {
                mLocation = aMapLocation;
                Log.e("tag", content);
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (EmptyUtils.isNotEmpty(poiResult) && EmptyUtils.isNotEmpty(poiResult.getQuery())) {
                // A result is used only if its query equals the current one, so a reply to a
                // superseded search is ignored.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得poiitem数据
                    poiResult.getSearchSuggestionKeywords();
                    if (EmptyUtils.isNotEmpty(poiItems) && poiItems.size() > 0) {
                        // poiResult is updated only for a page with items, so an empty page leaves
                        // the previous page count in place.
                        this.poiResult = poiResult;
                        List<LocationInfo> mListForSearch = new ArrayList<LocationInfo>();
                        // 获取Poi实例
                        for (PoiItem item : poiItems) {
                            // The row title comes from the item's toString, and the snippet serves
                            // as the address.
                            String title = item.toString();
                            String address = item.getSnippet();
                            String area = item.getBusinessArea();
                            LocationInfo info = new LocationInfo();//item里面属性有限，转换一下
                            info.setAddress(address);
                            info.setTitle(title);
                            info.setCity(item.getCityName());
                            LatLonPoint latLonPoint = item.getLatLonPoint();
                            // Coordinates are read from getLatLonPoint for each item without a
                            // null check.
                            info.setLatitude(latLonPoint.getLatitude());
                            info.setLongitude(latLonPoint.getLongitude());
                            mList.add(info);
                            mListForSearch.add(info);
                            Log.d("haha", "poi" + area);
                        }
                        // Example: the first search returns 10 items, which replace the list; a
                        // load-more for page 2 adds 10 more, so 20 rows show.
                        if (currentPage <= 1) {
                            mList.get(0).setSelected(true);
                            mAdapter.setNewData(mListForSearch);
                        } else {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(mListForSearch);
                        }
                    } else {
                        // A successful page with no items ends load-more and asks the user to
                        // retry.
                        mAdapter.loadMoreEnd();
                        ToastUtil.showToast(getResources().getString(R.string.qingshaohouchongshi));
                    }
                }
            }
        } else {
            // A failed load-more steps back a page so the next request retries it.
            if (currentPage > 1) {
                currentPage--;
                mAdapter.loadMoreComplete();
            }
            // The retry toast shows for failed first searches as well as failed later pages.
            ToastUtil.showToast(getResources().getString(R.string.qingshaohouchongshi));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                listString.add(list.get(i).getName());
            }
        } else {
            ToastUtil.showToast(String.valueOf(rCode));
        }
    }
}
