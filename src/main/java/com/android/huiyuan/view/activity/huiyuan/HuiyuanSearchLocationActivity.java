/*
 * Lets the user pick a place and returns it as the activity result. initData finds the views,
 * starts locating, creates the list and builds the adapter. When a location fix arrives, its place
 * is added and a POI search for the fix's area name in its city is sent, ten per page, and
 * onPoiSearched turns each page into LocationInfo rows. Tapping a row returns it with its
 * coordinates, while the header row clears the choice shared through
 * HuiyuanSendDynaminActivity.mInfo and returns without one. The fields query, poiSearch, poiResult
 * and currentPage are shared by the search, load-more and result code.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.easeui.listener.LocationHelper;
import com.hyphenate.easeui.model.LocationInfo;
import com.hyphenate.easeui.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanSearchLocationActivity extends BaseAppActivity<HomeView, HomePresenter>
        implements HomeView, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {


    private LinearLayout ll_search_location;
    RecyclerView mPeopleRecyclerview;

    private int currPage;
    private BaseQuickAdapter<LocationInfo, BaseViewHolder> mAdapter;

    /**
     * Gathers the located place and every converted POI; the adapter starts on this list, but
     * setNewData later replaces what it shows.
     */
    private List<LocationInfo> mList;
    /**
     * Current query: onPoiSearched drops any result whose query is not equal to this one, and
     * load-more changes its page number in place.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Page of the last POI request, counted from 1: reset to 1 by each new search and stepped back
     * after a failed load-more.
     */
    private int currentPage;
    /**
     * Last non-empty result; load-more stays idle while this is null and reads its page count to
     * know when to stop.
     */
    private PoiResult poiResult;
    private AMapLocation mLocation;
    private MyLinearLayoutManager mLinearLayoutManager;
    private String mWordKey = "";
    /**
     * Started in initLocation and stopped in onDestroy, so locating does not go on after the
     * screen closes.
     */
    private final LocationHelper mLocationHelper = new LocationHelper();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public void initData() {

        // The views must be found and mList created before initRecyclerview, which hands both to
        // the adapter.
        InitfindviewByid();
        initLocation();
        initView();
        initRecyclerview();

    }

    @Override
    public void initListener() {
        ll_search_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuiyuanSearchLocationTwoActivity.getInstance(HuiyuanSearchLocationActivity.this);
            }
        });
    }

    //搜索
    private void doSearchQuery() {
        // Each new search restarts at page 1, and the new Query object makes late results of any
        // earlier query fail the equality check in onPoiSearched.
        currentPage = 1;
        // mLocation is set here because only the location callback calls this method; the area
        // name of the fix is the keyword and its city bounds the search.
        query = new PoiSearch.Query(mLocation.getAoiName(), "", mLocation.getCity());
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);//设置查询页码

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//异步搜索

    }

    private void initRecyclerview() {
        currentPage = 1;
        mLinearLayoutManager = new MyLinearLayoutManager(this);
        mPeopleRecyclerview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseQuickAdapter<LocationInfo, BaseViewHolder>(R.layout.select_location_layout_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, LocationInfo item) {
                helper.setText(R.id.title_tv, (item.getTitle()));
                helper.setText(R.id.address_tv, item.getAddress());
                ImageView isSelectIv = (ImageView) helper.getView(R.id.is_select_iv);
                if (item.isSelected()) {
                    isSelectIv.setVisibility(View.VISIBLE);
                } else {
                    isSelectIv.setVisibility(View.GONE);

                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<LocationInfo> data = getData();
                        // Rows with a different address are deselected and the tapped row is
                        // toggled. sendLocation runs either way, so tapping an unselected row
                        // marks it alone as selected, and a row that was already selected is still
                        // returned.
                        for (LocationInfo info : data) {
                            if (!info.getAddress().equals(item.getAddress())) {
                                info.setSelected(false);
                            }
                        }
                        boolean selected = item.isSelected();

                        item.setSelected(selected ? false : true);
                        notifyDataSetChanged();
                        sendLocation(item);

                    }
                });
            }
        };
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_not_show_location_layout, null);
        ImageView imageView = (ImageView) headView.findViewById(R.id.imageView);
        // The header tick shows "no location" as the current choice whenever no place is stored in
        // HuiyuanSendDynaminActivity.mInfo.
        if (HuiyuanSendDynaminActivity.mInfo == null) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);

        }
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.VISIBLE);
                // Clearing the shared static mInfo is what leaves no place chosen; the result
                // carries the intent this activity was started with.
                HuiyuanSendDynaminActivity.mInfo = null;
                List<LocationInfo> data = mAdapter.getData();
                for (LocationInfo info : data) {
                    info.setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
        mAdapter.addHeaderView(headView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Does nothing until a first page has arrived. With getPageCount() of 5, pages 2
                // to 5 are fetched, then the no-result toast shows.
                if (query != null && poiSearch != null && poiResult != null) {
                    if (poiResult.getPageCount() > currentPage) {
                        currentPage++;
                        query.setPageNum(currentPage);//设置查询页码
                        poiSearch.searchPOIAsyn();
                    } else {
                        // loadMoreEnd stops further load-more requests, and the user is told no
                        // more results exist.
                        mAdapter.loadMoreEnd();
                        ToastUtil.show(HuiyuanSearchLocationActivity.this, R.string.no_result, Toast.LENGTH_LONG);
                    }
                }

            }
        });
        mPeopleRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Writes latitude, longitude, address and the whole LocationInfo under "info" into the
     * starting intent, returns it as RESULT_OK and closes. overridePendingTransition follows
     * finish so that the slide animation applies to this closing transition.
     */
    public void sendLocation(LocationInfo info) {
        Intent intent = getIntent();
        intent.putExtra("latitude", info.getLatitude());
        intent.putExtra("longitude", info.getLongitude());
        intent.putExtra("address", info.getAddress());
        intent.putExtra("info", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    private void initView() {
        mList = new ArrayList<>();

    }

    private void InitfindviewByid() {
        mPeopleRecyclerview = (RecyclerView) findViewById(R.id.people_recyclerview);
        ll_search_location = ((LinearLayout) findViewById(R.id.ll_search_location));
    }

    @Override
    public int getTopTitle() {
        return R.string.location;
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_search_location_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationHelper.stopLocate();
    }

    /**
     * Each fix becomes a selected LocationInfo appended to mList and starts a fresh POI search
     * around it, so a later fix adds another entry and resets paging to page 1.
     */
    private void initLocation() {
        mLocationHelper.startLocate(getApplicationContext());
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String addressAll, double lat, double lon, AMapLocation aMapLocation) {
                mLocation = aMapLocation;
                LocationInfo info = new LocationInfo();
                info.setTitle(mLocation.getPoiName());
                info.setAddress(mLocation.getAddress());
                info.setCity(mLocation.getCity());
                info.setLatitude(mLocation.getLatitude());
                info.setLongitude(mLocation.getLongitude());
                info.setSelected(true);
                mList.add(info);
                doSearchQuery();
                Log.e("tag", addressAll);
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is AMap's success code. Any other code completes load-more and asks the user to
        // retry.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (EmptyUtils.isNotEmpty(poiResult)) {//搜索poi的结果
                if (EmptyUtils.isNotEmpty(poiResult.getQuery())) {//是否是同一条

                    // Results for a query other than the current one are ignored, so a late page
                    // from an earlier search cannot mix into the list.
                    if (poiResult.getQuery().equals(query)) {//是否是同一条

                        ArrayList<PoiItem> listinfo = poiResult.getPois();//取得搜索到的poiitems有分页，每页10 个


                        poiResult.getSearchSuggestionKeywords();
                        if (EmptyUtils.isNotEmpty(listinfo) && listinfo.size() > 0) {
                            // Stored only when the page has items, so load-more keeps the page
                            // count of the last useful result.
                            this.poiResult = poiResult;
                            ArrayList<LocationInfo> tempInfo = new ArrayList<>();
                            for (PoiItem item : listinfo) {
                                // Each POI maps its snippet to the address, its string form to the
                                // title, and its city and coordinates across; the business area is
                                // only logged.
                                String address = item.getSnippet();
                                String title = item.getBusinessArea();

                                LocationInfo temp = new LocationInfo();
                                temp.setAddress(address);
                                temp.setTitle(item.toString());
                                temp.setCity(item.getCityName());



                                LatLonPoint latLonPoint = item.getLatLonPoint();
                                temp.setLatitude(latLonPoint.getLatitude());
                                temp.setLongitude(latLonPoint.getLongitude());
                                mList.add(temp);
                                tempInfo.add(temp);
                                Log.d("haha", "poi" + title);
                            }

                            // On the first page, the first entry of mList (the first located
                            // place) is marked selected, a place already stored in
                            // HuiyuanSendDynaminActivity.mInfo goes to the front, and the rows
                            // replace the list. Later pages are appended after the load-more is
                            // completed.
                            if (currentPage <= 1) {
                                mList.get(0).setSelected(true);
                                if (EmptyUtils.isNotEmpty(HuiyuanSendDynaminActivity.mInfo)) {
                                    tempInfo.add(0, HuiyuanSendDynaminActivity.mInfo);
                                }
                                mAdapter.setNewData(tempInfo);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(tempInfo);
                            }

                        } else {
                            // A successful response with no items ends paging and asks the user to
                            // try again.
                            mAdapter.loadMoreEnd();
                            ToastUtil.showToast(getResources().getString(R.string.qingshaohouchongshi));

                        }
                    }
                }
            }

        } else {
            // A failed load-more steps back a page so the next request retries it.
            if (currentPage > 1) {
                // For example, a failed request for page 3 sets currentPage back to 2, so the next
                // load-more asks for page 3 again.
                currentPage--;
            }
            mAdapter.loadMoreComplete();
            ToastUtil.showToast(getResources().getString(R.string.qingshaohouchongshi));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Tip names are read only on success; a failed tip request shows its numeric result code
        // in a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<String> listString = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getName();
                listString.add(name);
            }
        } else {
            ToastUtil.showToast(String.valueOf(rCode));
        }
    }
}
