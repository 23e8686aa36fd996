/*
 * Lets the user search for places by keyword and pick one from a paged list. On create it starts a
 * location fix, and the callback stores the latest AMapLocation. A search from the keyboard action
 * or the search button builds a PoiSearch query of ten items per page, limited to that fix's city
 * when one exists. Results arrive asynchronously in onPoiSearched, which maps each PoiItem to a
 * LocationInfo and either replaces the list (first page) or appends (later pages). Tapping a row
 * posts the chosen LocationInfo on EventBus, closes HuiyuanSearchLocationActivity and finishes
 * this screen.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.huiyuan.R;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.KeyBoardUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.easeui.listener.LocationHelper;
import com.hyphenate.easeui.model.LocationInfo;
import com.hyphenate.easeui.widget.MyLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*

 APP地理位置搜索界面
 */
public class HuiyuanSearchLocationTwoActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    ClearEditText etSearch;
    ImageView mCancleTv;
    /**
     * Kept so load-more can rerun the same query by changing only its page number, and so
     * onPoiSearched can drop replies whose query is not the current one.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Keyword of the latest submitted search; written only by the keyboard search action and the
     * search button.
     */
    private String mWordKey;
    private int currPage;
    private View status;
    /**
     * Null until the location callback first fires; until then queries pass an empty city.
     */
    private AMapLocation mLocation;
    private BaseQuickAdapter<LocationInfo, BaseViewHolder> mAdapter;
    /**
     * Created in initView and handed to the adapter in initRecyclerview; onPoiSearched appends
     * every mapped item to it.
     */
    private List<LocationInfo> mList;
    private MyLinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page of the latest request: reset to 1 by each new search, raised by load-more,
     * and lowered by one when a request past page 1 fails.
     */
    private int currentPage;
    /**
     * Last successful, non-empty result; its page count bounds load-more, and load-more does
     * nothing until it is set.
     */
    private PoiResult poiResult;
    /**
     * Started in initLocation and stopped in onDestroy.
     */
    private final LocationHelper mLocationHelper = new LocationHelper();
    RecyclerView mPeopleRecyclerview;
    LinearLayout mSearchViewLl;
    TextView mSearchTv;

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, HuiyuanSearchLocationTwoActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location_layout);
        // Order matters: initView needs the status view found here, and initRecyclerview needs
        // mList from initView; initLocation only starts locating, so mLocation may still be null
        // when the first search runs.
        InitfindviewByid();
        StatusBarUtil.darkMode(this, true);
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

        //软键盘搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(etSearch, HuiyuanSearchLocationTwoActivity.this);
                    // This path has no empty-keyword check here, unlike the search button below.
                    mWordKey = CommonUtil.getTextString(etSearch);
                    doSearchQuery();
                    return true;
                }
                return false;
            }
        });


        //输入提示监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!EmptyUtils.isEmpty(mWordKey)) {
                    // This uses mWordKey, which is set only by the keyboard search action or the
                    // search button, not by the text being typed. The city of the last fix is used
                    // once the location callback has set mLocation.
                    InputtipsQuery inputQuery = new InputtipsQuery(mWordKey, mLocation != null ? mLocation.getCity() : "");
                    Inputtips inputTips = new Inputtips(HuiyuanSearchLocationTwoActivity.this, inputQuery);
                    inputTips.setInputtipsListener(HuiyuanSearchLocationTwoActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });


        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button reads the text directly and shows a toast instead of searching when
                // the keyword is empty.
                mWordKey = etSearch.getText().toString();
                if (EmptyUtils.isEmpty(mWordKey)) {
                    ToastUtil.showToast(R.string.qingshurusousuo);
                } else {
                    doSearchQuery();
                }
            }
        });


    }

    /**
     * 开始搜索
     */
    private void doSearchQuery() {


        // Every new search restarts at page 1, so onPoiSearched replaces the list rather than
        // appending.
        currentPage = 1;

        // The search is limited to the city of the last fix once the location callback has set
        // mLocation.
        query = new PoiSearch.Query(mWordKey, "", mLocation != null ? mLocation.getCity() : "");
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);

        // A fresh query and PoiSearch are built each time, so a late reply to an earlier search
        // fails the equals check in onPoiSearched unless its query equals the new one.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();


    }

    private void initRecyclerview() {
        currentPage = 1;
        mLinearLayoutManager = new MyLinearLayoutManager(this);
        mPeopleRecyclerview.setLayoutManager(mLinearLayoutManager);
        // The adapter is bound to mList; each row shows the item's title and address.
        mAdapter = new BaseQuickAdapter<LocationInfo, com.github.library.BaseViewHolder>(R.layout.select_location_layout_item, mList) {
            @Override
            protected void convert(com.github.library.BaseViewHolder helper, final LocationInfo item) {
                helper.setText(R.id.title_tv, item.getTitle());
                helper.setText(R.id.address_tv, item.getAddress());
                ImageView mseleIv = helper.getView(R.id.is_select_iv);
                // The selection icon is hidden on every row, so the selected flag set in
                // onPoiSearched is not shown.
                mseleIv.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //发送选中的地址，并关闭地址选择界面和当前界面
                        EventBus.getDefault().post(new EventCenter(21, item));
                        // The EventBus post, with event code 21 and the tapped item, happens
                        // before either screen closes; then the earlier location screen and this
                        // one are both finished.
                        CacheActivity.finishSingleActivityByClass(HuiyuanSearchLocationActivity.class);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    }
                });


            }

            ;
        };
        // Load-more is ignored until a search has succeeded with items, since query, poiSearch and
        // poiResult are all needed.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                if (query != null && poiSearch != null && poiResult != null) {
                    // Another page is requested only while pageCount > currentPage. With 5
                    // pages, pages 2, 3, 4 and 5 are fetched; at page 5 the test is 5 > 5, so the
                    // toast shows instead.
                    if (poiResult.getPageCount() > currentPage) {
                        currentPage++;
                        query.setPageNum(currentPage);// 设置查后一页
                        poiSearch.searchPOIAsyn();
                    } else {
                        // Tells the adapter there are no more pages, so it stops asking.
                        mAdapter.loadMoreEnd();
                        ToastUtil.show(HuiyuanSearchLocationTwoActivity.this, R.string.no_result, Toast.LENGTH_LONG);
                    }
                }

            }
        });
        mPeopleRecyclerview.setAdapter(mAdapter);
    }


    /**
     * 将选择的地址作为结果返回
     */
    public void sendLocation(LocationInfo item) {
        // Reuses the launch intent as the result, adding latitude, longitude and address extras
        // before returning RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("latitude", item.getLatitude());
        intent.putExtra("longitude", item.getLongitude());
        intent.putExtra("address", item.getAddress());
        this.setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }


    private void initView() {
        // Must exist before initRecyclerview passes it to the adapter.
        mList = new ArrayList<>();
        // Sizes the status placeholder to the status bar height, then makes it transparent.
        CommonUtil.setStatusHight(this, status);
        status.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * find初始化
     */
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
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String msg, double longitude, double latitude, AMapLocation location) {
                // Each fix overwrites mLocation, so later searches and tips use the most recent
                // city.
                mLocation = location;
                Log.e("tag", msg);
            }
        });
    }


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On success the tip names are collected in order; on any other code the raw numeric code
        // is shown as a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }

        } else {
            ToastUtil.showToast(String.valueOf(rCode));
        }
    }

    //poi详情查询的回调监听
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    //poi查询的回调监听
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A reply is used only if it succeeded, is non-null and its query equals the current one.
        // A successful reply for another query falls through both branches and changes nothing,
        // because the else-if needs a failure code.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && EmptyUtils.isNotEmpty(result) && EmptyUtils.isNotEmpty(result.getQuery()) && result.getQuery().equals(query)) {
            ArrayList<PoiItem> poiItems = result.getPois();
            List<String> searchSuggestionKeywords = result.getSearchSuggestionKeywords();//搜索提示关键字
            // An empty page ends loading and shows the retry toast instead of changing the list.
            if (EmptyUtils.isNotEmpty(poiItems) && poiItems.size() > 0) {
                poiResult = result;
                List<LocationInfo> newdatas = new ArrayList<>();
                for (PoiItem item : poiItems) {
                    String snippet = item.getSnippet();  //地址名字
                    String businessArea = item.getBusinessArea();//区名字
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setAddress(snippet);
                    locationInfo.setCity(item.getCityName());
                    locationInfo.setTitle(item.toString());
                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    locationInfo.setLatitude(latLonPoint.getLatitude());
                    locationInfo.setLongitude(latLonPoint.getLongitude());
                    mList.add(locationInfo);
                    newdatas.add(locationInfo);
                    Log.d("haha", "poi" + businessArea);
                }
                // Page 1 flags the first element of mList as selected and replaces the adapter
                // data with this page; later pages close the loading footer and append.
                if (currentPage <= 1) {
                    mList.get(0).setSelected(true);
                    mAdapter.setNewData(newdatas);
                } else {
                    mAdapter.loadMoreComplete();
                    mAdapter.addData(newdatas);
                }
            } else {
                mAdapter.loadMoreEnd();
                ToastUtil.showToast(this.getResources().getString(R.string.qingshaohouchongshi));
            }
        } else if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            // A failed load-more steps back a page so the next request retries it.
            if (currentPage > 1) {
                // For example, if the request for page 3 fails, currentPage drops back to 2; the
                // next load-more tests pageCount > 2 and asks for page 3 again.
                currentPage--;
            }
            mAdapter.loadMoreComplete();
            ToastUtil.showToast(this.getResources().getString(R.string.qingshaohouchongshi));
        }
    }
}
