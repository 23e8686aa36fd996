/*
 * Drives the search-fellow, workplace-search, offline-activity, topic and comment screens. It
 * shows bottom popups for picking places, value ranges and single options, and it sends paged
 * search, activity and topic requests. Picked place names live in two field sets: current* for the
 * home address and workCurrent* for the work address. The popups write these fields, and the
 * request methods both read and overwrite them when they split a slash-joined address. Each show
 * method stores its mode fields and builds a popup that getChildView wires. Results return to the
 * view through instanceof checks on its concrete class.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.ActivityBean;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.bean.huiyuan.TopDetailBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.CurrentLocationHelp;
import com.android.huiyuan.helper.utils.DBManager;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.SearchFellowView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanDynamicDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineActivityActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSearchFellowActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSearchWorkplaceFellowActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanTopicActivity;
import com.android.huiyuan.view.activity.rose.DatingDetailActivity;
import com.android.huiyuan.view.activity.rose.DatingTypeActivity;
import com.android.huiyuan.view.activity.rose.MyDynamicActivity;
import com.android.huiyuan.view.fragment.DynamicFramgent;
import com.android.huiyuan.view.fragment.HomeTabHomeDiantaiFragment;
import com.android.huiyuan.view.fragment.HuiyuanMyDynamicFramgent;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.model.City;
import com.base.library.model.County;
import com.base.library.model.Province;
import com.base.library.model.Street;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Relies on getView(), retrofit and the progress-dialog and page-state helpers, none of which it
 * declares itself. It implements ViewInterface, and every popup it builds passes this presenter to
 * setViewOnclickListener, so getChildView is where each layout's wheels, lists and buttons are
 * wired. Every method that reports back checks the view's concrete class first, so a host not
 * named in a branch receives nothing from that branch.
 */
public class SearchFellowPresenter extends HomePresenter<SearchFellowView> implements CommonPopupWindow.ViewInterface {
    /**
     * Host used to build popups, anchor them to the window and read string arrays. Each show
     * method reassigns it from getView() only when the view is one of the Activity types that
     * method lists; for any other view it keeps whatever an earlier call stored.
     */
    private Activity mActivity;
    /**
     * Home-address levels. The wheel listeners write them and confirm clears the levels below the
     * submitted one. index() overwrites them when it splits its address string, so each call sees
     * whatever the last dialog, setter or request left here.
     */
    private String currentProvinceName, currentCityName, currentCountyName, currentStreetName;
   /**
    * Work-address levels, with the same lifecycle as the home ones. They are filled while
    * mIsClickWorkArea is true, by activitylist and by the eight-argument index. The work address
    * has no street level, so these three are all there is.
    */
   private String workCurrentProvinceName, workCurrentCityName, workCurrentCountyName;

    /**
     * Lets the view seed the work province. Case 2 of the cascading picker needs it non-empty to
     * look up cities when mIsClickWorkArea is true; otherwise it only shows a toast.
     */
    public void setWorkCurrentProvinceName(String workCurrentProvinceName) {
        this.workCurrentProvinceName = workCurrentProvinceName;
    }

    /**
     * A non-empty work city makes activitylist and the eight-argument index put a slash after the
     * province. That check runs before the city segment is parsed, so the value seeded here
     * decides the separator.
     */
    public void setWorkCurrentCityName(String workCurrentCityName) {
        this.workCurrentCityName = workCurrentCityName;
    }

    /**
     * Read by the city segment of the work-address parser to decide whether a slash follows the
     * city. Case 3 of the cascading picker also replaces it when the work side is active.
     */
    public void setWorkCurrentCountyName(String workCurrentCountyName) {
        this.workCurrentCountyName = workCurrentCountyName;
    }

    /**
     * Seeds the home province. Case 2 of the cascading picker needs it non-empty to query cities
     * for the home side, else a toast is shown and the wheel gets no rows.
     */
    public void setCurrentProvinceName(String currentProvinceName) {
        this.currentProvinceName = currentProvinceName;
    }

    /**
     * index() checks the home city before it parses the city segment, so the value here decides
     * whether a slash follows the province. Case 3 of the cascading picker also looks up counties
     * by this name.
     */
    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    /**
     * Read by case 4 of the cascading picker to find streets, and by index() to decide whether a
     * slash follows the city segment.
     */
    public void setCurrentCountyName(String currentCountyName) {
        this.currentCountyName = currentCountyName;
    }

    /**
     * Decides in index() whether a slash follows the county segment. It is also one of the seven
     * names that the cascading picker's cancel button restores from its snapshot.
     */
    public void setCurrentStreetName(String currentStreetName) {
        this.currentStreetName = currentStreetName;
    }

    /**
     * Child lists of the selected province, city and county in the four-wheel and three-wheel
     * pickers. The wheel adapters read these fields on every call. The selection listeners
     * therefore replace the list and then invalidate the wheel rather than attaching a new
     * adapter, and each field must be assigned before the first adapter call dereferences it.
     */
    private List<City> currentCityList;
    private List<County> currentCounties;
    private List<Street> currentStreeties;
    /**
     * Adapter of the city wheel, assigned by both the home-city and the area picker each time one
     * of them is built.
     */
    private WheelAdapter<String> cityAdapter;
    /**
     * The one popup currently open. Each show method dismisses and clears the previous instance
     * before building a new one. The buttons, list rows and delayed close in getChildView all
     * dismiss through this field, so they act on whichever popup is stored last.
     */
    private CommonPopupWindow mCommonPopupWindow;

    /**
     * Requests one page of offline activities, ten per page, filtered by a work address. The
     * slash-separated address is split into the workCurrent* fields and rejoined. A 无限 city or
     * county segment removes the trailing character instead of adding a name. Example: with the
     * old work city and county both non-empty, P/C/无限 becomes P/, then P/C/, and the county case
     * deletes the last character, so P/C is sent.
     */
    public void activitylist(int page, String address) {
        // A fresh ApiService proxy is created from the shared retrofit on every call.
        ApiService apiService = retrofit.create(ApiService.class);

        HashMap<String, Object> map = new HashMap<>();
        // Adds the token and member id that every request in this presenter carries.
        UserInfoUtils.putTokenAndMemberId(map);
        // An address without slashes yields one element, so only case 0 runs. Segments past the
        // third match no case here and are ignored.
        List<String> strings = Arrays.asList(address.split("/"));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            switch (i) {
                case 0:
                    workCurrentProvinceName = strings.get(i);
                    builder.append(workCurrentProvinceName);
                    // Evaluated before case 1 replaces workCurrentCityName, so it uses the value
                    // left by an earlier dialog, setter or request rather than the city in this
                    // address.
                    if (EmptyUtils.isNotEmpty(workCurrentCityName)) {
                        builder.append("/");
                    }
                    break;
                case 1:
                    workCurrentCityName = strings.get(i);
                    if (!"无限".equals(workCurrentCityName)) {
                        builder.append(workCurrentCityName);
                        if (EmptyUtils.isNotEmpty(workCurrentCountyName)) {
                            builder.append("/");
                        }
                    } else {
                        // Removes the last character of the builder. When case 0 appended a slash
                        // because the old city was non-empty, that slash is what goes, leaving
                        // only the province.
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                case 2:
                    workCurrentCountyName = strings.get(i);
                    if (!"无限".equals(workCurrentCountyName)) {
                        builder.append(workCurrentCountyName);
                    } else {
                        // Same trimming for a 无限 county. It removes the slash that the city case
                        // added when the old county was non-empty.
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
            }
        }
        // The page number is passed through unchanged. The paging size is fixed at ten items in
        // the next entries, with the rebuilt path stored under the key city.
        map.put("page", page);
        map.put("city", builder.toString());
        map.put("pageSize", 10);
        // The executor below owns the request lifecycle; the ResultListener callbacks run with the
        // parsed ActivityBean or an error.
        Observable<ResponseBody> observable = apiService.activitylist(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(ActivityBean.class)
                .structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                // When the view has gone, the callback returns before touching the progress dialog
                // or the UI. Every listener in this presenter follows the same check.
                if (getView() == null) return;
                dismissProgressDialog();
                ActivityBean bean = (ActivityBean) model;
                // Only the offline-activity screen consumes this result. Each item is tagged with
                // item type 1 when data is present. getActivitySuccess is called with the bean in
                // both branches, so an empty reply still reaches the screen.
                if (getView() instanceof HuiyuanOfflineActivityActivity) {
                    HuiyuanOfflineActivityActivity view = (HuiyuanOfflineActivityActivity) getView();
                    if (EmptyUtils.isNotEmpty(bean.getData())) {
                        for (ActivityBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                            dataBean.setItemType(1);
                        }
                        view.getActivitySuccess(bean);
                    } else {
                        view.getActivitySuccess(bean);
                    }
                }
            }

            @Override
            public void error(GsonBaseProtocol model, String msg) {
                if (getView() == null) return;
                dismissProgressDialog();
            }
        });

    }

    /**
     * Opens the four-wheel home-address picker (province, city, county, street) anchored to the
     * window bottom, with background level 0.5f and outside touches allowed. Any previous popup is
     * dismissed first, so only one exists at a time.
     */
    public void showHomeCityDialog() {
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // Only the two search screens can host this picker. For any other view, mActivity keeps
        // its earlier value and the popup is built on that.
        if (getView() instanceof HuiyuanSearchFellowActivity) {
            mActivity = (HuiyuanSearchFellowActivity) getView();
        } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
            mActivity = (HuiyuanSearchWorkplaceFellowActivity) getView();
        }

        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_home_city_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        // Anchoring to the decor view places the popup against the whole window, independent of
        // which control opened it.
        mCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the three-wheel area picker for the workplace-search and offline-activity screens. Its
     * confirm reports the home current* fields through addWorkressSelectSuccess.
     */
    public void showAreaDialog() {
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
            mActivity = (HuiyuanSearchWorkplaceFellowActivity) getView();
        } else if (getView() instanceof HuiyuanOfflineActivityActivity) {
            mActivity = (HuiyuanOfflineActivityActivity) getView();
        }

        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_area_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Option the user already holds, so the single-choice list can paint the matching row in the
     * highlight colour. Only showSelectDialog sets it.
     */
    private String mValue;
    /**
     * Mode shared by two popups. In the option list, 1, 2 and 3 load the education, marry and
     * month_income arrays. In the range picker, 1, 2 and 3 load age, body_height and body_weight.
     * Which meaning applies depends on the show method called last.
     */
    private int type;
    /**
     * Current low and high labels of the range picker, with their unit suffix kept. Despite the
     * names, they hold height or weight labels when type is 2 or 3.
     */
    private String startAge, endAge;

    /**
     * Stores type and the current value before building the popup, because getChildView reads both
     * while filling the list during create().
     */
    public void showSelectDialog(int type, String value) {
        this.type = type;
        this.mValue = value;
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof HuiyuanSearchFellowActivity) {
            mActivity = (HuiyuanSearchFellowActivity) getView();
        } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
            mActivity = (HuiyuanSearchWorkplaceFellowActivity) getView();
        }

        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_item_no_title_recyclerview_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Opens the two-wheel range picker. type must be stored before create(), since getChildView
     * picks the resource array from it while building the wheels.
     */
    public void showSelectDialogTwo(int type) {
        this.type = type;
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof HuiyuanSearchFellowActivity) {
            mActivity = (HuiyuanSearchFellowActivity) getView();
        } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
            mActivity = (HuiyuanSearchWorkplaceFellowActivity) getView();
        }

        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_two_wheelview_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.dialog_select_item_recyclerview_layout) {//联动
            // Single-wheel cascading picker. mCity_type selects the level listed, and
            // mIsClickWorkArea selects whether the home or the work fields are read and written.
            // copyDBFile runs before any query, as in each database-backed branch.
            final DBManager dbManager = new DBManager(mActivity);
            dbManager.copyDBFile();

            // Snapshot of all seven names, taken before the switch below overwrites one of them
            // with the first list entry. Cancel writes them back, so dismissing leaves the
            // selection the screen had before the picker opened.
            final String finalCurrentProvinceName = currentProvinceName;
            final String finalCurrentCityName = currentCityName;
            final String finalCurrentCountyName = currentCountyName;
            final String finalCurrentStreetName = currentStreetName;

            final String finalWorkCurrentProvinceName = workCurrentProvinceName;
            final String finalWorkCurrentCityName = workCurrentCityName;
            final String finalWorkCurrentCountyName = workCurrentCountyName;

            final WheelView wv1 = (WheelView) view.findViewById(R.id.wv_1);
            final Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentProvinceName = finalCurrentProvinceName;
                    currentCityName = finalCurrentCityName;
                    currentCountyName = finalCurrentCountyName;
                    currentStreetName = finalCurrentStreetName;
                    workCurrentProvinceName = finalWorkCurrentProvinceName;
                    workCurrentCityName = finalWorkCurrentCityName;
                    workCurrentCountyName = finalWorkCurrentCountyName;
                    mCommonPopupWindow.dismiss();
                }
            });

            // Backing list of this wheel's adapter. It is filled once, here, and does not change
            // while the popup is open.
            final List<String> data = new ArrayList<>();
            switch (mCity_type) {
                case 1://省
                    for (Province province : dbManager.getAllProvince()) {
                        data.add(province.getName());
                    }
                    // An empty province table still yields one selectable 无限 row, so data.get(0)
                    // below always has an element in this case.
                    if (EmptyUtils.isEmpty(data)) {
                        data.add("无限");
                    }
                    // The first row is written into the active field right away. Confirming
                    // without scrolling then submits the row the wheel shows at index 0.
                    if (mIsClickWorkArea) {
                        workCurrentProvinceName = data.get(0);
                    } else {
                        currentProvinceName = data.get(0);
                    }
                    break;
                case 2://市
                    // Cities need a chosen province on the active side. Without one a toast is
                    // shown, data stays empty and the wheel gets no rows.
                    if (EmptyUtils.isNotEmpty(mIsClickWorkArea ? workCurrentProvinceName : currentProvinceName)) {
                        for (City city : dbManager.selectFormCity(dbManager.getProvinceId(mIsClickWorkArea ? workCurrentProvinceName : currentProvinceName))) {
                            data.add(city.getName());
                        }
                        if (EmptyUtils.isEmpty(data)) {
                            data.add("无限 ");
                        }
                        if (mIsClickWorkArea) {
                            workCurrentCityName = data.get(0);
                        } else {
                            currentCityName = data.get(0);
                        }
                    } else {
                        ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.qingxuanzeshengfen));
                    }
                    break;
                case 3://区县
                    // Counties are looked up by city id, found from the city name on the active
                    // side. An empty city name shows a toast and leaves the list empty.
                    if (EmptyUtils.isNotEmpty(mIsClickWorkArea ? workCurrentCityName : currentCityName)) {
                        for (County county : dbManager.selectFormCounty((mIsClickWorkArea ? dbManager.getCityId(workCurrentCityName) : dbManager.getCityId(currentCityName)))) {
                            data.add(county.getName());
                        }
                        if (EmptyUtils.isEmpty(data)) {
                            data.add("无限");
                        }
                        if (mIsClickWorkArea) {
                            workCurrentCountyName = data.get(0);
                        } else {
                            currentCountyName = data.get(0);
                        }
                    } else {
                        ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.qingxuanzeshiqu));
                    }
                    break;
                case 4://乡镇
                    // Streets exist only for the home address. This case always reads
                    // currentCountyName and writes currentStreetName, whatever mIsClickWorkArea
                    // holds.
                    if (EmptyUtils.isNotEmpty(currentCountyName)) {
                        for (Street street : dbManager.selectFormStreet(dbManager.getCountyId(currentCountyName))) {
                            data.add(street.getName());
                        }
                        // A 无限 row is appended after the streets, so when a county is set the list
                        // is never empty and the user can pick no specific street.
                        data.add("无限");
                    } else {
                        ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.qingxuanzequ));
                        // Without a county the popup closes itself 500 ms after the toast. The
                        // field is checked again when the runnable fires, because another show
                        // method may have replaced or cleared it by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
                                    mCommonPopupWindow.dismiss();
                                }
                            }
                        }, 500);
                    }
                    // Preselects only when the list has rows, which here means a county was set
                    // and the 无限 row was added.
                    if (EmptyUtils.isNotEmpty(data)) {
                        currentStreetName = data.get(0);
                    }
                    break;
            }
            //确定
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then reports by host type and level. Levels below the
                    // submitted one are cleared, so choosing a new province cannot leave an old
                    // city or county behind for the next picker or index() call.
                    mCommonPopupWindow.dismiss();
                    if (getView() instanceof HuiyuanSearchFellowActivity) {
                        HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                        switch (mCity_type) {
                            case 1:
                                activity.addressSelectProvince(currentProvinceName);
                                currentCityName = "";
                                currentCountyName = "";
                                currentStreetName = "";
                                break;
                            case 2:
                                // Example: province P with city C is reported as the path P/C
                                // together with the bare name C.
                                activity.addressSelectCity(currentProvinceName + "/" + currentCityName, currentCityName);
                                currentCountyName = "";
                                currentStreetName = "";
                                break;
                            case 3:
                                activity.addressSelectCounty(currentProvinceName + "/" + currentCityName + "/" + currentCountyName, currentCountyName);
                                currentStreetName = "";
                                break;
                            case 4:
                                activity.addressSelectStreen(currentProvinceName + "/" + currentCityName + "/" + currentCountyName + "/" + currentStreetName, currentStreetName);
                                break;
                            // An mCity_type outside 1..4 falls back to reporting only the
                            // province.
                            default:
                                activity.addressSelectProvince(currentProvinceName);
                                break;
                        }
                    } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                        HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                        switch (mCity_type) {
                            case 1:
                                // On the workplace screen, mIsClickWorkArea routes each level to
                                // either the work callbacks or the home ones. Clearing follows the
                                // same side. The work address has no street, so case 4 always
                                // reports the home street path.
                                if (mIsClickWorkArea) {
                                    activity.addressSelectWorkProvince(workCurrentProvinceName);
                                    workCurrentCityName = "";
                                    workCurrentCountyName = "";
                                } else {
                                    activity.addressSelectProvince(currentProvinceName);
                                    currentCityName = "";
                                    currentCountyName = "";
                                    currentStreetName = "";
                                }
                                break;
                            case 2:
                                if (mIsClickWorkArea) {
                                    activity.addressSelectWorkCity(workCurrentProvinceName + "/" + workCurrentCityName, workCurrentCityName);
                                    workCurrentCountyName = "";
                                } else {
                                    activity.addressSelectCity(currentProvinceName + "/" + currentCityName, currentCityName);
                                    currentCountyName = "";
                                    currentStreetName = "";
                                }
                                break;
                            case 3:
                                if (mIsClickWorkArea) {
                                    activity.addressSelectWorkCounty(workCurrentProvinceName + "/" + workCurrentCityName + "/" + workCurrentCountyName, workCurrentCountyName);
                                } else {
                                    activity.addressSelectCounty(currentProvinceName + "/" + currentCityName + "/" + currentCountyName, currentCountyName);
                                    currentStreetName = "";
                                }
                                break;
                            case 4:
                                activity.addressSelectStreen(currentProvinceName + "/" + currentCityName + "/" + currentCountyName + "/" + currentStreetName, currentStreetName);
                                break;
                            default:
                                activity.addressSelectProvince(currentProvinceName);
                                break;
                        }
                    } else if (getView() instanceof HuiyuanOfflineActivityActivity) {
                        // The offline-activity screen only receives work-address levels. Any
                        // mCity_type other than 1, 2 or 3 reports nothing to it.
                        HuiyuanOfflineActivityActivity activity = (HuiyuanOfflineActivityActivity) getView();
                        switch (mCity_type) {
                            case 1:
                                activity.addressSelectWorkProvince(workCurrentProvinceName);
                                workCurrentCityName = "";
                                workCurrentCountyName = "";
                                break;
                            case 2:
                                activity.addressSelectWorkCity(workCurrentProvinceName + "/" + workCurrentCityName, workCurrentCityName);
                                workCurrentCountyName = "";
                                break;
                            case 3:
                                activity.addressSelectWorkCounty(workCurrentProvinceName + "/" + workCurrentCityName + "/" + workCurrentCountyName, workCurrentCountyName);
                                break;
                        }
                    }
                }
            });

            wv1.setCyclic(true);
            wv1.setGravity(Gravity.CENTER);
            wv1.setTextSize(16F);
            // The adapter reads data directly. indexOf returns the position of the first row whose
            // text equals o, or -1 when none matches.
            wv1.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return data.size();
                }

                @Override
                public String getItem(int index) {
                    return data.get(index);
                }

                @Override
                public int indexOf(String o) {
                    for (String fruit : data) {
                        if (fruit.equals(o)) {
                            return data.indexOf(fruit);
                        }
                    }
                    return -1;
                }
            });
            // Starts on row 0, matching the name preselected in the switch above.
            wv1.setCurrentItem(0);
            // Each scroll writes the row text into the field for the current level and side.
            // Nothing is reported to the view until submit, and cancel restores the snapshot.
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (mCity_type) {
                        case 1:
                            if (mIsClickWorkArea) {
                                workCurrentProvinceName = data.get(position);
                            } else {
                                currentProvinceName = data.get(position);
                            }
                            break;
                        case 2:
                            if (mIsClickWorkArea) {
                                workCurrentCityName = data.get(position);
                            } else {
                                currentCityName = data.get(position);
                            }
                            break;
                        case 3:
                            if (mIsClickWorkArea) {
                                workCurrentCountyName = data.get(position);
                            } else {
                                currentCountyName = data.get(position);
                            }
                            break;
                        case 4:
                            currentStreetName = data.get(position);
                            break;
                        default:
                            // Any mCity_type other than 1..4 treats the row as a home province,
                            // matching the submit default.
                            currentProvinceName = data.get(position);
                            break;
                    }
                }
            });
        } else if (layoutResId == R.layout.dialog_select_home_city_layout) {
            // Four linked wheels for the full home address. Each wheel's list depends on the row
            // above it, and every change reloads the lower lists from their first entries. The
            // picker reports all four names plus the joined path on submit.
            final DBManager dbManager = new DBManager(mActivity);
            dbManager.copyDBFile();

            // The province table must have at least one row. allProvince.get(0) is read below
            // without a check, and an empty list would throw IndexOutOfBoundsException.
            final List<Province> allProvince = dbManager.getAllProvince();

            final WheelView wv1 = (WheelView) view.findViewById(R.id.wv_1);
            final WheelView wv2 = (WheelView) view.findViewById(R.id.wv_2);
            final WheelView wv3 = (WheelView) view.findViewById(R.id.wv_3);
            final WheelView wv4 = (WheelView) view.findViewById(R.id.wv_4);
            final Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup. Names the wheels already wrote into the
                    // current* fields stay there for the next index() call.
                    mCommonPopupWindow.dismiss();
                }
            });
            //确定
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                    // Example: P, C, D with street S gives P/C/D/S. With an empty street, the last
                    // slash and segment are left off, giving P/C/D. The same string is also passed
                    // in as the last argument of addressSelectSuccess.
                    String workaddress = currentProvinceName + "/" + currentCityName + "/" + currentCountyName + (EmptyUtils.isNotEmpty(currentStreetName) ? "/" + currentStreetName : "");
                    if (getView() instanceof HuiyuanSearchFellowActivity) {
                        HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                        activity.addressSelectSuccess(currentProvinceName, currentCityName, currentCountyName, currentStreetName, workaddress);
                    } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                        HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                        activity.addressSelectSuccess(currentProvinceName, currentCityName, currentCountyName, currentStreetName, workaddress);
                    }
                }
            });

            wv1.setCyclic(true);
            wv1.setGravity(Gravity.CENTER);
            wv1.setTextSize(16F);
            wv1.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return allProvince.size();
                }

                @Override
                public String getItem(int index) {
                    return allProvince.get(index).getName();
                }

                @Override
                public int indexOf(String o) {
                    for (Province province : allProvince) {
                        if (province.getName().equals(o)) {
                            return allProvince.indexOf(province);
                        }
                    }
                    return -1;
                }
            });
            wv1.setCurrentItem(0);

            // Preselects the first province, so a submit without scrolling sends the row the wheel
            // shows.
            currentProvinceName = allProvince.get(0).getName();
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // Changing province resets the three lower wheels to row 0. It then reloads
                    // cities, counties and streets, each from the first entry of its parent. An
                    // empty parent list queries with id "0" and sets the child name to an empty
                    // string.
                    Log.e("tag", allProvince.get(position).getName());
                    wv2.setCurrentItem(0);
                    wv3.setCurrentItem(0);
                    wv4.setCurrentItem(0);
                    Province province = allProvince.get(position);
                    String selectProvince = allProvince.get(position).getName();
                    currentProvinceName = selectProvince;
                    currentCityList = dbManager.selectFormCity(province.getId());
                    currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                    // invalidate only redraws. The wheel shows the new cities because the adapter
                    // reads currentCityList on each call, so the field must be replaced before
                    // this line.
                    wv2.invalidate();

                    currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    wv3.invalidate();

                    currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                    currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                    wv4.invalidate();
                }
            });

            // Initial city list for the first province. It must exist before the adapter is
            // attached, since getItemsCount dereferences the field.
            currentCityList = dbManager.selectFormCity(allProvince.get(0).getId());

            wv2.setCyclic(true);
            wv2.setGravity(Gravity.CENTER);
            wv2.setTextSize(16F);
            cityAdapter = new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    // An empty list still reports one row, and getItem then returns an empty
                    // string. Example: a province with no cities shows a single blank row, while
                    // currentCityName is set to "".
                    return currentCityList.size() == 0 ? 1 : currentCityList.size();
                }

                @Override
                public String getItem(int index) {
                    return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (City city : currentCityList) {
                        if (city.getName().equals(o)) {
                            return currentCityList.indexOf(city);
                        }
                    }
                    return -1;
                }
            };
            wv2.setAdapter(cityAdapter);
            wv2.setCurrentItem(0);

            currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
            wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    wv3.setCurrentItem(0);
                    wv4.setCurrentItem(0);
                    // A city change keeps the province and refreshes county and street from the
                    // first county of the new city. A city without counties passes id "0" to the
                    // street query.
                    City city = currentCityList.get(position);
                    currentCityName = city.getName();
                    currentCounties = dbManager.selectFormCounty(city.getId());
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    wv3.invalidate();

                    currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                    currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                    wv4.invalidate();
                }
            });

            // Initial counties and county name for the first city, computed before the county
            // adapter first reads currentCounties.
            currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
            currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
            wv3.setCyclic(true);
            wv3.setGravity(Gravity.CENTER);
            wv3.setTextSize(16F);
            wv3.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return currentCounties.size() == 0 ? 1 : currentCounties.size();
                }

                @Override
                public String getItem(int index) {
                    return EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (County county : currentCounties) {
                        if (county.getName().equals(o)) {
                            return currentCounties.indexOf(county);
                        }
                    }
                    return -1;
                }
            });
            wv3.setCurrentItem(0);
            wv3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    wv4.setCurrentItem(0);
                    // A county change reloads the streets for that county and preselects the first
                    // one, or "" when there are none.
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(position).getName() : "";
                    currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(position).getId() : "0");
                    currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                    wv4.invalidate();
                }
            });

            // Initial streets for the first county, so the street wheel and currentStreetName
            // agree with the rows shown when the popup opens.
            currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
            currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
            wv4.setCyclic(true);
            wv4.setGravity(Gravity.CENTER);
            wv4.setTextSize(16F);
            wv4.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return currentStreeties.size() == 0 ? 1 : currentStreeties.size();
                }

                @Override
                public String getItem(int index) {
                    return EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (Street street : currentStreeties) {
                        if (street.getName().equals(o)) {
                            return currentStreeties.indexOf(street);
                        }
                    }
                    return -1;
                }
            });
            wv4.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // The street wheel is the last level; its change only stores the name used in
                    // the submitted path.
                    currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(position).getName() : "";
                }
            });
            wv4.setCurrentItem(0);

        } else if (layoutResId == R.layout.dialog_select_two_wheelview_layout) {//区间选择
            // Two wheels over the same labels, one for the start and one for the end of a range.
            // The resource array is wrapped in TestBean rows so both adapters share one list.
            final WheelView wv1 = (WheelView) view.findViewById(R.id.wv_1);
            final WheelView wv2 = (WheelView) view.findViewById(R.id.wv_2);
            final Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

            List<String> strings = new ArrayList<>();
            switch (type) {
                case 1:
                    strings = Arrays.asList(mActivity.getResources().getStringArray(R.array.age));
                    break;
                case 2:
                    strings = Arrays.asList(mActivity.getResources().getStringArray(R.array.body_height));
                    break;
                case 3:
                    strings = Arrays.asList(mActivity.getResources().getStringArray(R.array.body_weight));
                    break;
            }
            final ArrayList<TestBean> optionBeans = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String name = strings.get(i);
                TestBean testBean = new TestBean();
                testBean.setName(name);
                optionBeans.add(testBean);
            }

            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes. startAge and endAge keep the values this popup set, but
                    // they are reset whenever the range picker is built again.
                    mCommonPopupWindow.dismiss();
                }
            });
            //确定
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonPopupWindow.dismiss();
                    // Sends both labels joined by a hyphen, with units kept. Example: start 20岁
                    // and end 30岁 give the text 20岁-30岁.
                    String content = startAge + "-" + endAge;
                    switch (type) {
                        // type 1 goes to setSelectSex and type 2 to setSelectHeight, on either
                        // search screen. No other type has a case in this switch.
                        case 1:
                            if (getView() instanceof HuiyuanSearchFellowActivity) {
                                HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                                activity.setSelectSex(content);
                            } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                                HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                                activity.setSelectSex(content);
                            }
                            break;
                        case 2:
                            if (getView() instanceof HuiyuanSearchFellowActivity) {
                                HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                                activity.setSelectHeight(content);
                            } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                                HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                                activity.setSelectHeight(content);
                            }
                            break;
                    }
                }
            });

            wv1.setCyclic(true);
            wv1.setGravity(Gravity.CENTER);
            wv1.setTextSize(16F);
            wv1.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return optionBeans.size();
                }

                @Override
                public String getItem(int index) {
                    return optionBeans.get(index).getName();
                }

                @Override
                public int indexOf(String o) {
                    for (TestBean testBean : optionBeans) {
                        if (testBean.getName().equals(o)) {
                            return optionBeans.indexOf(testBean);
                        }
                    }
                    return -1;
                }
            });
            wv1.setCurrentItem(0);
            // Both ends start at the first label, matching the wheels' initial row. A submit
            // without scrolling yields first-label-first-label.
            startAge = optionBeans.get(0).getName();
            endAge = optionBeans.get(0).getName();
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    Log.e("tag", optionBeans.get(position).getName());
                    // Moving the start past the end drags the end along. The unit suffix for the
                    // type is stripped, and both labels are parsed as integers. Example: end 20岁
                    // and start scrolled to 25岁 gives 25 > 20, so the end becomes 25岁 and wv2
                    // jumps to the same row. Every label must be an integer once its suffix is
                    // removed, or parseInt throws NumberFormatException.
                    startAge = optionBeans.get(position).getName();
                    switch (type) {
                        case 1:
                            if (Integer.parseInt(startAge.replace("岁", "")) > Integer.parseInt(endAge.replace("岁", ""))) {
                                endAge = optionBeans.get(position).getName();
                                wv2.setCurrentItem(position);
                            }
                            break;
                        case 2:
                            if (Integer.parseInt(startAge.replace("CM", "")) > Integer.parseInt(endAge.replace("CM", ""))) {
                                endAge = optionBeans.get(position).getName();
                                wv2.setCurrentItem(position);
                            }
                            break;
                        case 3:
                            if (Integer.parseInt(startAge.replace("KG", "")) > Integer.parseInt(endAge.replace("KG", ""))) {
                                endAge = optionBeans.get(position).getName();
                                wv2.setCurrentItem(position);
                            }
                            break;
                        default:
                            // Any type other than 1..3 compares the labels with the age suffix
                            // stripped.
                            if (Integer.parseInt(startAge.replace("岁", "")) > Integer.parseInt(endAge.replace("岁", ""))) {
                                endAge = optionBeans.get(position).getName();
                                wv2.setCurrentItem(position);
                            }
                            break;
                    }
                }
            });

            wv2.setCyclic(true);
            wv2.setGravity(Gravity.CENTER);
            wv2.setTextSize(16F);
            wv2.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    // Reports one row when the list is empty, returning an empty string for it, in
                    // the same way as the address wheels.
                    return optionBeans.size() == 0 ? 1 : optionBeans.size();
                }

                @Override
                public String getItem(int index) {
                    return EmptyUtils.isNotEmpty(optionBeans) ? optionBeans.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (TestBean testBean : optionBeans) {
                        if (testBean.getName().equals(o)) {
                            return optionBeans.indexOf(testBean);
                        }
                    }
                    return -1;
                }
            });
            wv2.setCurrentItem(0);
            wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // The end wheel only stores its label. Only a change on the start wheel
                    // compares the two and adjusts the other wheel.
                    TestBean testBean = optionBeans.get(position);
                    endAge = testBean.getName();
                }
            });
        } else if (layoutResId == R.layout.dialog_select_item_no_title_recyclerview_layout) {//学历、婚姻、收入
            // Single-choice list. Tapping a row reports its text to the screen and closes the
            // popup, so there are no separate cancel or submit buttons here.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_province);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

            List<String> strings = null;
            switch (type) {
                case 1:
                    strings = Arrays.asList(mActivity.getResources().getStringArray(R.array.education_list));
                    break;
                case 2:
                    strings = Arrays.asList(mActivity.getResources().getStringArray(R.array.marry_list));
                    break;
                case 3:
                    strings = Arrays.asList(mActivity.getResources().getStringArray(R.array.month_income));
                    break;
            }
            ArrayList<TestBean> schools = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String name = strings.get(i);
                TestBean testBean = new TestBean();
                testBean.setName(name);
                // Marks the row whose text equals the value passed to showSelectDialog, so convert
                // paints it in main_color. With an empty mValue, nothing is highlighted.
                if (EmptyUtils.isNotEmpty(mValue) && name.equals(mValue)) {
                    testBean.setSelect(true);
                }
                schools.add(testBean);
            }
            // A 不限 row is always appended last. index() sends that text as an empty string for
            // education, marriage and income.
            TestBean testBean = new TestBean();
            testBean.setName("不限");
            schools.add(testBean);
            recyclerView.setAdapter(new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_text_center_layout, schools) {
                @Override
                protected void convert(BaseViewHolder holder, TestBean item) {
                    holder.setText(R.id.text, item.getName());
                    // The colour is set on every bind because RecyclerView reuses holders. Without
                    // the else branch, a reused row that once showed the highlighted item would
                    // keep main_color.
                    if (item.isSelect()) {
                        holder.setTextColor(R.id.text, MyApplication.getContext().getResources().getColor(R.color.main_color));
                    } else {
                        holder.setTextColor(R.id.text, MyApplication.getContext().getResources().getColor(R.color.text_color));
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCommonPopupWindow.dismiss();
                            // case 1 and default share the education callback, so any type other
                            // than 2 or 3 reports an education choice.
                            switch (type) {
                                case 1:
                                default:
                                    if (getView() instanceof HuiyuanSearchFellowActivity) {
                                        HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                                        activity.setSelectEducation(item.getName());
                                    } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                                        HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                                        activity.setSelectEducation(item.getName());
                                    }
                                    break;
                                case 2:
                                    if (getView() instanceof HuiyuanSearchFellowActivity) {
                                        HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                                        activity.setSelectMarry(item.getName());
                                    } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                                        HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                                        activity.setSelectMarry(item.getName());
                                    }
                                    break;
                                case 3:
                                    if (getView() instanceof HuiyuanSearchFellowActivity) {
                                        HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                                        activity.setSelectIncome(item.getName());
                                    } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                                        HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                                        activity.setSelectIncome(item.getName());
                                    }
                                    break;
                            }
                        }
                    });
                }
            });
        } else if (layoutResId == R.layout.dialog_select_area_layout) {//联动
            // Three linked wheels for province, city and county. They write the home current*
            // fields and follow the same reload pattern as the four-wheel picker, without the
            // street level.
            final DBManager dbManager = new DBManager(mActivity);
            dbManager.copyDBFile();

            final List<Province> allProvince = dbManager.getAllProvince();

            final WheelView wv1 = (WheelView) view.findViewById(R.id.wv_1);
            final WheelView wv2 = (WheelView) view.findViewById(R.id.wv_2);
            final WheelView wv3 = (WheelView) view.findViewById(R.id.wv_3);
            final Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            //确定
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                    // Example: P, C and D give the path P/C/D. No street segment is added, even if
                    // currentStreetName holds a value from earlier.
                    String workaddress = currentProvinceName + "/" + currentCityName + "/" + currentCountyName;
                    if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                        HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                        activity.addWorkressSelectSuccess(currentProvinceName, currentCityName, currentCountyName, workaddress);
                    } else if (getView() instanceof HuiyuanOfflineActivityActivity) {
                        HuiyuanOfflineActivityActivity activity = (HuiyuanOfflineActivityActivity) getView();
                        activity.addWorkressSelectSuccess(currentProvinceName, currentCityName, currentCountyName, workaddress);
                    }
                }
            });

            // The province table must be non-empty here too. The first province is preselected so
            // a submit without scrolling sends the visible row.
            currentProvinceName = allProvince.get(0).getName();

            wv1.setCyclic(true);
            wv1.setGravity(Gravity.CENTER);
            wv1.setTextSize(16F);
            wv1.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return allProvince.size();
                }

                @Override
                public String getItem(int index) {
                    return allProvince.get(index).getName();
                }

                @Override
                public int indexOf(String o) {
                    for (Province province : allProvince) {
                        if (province.getName().equals(o)) {
                            return allProvince.indexOf(province);
                        }
                    }
                    return -1;
                }
            });
            wv1.setCurrentItem(0);
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    Log.e("tag", allProvince.get(position).getName());
                    // A province change resets the city and county wheels to row 0. It reloads
                    // cities and then counties from the first city, using id "0" when the province
                    // has no cities.
                    currentProvinceName = allProvince.get(position).getName();
                    wv2.setCurrentItem(0);
                    wv3.setCurrentItem(0);
                    currentCityList = dbManager.selectFormCity(allProvince.get(position).getId());
                    wv2.invalidate();

                    currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                    currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    wv3.invalidate();
                }
            });

            currentCityList = dbManager.selectFormCity(allProvince.get(0).getId());
            currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";

            wv2.setCyclic(true);
            wv2.setGravity(Gravity.CENTER);
            wv2.setTextSize(16F);
            cityAdapter = new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return currentCityList.size() == 0 ? 1 : currentCityList.size();
                }

                @Override
                public String getItem(int index) {
                    return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (City city : currentCityList) {
                        if (city.getName().equals(o)) {
                            return currentCityList.indexOf(city);
                        }
                    }
                    return -1;
                }
            };
            wv2.setAdapter(cityAdapter);
            wv2.setCurrentItem(0);
            wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    wv3.setCurrentItem(0);
                    // A city change reloads the counties for that city and preselects the first,
                    // or "" when it has none.
                    currentCityName = currentCityList.get(position).getName();
                    currentCounties = dbManager.selectFormCounty(currentCityList.get(position).getId());
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    wv3.invalidate();
                }
            });

            currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
            currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";

            wv3.setCyclic(true);
            wv3.setGravity(Gravity.CENTER);
            wv3.setTextSize(16F);
            wv3.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return currentCounties.size() == 0 ? 1 : currentCounties.size();
                }

                @Override
                public String getItem(int index) {
                    return EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (County city : currentCounties) {
                        if (city.getName().equals(o)) {
                            return currentCounties.indexOf(city);
                        }
                    }
                    return -1;
                }
            });
            wv3.setCurrentItem(0);
            wv3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // A county change only stores the name that submit sends.
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(position).getName() : "";
                }
            });
        } else if (layoutResId == R.layout.dialog_pinglun_layout) {
            // Comment and reply input. mIsReply and reply_name are read when the popup is built to
            // set the hint. mIsReply is read again on send to choose between the reply and comment
            // callbacks.
            ClearEditText cet_input_content = (ClearEditText) view.findViewById(R.id.cet_input_content);
            TextView send_tv = (TextView) view.findViewById(R.id.send_tv);
            if (mIsReply) {//回复
                cet_input_content.setHint(MyApplication.getContext().getString(R.string.huifuliangzaiji) + reply_name + ":");
            }
            send_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIsReply) {//回复
                        // Trims the text; blank input shows a toast and sends nothing, and the
                        // popup stays open.
                        String content = cet_input_content.getText().toString().trim();
                        if (EmptyUtils.isEmpty(content)) {
                            ToastUtil.showToast(R.string.reply_content_not_null);
                            return;
                        } else {
                            // A reply goes to the first host type that matches. Hosts not listed
                            // here receive nothing, and the popup is not dismissed by this
                            // listener.
                            if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                HomeTabHomeDiantaiFragment fragment = (HomeTabHomeDiantaiFragment) getView();
                                fragment.replycomment(content);
                            } else if (getView() instanceof MyDynamicActivity) {
                                MyDynamicActivity activity = (MyDynamicActivity) getView();
                                activity.replycomment(content);
                            } else if (getView() instanceof DatingTypeActivity) {
                                DatingTypeActivity activity = (DatingTypeActivity) getView();
                                activity.replycomment(content);
                            } else if (getView() instanceof DatingDetailActivity) {
                                DatingDetailActivity activity = (DatingDetailActivity) getView();
                                activity.replycomment(content);
                            } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                                HuiyuanDynamicDetailActivity activity = (HuiyuanDynamicDetailActivity) getView();
                                activity.replycomment(content);
                            }
                        }
                    } else {//评论
                        String content = cet_input_content.getText().toString().trim();
                        if (EmptyUtils.isEmpty(content)) {
                            ToastUtil.showToast(R.string.shuodianshenmeba);
                            return;
                        } else {
                            // Comments reach more host types than replies. The two dynamic
                            // fragments and the topic screen also accept comments, but not
                            // replies.
                            if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                HomeTabHomeDiantaiFragment fragment = (HomeTabHomeDiantaiFragment) getView();
                                fragment.comment(content);
                            } else if (getView() instanceof MyDynamicActivity) {
                                MyDynamicActivity activity = (MyDynamicActivity) getView();
                                activity.comment(content);
                            } else if (getView() instanceof DatingTypeActivity) {
                                DatingTypeActivity activity = (DatingTypeActivity) getView();
                                activity.comment(content);
                            } else if (getView() instanceof DatingDetailActivity) {
                                DatingDetailActivity activity = (DatingDetailActivity) getView();
                                activity.comment(content);
                            } else if (getView() instanceof HuiyuanDynamicDetailActivity) {//会员
                                HuiyuanDynamicDetailActivity activity = (HuiyuanDynamicDetailActivity) getView();
                                activity.comment(content);
                            } else if (getView() instanceof DynamicFramgent) {
                                DynamicFramgent fragment = (DynamicFramgent) getView();
                                fragment.comment(content);
                            } else if (getView() instanceof HuiyuanTopicActivity) {
                                HuiyuanTopicActivity activity = (HuiyuanTopicActivity) getView();
                                activity.comment(content);
                            } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                                HuiyuanMyDynamicFramgent fragment = (HuiyuanMyDynamicFramgent) getView();
                                fragment.comment(content);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads one page of the hometown search. The slash path is split into up to four current*
     * levels and rejoined, with 无限 segments trimmed away. Each slash depends on whether the
     * next-level field was already non-empty before this call. The remaining filters and the
     * device location are added, and the result goes only to HuiyuanSearchFellowActivity.
     */
    public void index(int currentPage, String address, String age, String height, String education, String marry, String income) {
        List<String> strings = Arrays.asList(address.split("/"));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            switch (i) {
                case 0:
                    currentProvinceName = strings.get(i);
                    builder.append(currentProvinceName);
                    // Evaluated before case 1 replaces currentCityName, so the slash depends on
                    // the city left by a picker, setter or previous request.
                    if (EmptyUtils.isNotEmpty(currentCityName)) {
                        builder.append("/");
                    }
                    break;
                case 1:
                    currentCityName = strings.get(i);
                    if (!"无限".equals(currentCityName)) {
                        builder.append(currentCityName);
                        if (EmptyUtils.isNotEmpty(currentCountyName)) {
                            builder.append("/");
                        }
                    } else {
                        // Example: with old city non-empty, P/无限 builds P/ in case 0, then this
                        // branch deletes the slash, so the address sent is P.
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                case 2:
                    currentCountyName = strings.get(i);
                    if (!"无限".equals(currentCountyName)) {
                        builder.append(currentCountyName);
                        // Uses the street left from before, as the city and county cases do for
                        // their own next level.
                        if (EmptyUtils.isNotEmpty(currentStreetName)) {
                            builder.append("/");
                        }
                    } else {
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                case 3:
                    currentStreetName = strings.get(i);
                    if (!"无限".equals(currentStreetName)) {
                        builder.append(currentStreetName);
                    } else {
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                default:
                    currentProvinceName = strings.get(i);
                    break;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        // The page number goes unchanged; the rebuilt path is sent under address.
        map.put("page", currentPage);
        map.put("address", builder.toString());
        map.put("age", age);
        map.put("height", height);
        // A 不限 choice from the option list is sent as an empty string. age and height go as the
        // range text built by the two-wheel picker.
        map.put("education", "不限".equals(education) ? "" : education);
        map.put("marriage", "不限".equals(marry) ? "" : marry);
        map.put("income", "不限".equals(income) ? "" : income);
        // Coordinates come from the last location stored for the application context.
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.findhometown(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(HomeListBean.class)
                .structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                // pageRestore runs before the data is handed over. Each row is tagged with item
                // type 1 only when the page has rows, and indexSuccess is called even for an empty
                // page.
                getView().pageRestore();

                HomeListBean bean = (HomeListBean) model;
                if (getView() instanceof HuiyuanSearchFellowActivity) {
                    HuiyuanSearchFellowActivity activity = (HuiyuanSearchFellowActivity) getView();
                    if (EmptyUtils.isNotEmpty(bean.getData()) && EmptyUtils.isNotEmpty(bean.getData().getData())) {
                        for (HomeListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                            dataBean.setItemType(1);
                        }
                    }
                    activity.indexSuccess(bean);
                }
            }

            @Override
            public void error(GsonBaseProtocol model, String msg) {
                if (getView() == null) {
                    return;
                }
                // The error page gets a retry that calls index again with the same arguments. That
                // call re-parses the address and rewrites the current* fields before resending.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index(currentPage, address, age, height, education, marry, income);
                    }
                });
                dismissProgressDialog();
            }
        });
    }

    /**
     * Workplace variant of the search. The home path is handled as in the seven-argument index.
     * address1 is parsed into the three workCurrent* levels and sent alongside it to findcitytown,
     * and results reach only HuiyuanSearchWorkplaceFellowActivity.
     */
    public void index(int currentPage, String address, String age, String height, String education, String marry, String income, String address1) {
        List<String> strings = Arrays.asList(address.split("/"));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            switch (i) {
                case 0:
                    currentProvinceName = strings.get(i);
                    builder.append(currentProvinceName);
                    if (EmptyUtils.isNotEmpty(currentCityName)) {
                        builder.append("/");
                    }
                    break;
                case 1:
                    currentCityName = strings.get(i);
                    if (!"无限".equals(currentCityName)) {
                        builder.append(currentCityName);
                        if (EmptyUtils.isNotEmpty(currentCountyName)) {
                            builder.append("/");
                        }
                    } else {
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                case 2:
                    currentCountyName = strings.get(i);
                    if (!"无限".equals(currentCountyName)) {
                        builder.append(currentCountyName);
                        if (EmptyUtils.isNotEmpty(currentStreetName)) {
                            builder.append("/");
                        }
                    } else {
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                case 3:
                    currentStreetName = strings.get(i);
                    if (!"无限".equals(currentStreetName)) {
                        builder.append(currentStreetName);
                    } else {
                        builder = builder.delete(builder.length() - 1, builder.length());//删除掉最后一个
                    }
                    break;
                default:
                    currentProvinceName = strings.get(i);
                    break;
            }
        }

        // Work path parsing follows the same rules as activitylist. Example: with the old work
        // city non-empty, P/C yields P/ then P/C; a third segment of 无限 deletes the last
        // character.
        List<String> workStrings = Arrays.asList(address1.split("/"));
        StringBuilder workbuilder = new StringBuilder();
        for (int i = 0; i < workStrings.size(); i++) {
            switch (i) {
                case 0:
                    workCurrentProvinceName = workStrings.get(i);
                    workbuilder.append(workCurrentProvinceName);
                    // Checked before case 1 replaces workCurrentCityName, so the slash depends on
                    // the earlier work city.
                    if (EmptyUtils.isNotEmpty(workCurrentCityName)) {
                        workbuilder.append("/");
                    }
                    break;
                case 1:
                    workCurrentCityName = workStrings.get(i);
                    if (!"无限".equals(workCurrentCityName)) {
                        workbuilder.append(workCurrentCityName);
                        if (EmptyUtils.isNotEmpty(workCurrentCountyName)) {
                            workbuilder.append("/");
                        }
                    } else {
                        workbuilder = workbuilder.delete(workbuilder.length() - 1, workbuilder.length());//删除掉最后一个
                    }
                    break;
                case 2:
                    workCurrentCountyName = workStrings.get(i);
                    if (!"无限".equals(workCurrentCountyName)) {
                        workbuilder.append(workCurrentCountyName);
                    } else {
                        workbuilder = workbuilder.delete(workbuilder.length() - 1, workbuilder.length());//删除掉最后一个
                    }
                    break;
                default:
                    workCurrentProvinceName = strings.get(i);
                    break;
            }
        }


        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", currentPage);
        map.put("address", builder.toString());
        // The rebuilt work path travels as address1, next to the home path in address.
        map.put("address1", workbuilder.toString());
        map.put("age", age);
        map.put("height", height);
        map.put("education", "不限".equals(education) ? "" : education);
        map.put("marriage", "不限".equals(marry) ? "" : marry);
        map.put("income", "不限".equals(income) ? "" : income);
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.findcitytown(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(HomeListBean.class)
                .structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                // As in the seven-argument index, the page is restored first, and each row is
                // tagged with item type 1 when rows exist.
                getView().pageRestore();

                HomeListBean bean = (HomeListBean) model;
                if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
                    HuiyuanSearchWorkplaceFellowActivity activity = (HuiyuanSearchWorkplaceFellowActivity) getView();
                    if (EmptyUtils.isNotEmpty(bean.getData()) && EmptyUtils.isNotEmpty(bean.getData().getData())) {
                        for (HomeListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                            dataBean.setItemType(1);
                        }
                    }
                    activity.indexSuccess(bean);
                }
            }

            @Override
            public void error(GsonBaseProtocol model, String msg) {
                if (getView() == null) {
                    return;
                }
                // Retry resends with all eight original arguments, parsing both paths again.
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index(currentPage, address, age, height, education, marry, income, address1);
                    }
                });
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads one page of posts for a topic, sending the current coordinates. Only
     * HuiyuanTopicActivity receives the result, with each row tagged item type 1. On failure the
     * error page offers a retry with the same page and id.
     */
    public void topicdynamic(int currentPage, int id) {
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", currentPage);
        map.put("topic_id", id);
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.topicdynamic(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(DynamicBean.class)
                .structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) {
                    return;
                }
                dismissProgressDialog();
                // The page state is restored before the data is handed over, so the screen leaves
                // its loading or error layout first.
                getView().pageRestore();

                DynamicBean bean = (DynamicBean) model;
                if (getView() instanceof HuiyuanTopicActivity) {
                    HuiyuanTopicActivity activity = (HuiyuanTopicActivity) getView();
                    if (EmptyUtils.isNotEmpty(bean.getData()) && EmptyUtils.isNotEmpty(bean.getData().getData())) {
                        for (DynamicBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                            dataBean.setItemType(1);
                        }
                    }
                    activity.indexSuccess(bean);
                }
            }

            @Override
            public void error(GsonBaseProtocol model, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showPageError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry calls topicdynamic again with the same page and topic id.
                        topicdynamic(currentPage, id);
                    }
                });
                dismissProgressDialog();
            }
        });
    }


    /**
     * Shows the progress dialog before the request, and both callbacks dismiss it. getTopicdetails
     * receives the bean whether or not data is present.
     */
    public void topicdetails(int id) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);

        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("topic_id", id);
        Observable<ResponseBody> observable = apiService.topicdetails(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(TopDetailBean.class)
                .structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) return;
                dismissProgressDialog();
                TopDetailBean bean = (TopDetailBean) model;
                if (getView() instanceof HuiyuanTopicActivity) {
                    HuiyuanTopicActivity view = (HuiyuanTopicActivity) getView();
                    if (EmptyUtils.isNotEmpty(bean.getData())) {
                        view.getTopicdetails(bean);
                    } else {
                        view.getTopicdetails(bean);
                    }
                }
            }

            @Override
            public void error(GsonBaseProtocol model, String msg) {
                if (getView() == null) return;
                dismissProgressDialog();
            }
        });
    }


    /**
     * Tells the server the topic was read. On success it posts EventCenter code 24 on the default
     * EventBus for subscribers of that code, provided the view is still attached. Failure is
     * silent.
     */
    public void readtopic(int id) {
        ApiService apiService = retrofit.create(ApiService.class);

        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("topic_id", id);
        Observable<ResponseBody> observable = apiService.readtopic(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(TopDetailBean.class)
                .structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                if (getView() == null) return;
                EventBus.getDefault().post(new EventCenter(24));
            }

            @Override
            public void error(GsonBaseProtocol model, String msg) {
                if (getView() == null) return;
            }
        });
    }

    /**
     * Level listed by the cascading picker: 1 province, 2 city, 3 county, 4 street, per the branch
     * labels in getChildView. Values outside that range fall back to province handling.
     */
    private int mCity_type;
    /**
     * Set to false by the one-argument showCityDialog and to true by the two-argument one. Every
     * read in getChildView uses it to choose between the home and work fields.
     */
    private boolean mIsClickWorkArea;//是否是点击了工作地区

    /**
     * Opens the cascading picker for one home-address level. Unlike the other popups, it fills the
     * screen, uses background level 1f instead of 0.5f and is not outside-touchable, so its cancel
     * and submit buttons are the way to close it.
     */
    public void showCityDialog(int city_type) {
        this.mCity_type = city_type;
        mIsClickWorkArea = false;
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof HuiyuanSearchFellowActivity) {
            mActivity = (HuiyuanSearchFellowActivity) getView();
        } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
            mActivity = (HuiyuanSearchWorkplaceFellowActivity) getView();
        }

        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(1f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(false)
                .setView(R.layout.dialog_select_item_recyclerview_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Work-address variant of the cascading picker. It also accepts the offline-activity screen as
     * host and stores workType in mWorkType.
     */
    public void showCityDialog(int city_type, int workType) {
        this.mCity_type = city_type;
        this.mWorkType = workType;
        mIsClickWorkArea = true;
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof HuiyuanSearchFellowActivity) {
            mActivity = (HuiyuanSearchFellowActivity) getView();
        } else if (getView() instanceof HuiyuanSearchWorkplaceFellowActivity) {
            mActivity = (HuiyuanSearchWorkplaceFellowActivity) getView();
        } else if (getView() instanceof HuiyuanOfflineActivityActivity) {
            mActivity = (HuiyuanOfflineActivityActivity) getView();
        }


        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(1f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(false)
                .setView(R.layout.dialog_select_item_recyclerview_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private int mWorkType;

    /**
     * Events delivered to this presenter are received and not acted on.
     */
    @Override
    public void onReceiverEvent(EventCenter center) {
    }
}
