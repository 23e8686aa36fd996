/*
 * Runs the friend-search screen. It keeps a per-user search history in SharedPreferences, shows
 * that history as tappable tags in a flow layout, sends keyword searches with the current city and
 * coordinates, and gets a location fix through LocationHelper. The history is one JSON object
 * stored with the user id as its key, mapping each keyword to the date string of its latest
 * search. search writes that object, showTuijianView reads it, and the clear dialog removes it.
 * The location helper lives as long as the presenter and is stopped in detachView.
 */
package com.android.huiyuan.presenter.huiyuan;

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
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.helper.utils.CurrentLocationHelp;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSearchFriendActivity;
import com.android.huiyuan.wight.FlowLayout;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.help.LocationHelper;
import com.base.library.mvp.presenter.impl.BasePresenter;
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
import java.util.Set;

import okhttp3.ResponseBody;

public class HuiyuanSearchFellowPrsenter extends BasePresenter<HuiyuanSearchFriendActivity> {
    /**
     * initLocation starts this helper and detachView stops it before the view is detached.
     */
    private final LocationHelper mLocationHelper = new LocationHelper();

    /**
     * @desc：显示搜索历史
     */

    public void showTuijianView() {
        // The panel is inflated fresh on every call, so calling showTuijianView again rebuilds the
        // tags from storage and passes a new view to showView.
        View tuijianView = LayoutInflater.from(getView()).inflate(R.layout.search_hostory_layout, null);
        TextView tvHotTui = (TextView) tuijianView.findViewById(R.id.tv_hostory);
        final FlowLayout flowTuiJian = (FlowLayout) tuijianView.findViewById(R.id.flow_hostory);
        // Tapping the header asks for confirmation. The right-hand button removes this user's
        // whole history entry and rebuilds the panel, which then has no tags.
        tvHotTui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showBaseDialog(getView(), MyApplication.getContext().getString(R.string.tishi),
                        MyApplication.getContext().getString(R.string.shifoushangchulishijilu),
                        MyApplication.getContext().getString(R.string.quxiao),
                        MyApplication.getContext().getString(R.string.sure),
                        new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                SPUtils.remove(getView(), UserInfoUtils.getUserInfo().getUser_id() + "");
                                showTuijianView();
                            }

                            @Override
                            public void onLeft() {
                            }
                        });
            }
        });
        // The empty-string default means a user with no saved searches gets an empty map and no
        // JSON parse.
        String sHostoryJsonTag = (String) SPUtils.get(getView(), UserInfoUtils.getUserInfo().getUser_id() + "", "");
        LinkedHashMap<String, Object> maplHistoryTag;
        if (sHostoryJsonTag.isEmpty()) {
            maplHistoryTag = new LinkedHashMap<String, Object>();
        } else {
            maplHistoryTag = JsonUtil.parseJsonToLinkedHashMap(
                    sHostoryJsonTag);
        }
        // Tags follow the iteration order of the parsed LinkedHashMap.
        List<String> keyHistoryTag = new ArrayList<String>();
        Set<Map.Entry<String, Object>> entrySet = maplHistoryTag.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            keyHistoryTag.add(entry.getKey());
        }

        setHostoryViews(flowTuiJian, keyHistoryTag, R.color.colorText);
        getView().showView(tuijianView);
    }

    /**
     * @param mFlowHostory 流式布局
     */
    private FlowAdapter<String> setHostoryViews(FlowLayout mFlowHostory,
                                                List<String> datas, @ColorRes int color) {
        ContextCompat.getColor(mFlowHostory.getContext(), color);
        // Each tag is inflated into the flow layout and bound to a RoundTextView with a gray
        // background. Tapping it passes the keyword back to the activity through selectHostory.
        FlowAdapter<String> flowAdapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                View view = LayoutInflater.from(mFlowHostory.getContext()).inflate(R.layout.item_search_hostory_text, mFlowHostory, false);

                return view;

            }

            @Override
            protected void onBindView(View view, final String item, boolean isChecked) {
                final RoundTextView tvHostory = (RoundTextView) view.findViewById(R.id.content_tv_1);
                tvHostory.setText(item);
                tvHostory.getDelegate().setBackgroundColor(view.getContext().getResources().getColor(R.color.gray_bg));

                tvHostory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getView().selectHostory(item);
                    }
                });
            }

            @Override
            protected void isMaxChecked(int maxChoose) {
                super.isMaxChecked(maxChoose);
                ToastUtils.showLongToast(MyApplication.getContext(), "最多只能选择" + maxChoose + "个");
            }
        };
        flowAdapter.setCheckLimit(1);
        flowAdapter.setNewData(datas);
        mFlowHostory.setAdapter(flowAdapter);
        return flowAdapter;
    }

    //查询搜索
    public void search(final String wordKey, final int page, AMapLocation mapLocation) {
        // A null or empty keyword returns at once, so neither the history nor the server is
        // touched.
        if (TextUtils.isEmpty(wordKey)) {
            return;
        }

        //保存记录
        String sTuiJianJsonRecommend = (String) SPUtils.get(MyApplication.getContext(), UserInfoUtils.getUserInfo().getUser_id() + "", "");
        LinkedHashMap<String, Object> mplTags;
        if (sTuiJianJsonRecommend.isEmpty()) {
            mplTags = new LinkedHashMap<String, Object>();
        } else {
            mplTags = JsonUtil.parseJsonToLinkedHashMap(
                    sTuiJianJsonRecommend);
        }
        // Re-putting an existing keyword keeps its place in the LinkedHashMap and only updates its
        // date, so a repeated search does not grow the map.
        mplTags.put(wordKey, DateUtil.getCurDateStr());
        // At 20 entries the first key in iteration order is dropped. For example, 19 saved
        // keywords plus a new one make 20, the first is removed, and 19 remain. Repeating one of
        // those 19 keeps the size at 19, so nothing is dropped.
        if (mplTags.size() >= 20) {
            mplTags.remove(mplTags.keySet().iterator().next());
        }
        String sJsonObj = JsonUtil.serialize(mplTags);
        // The trimmed map is written back as JSON under the user id, the same key that
        // showTuijianView reads.
        SPUtils.put(MyApplication.getContext(), UserInfoUtils.getUserInfo().getUser_id() + "", sJsonObj);

        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", page);
        // City, latitude and longitude are read from CurrentLocationHelp when the request is
        // built.
        map.put("address", CurrentLocationHelp.getCurrentCity());
        map.put("keyword", wordKey);
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.serach(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HomeListBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        getView().pageRestore();
                        HomeListBean bean = (HomeListBean) response;
                        getView().indexSuccess(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol response, String e) {
                        if (getView() == null) {
                            return;
                        }
                        // The retry repeats the whole search with the same keyword and page, which
                        // also saves the keyword to the history again.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                search(wordKey, page, mapLocation);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Walks the whole entry set and returns the last entry in iteration order, or null for an
     * empty map. The cost grows linearly with the map size.
     */
    public <K, V> Map.Entry<K, V> getTail(LinkedHashMap<K, V> map) {
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        Map.Entry<K, V> tail = null;
        while (iterator.hasNext()) {
            tail = iterator.next();
        }
        return tail;
    }

    @Override
    public void detachView() {
        // Stops locating before the base class detaches the view.
        mLocationHelper.stopLocate();
        super.detachView();
    }

    public void initLocation() {
        showProgressDialog(MyApplication.getContext().getString(R.string.dingweizhong));
        mLocationHelper.startLocate(MyApplication.getContext());
        // The callback is set after startLocate has been called. It closes the locating dialog and
        // hands the AMapLocation to the view, ignoring any fix that arrives once the view is gone.
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lon, AMapLocation mapLocation) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                getView().locationSuccess(mapLocation);
                Log.e("tag", address);
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
