/*
 * Stores a per-user search history and runs the keyword search for the search screen. The history
 * is a JSON object saved through SPUtils under the current user's id. Its keys are query strings
 * and its values are dates from DateUtil. search writes the history, and showTuijianView reads it
 * to build a row of tags whose taps go back to SearchActivity.selectHostory. search needs an
 * AMapLocation, which initLocation obtains through the shared LocationHelper and passes to
 * SearchActivity.locationSuccess. Results, empty pages and error pages go to the view, and the
 * empty and error pages carry a retry that repeats the same call.
 */
package com.android.huiyuan.presenter.meigui;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.FlowAdapter;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.LocationHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.MySearchView;
import com.android.huiyuan.view.activity.rose.SearchActivity;
import com.android.huiyuan.wight.FlowLayout;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.DateUtil;
import com.base.library.util.JsonUtil;
import com.base.library.util.SPUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Presenter 层
 * 功能：1. 给view 提供调用方法 2.View 和Model 数据的中转
 */
public class MySearchPresenter extends HomePresenter<MySearchView> {
    /**
     * One helper per presenter, shared by initLocation, which starts it, and detachView, which
     * stops the same instance.
     */
    private final LocationHelper mLocationHelper = new LocationHelper();
    public void showTuijianView() {
        // getView() is cast to Context here and in the dialog below, so the attached view must be
        // an Activity or another Context.
        View inflate1 = LayoutInflater.from((Context) getView()).inflate(R.layout.search_hostory_layout, null);
        TextView tv_hostoty = inflate1.findViewById(R.id.tv_hostory);
        FlowLayout flow = (FlowLayout) inflate1.findViewById(R.id.flow_hostory);
        tv_hostoty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right-hand (confirm) button clears the history; onLeft does nothing, so
                // the dialog just closes.
                DialogUtil.showBaseDialog((Context) getView(), MyApplication.getContext().getString(R.string.tishi)
                        , MyApplication.getContext().getString(R.string.shifoushangchulishijilu)
                        , MyApplication.getContext().getString(R.string.quxiao)
                        , MyApplication.getContext().getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                // Removing the user-id key drops the whole history at once.
                                // Calling showTuijianView again inflates a new, now empty tag row
                                // and passes it to showView, rather than editing the current row.
                                SPUtils.remove((Context) getView(),UserInfoUtils.getUserInfo().getUser_id()+"");
                                showTuijianView();
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
            }
        });
        // The key is the user id as text, so each account on the device has its own history. The
        // default "" means nothing has been saved yet.
        String his= (String) SPUtils.get((Context) getView(),UserInfoUtils.getUserInfo().getUser_id()+"","");
        LinkedHashMap<String,Object> linkedHashMap;
        // An empty string is not parsed; it becomes an empty map, which yields no tags.
        if(his.isEmpty()){
            linkedHashMap=new LinkedHashMap<>();
        }else {
            linkedHashMap= JsonUtil.parseJsonToLinkedHashMap(his);
        }
        List<String> strings=new ArrayList<>();
        // Only the query strings (keys) are shown; the stored dates are not used here.
        for (Map.Entry<String,Object> entry : linkedHashMap.entrySet()){
            strings.add(entry.getKey());
        }
        setHostoryViews(flow,strings, R.color.colorText);
        getView().showView(inflate1);
    }

    /**
     * 设置标签布局
     */
    private FlowAdapter<String> setHostoryViews(FlowLayout flowCategorys, List<String> texts,@ColorRes int textColor) {
        ContextCompat.getColor(flowCategorys.getContext(), textColor);
        // Each history text gets its own inflated item view. Binding sets the text and the gray
        // background and wires the tap.
        FlowAdapter<String> adapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                return LayoutInflater.from(flowCategorys.getContext()).inflate(R.layout.item_search_hostory_text, flowCategorys, false);
            }
            @Override
            protected void onBindView(View convertView, String text, boolean isChecked) {
                RoundTextView textView = (RoundTextView) convertView.findViewById(R.id.content_tv_1);
                textView.setText(text);
                //设置选中背景色
                textView.getDelegate().setBackgroundColor(convertView.getContext().getResources().getColor(R.color.gray_bg));
                // The tap casts the view to SearchActivity and hands it the tag's text, so this
                // presenter depends on being attached to that activity.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchActivity) MySearchPresenter.this.getView()).selectHostory(text);
                    }
                });
            }

            // Keeps the base behaviour and then shows a long toast naming the limit, which is 1 as
            // set below.
            @Override
            protected void isMaxChecked(int checkLimit) {
                super.isMaxChecked(checkLimit);
                ToastUtils.showLongToast(MyApplication.getContext(), "最多只能选择" + checkLimit + "个");
            }
        };
        // Only one tag can be checked at a time.
        adapter.setCheckLimit(1);
        adapter.setNewData(texts);
        flowCategorys.setAdapter(adapter);
        return adapter;
    }
    //搜索美圭
    public void search(final String str, final int page, final AMapLocation mapLocation) {
        // A null or empty query returns at once, with nothing saved and no request sent.
        if(TextUtils.isEmpty(str))
        return;
        //首先存入搜索记录
        String hostory= (String) SPUtils.get(MyApplication.getContext(),UserInfoUtils.getUserInfo().getUser_id()+"","");
        LinkedHashMap<String,Object> hostoryMap;
        if(hostory.isEmpty()){
            hostoryMap=new LinkedHashMap<>();
        }else {
            hostoryMap= JsonUtil.parseJsonToLinkedHashMap(hostory);
        }
        // Putting a query that is already stored only replaces its date, so repeated searches do
        // not grow the map.
        hostoryMap.put(str,DateUtil.getCurDateStr());
        // The cap is applied after the put: if the size reaches 20, the first entry in iteration
        // order is removed. Example: with 19 entries stored, a new query makes 20, then the first
        // is dropped and 19 remain. A repeated query leaves the size at 19, so nothing is removed.
        if(hostoryMap.size()>=20){
            hostoryMap.remove(hostoryMap.keySet().iterator().next());
        }
        // The history is saved before the request, so the query is kept even if the search then
        // fails.
        SPUtils.put(MyApplication.getContext(), UserInfoUtils.getUserInfo().getUser_id()+"",JsonUtil.serialize(hostoryMap));

        //开始请求网络
        HashMap<String, Object> params = new HashMap<>();
        params.put("query", str);
        // pageNo comes from the caller and pageSize is fixed at 20 per page.
        params.put("pageNo", page);
        params.put("pageSize", 20);
        // mapLocation must be non-null; its coordinates are read here without a check.
        params.put("lat", mapLocation.getLatitude());
        params.put("lon", mapLocation.getLongitude());
        params.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).search(params);
        //2、通过封装的方法执行请求
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HomeUserListBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol model) {
                        //獲取成功
                        dismissProgressDialog();
                        // Stops handling once the view has detached, after the dialog has been
                        // closed.
                        if (getView() == null) {
                            return;
                        }
                        HomeUserListBean protocol = (HomeUserListBean) model;
                        // A non-empty list clears any empty or error page and is handed to
                        // SearchActivity.
                        if (protocol.getData() != null && protocol.getData() != null && protocol.getData().size()>0){
                            getView().pageRestore();
                            ((SearchActivity)getView()).searchResult(protocol.getData());
                        }else
                            if(page==1){
                                // No data on the first page shows the empty page. Its retry reruns
                                // search with the same query, page and location, which also saves
                                // the query again and updates its date.
                                getView().showPageEmpty(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        search(str,page,mapLocation);
                                    }
                                });
                            }else {
                                // No data on a later page does not show the empty page. The
                                // activity receives the null or empty list as the result for that
                                // page.
                                getView().pageRestore();
                                ((SearchActivity)getView()).searchResult(protocol.getData());
                            }
                    }

                    @Override
                    public void error(GsonBaseProtocol model, String msg) {
                        dismissProgressDialog();
                        // The error page retries with the same arguments captured by this call.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                search(str,page,mapLocation);
                            }
                        });
                    }

                });
    }
    /**
     * 取出最后一个元素
     */
    public <K,V> Map.Entry<K,V> getTail(LinkedHashMap<K,V> map) {
        // Walks every entry because a LinkedHashMap offers no direct access to its last entry, so
        // the cost grows with the size. An empty map returns null.
        Iterator<Map.Entry<K,V>> iterator = map.entrySet().iterator();
        Map.Entry<K,V> tail = null;
        while (iterator.hasNext()) {
            tail = iterator.next();
        }
        return tail;
    }

    @Override
    public void detachView() {
        // Stops the locator started in initLocation before the base class detaches the view.
        mLocationHelper.stopLocate();
        super.detachView();
    }

    public void initLocation() {
        // The progress dialog stays open until the location callback fires.
        showProgressDialog(MyApplication.getContext().getString(R.string.dingweizhong));
        mLocationHelper.startLocate(MyApplication.getContext());
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String cityName, double latitude, double longitude, AMapLocation mapLocation) {
                // The dialog is dismissed before the view check, so it closes even if the screen
                // has already detached.
                dismissProgressDialog();
                if (getView() == null) {
                    return;
                }
                ((SearchActivity)getView()).locationSuccess(mapLocation);
                Log.e("tag",cityName);
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }


}
