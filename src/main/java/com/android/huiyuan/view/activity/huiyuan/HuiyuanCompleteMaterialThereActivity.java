/*
 * Third step of a profile form, where the user picks a work place on three linked wheels:
 * province, city and county. initData loads the provinces from a local database, then the cities
 * of the current province and the counties of the current city. Selecting on a higher wheel
 * reloads the lists below it and resets those wheels to their first row. The picked names live in
 * three string fields, and tapping textView75 opens the fourth step and saves the names joined as
 * province/city/county.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.Constant.ReigsterParam;
import com.android.huiyuan.helper.utils.DBManager;
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.presenter.meigui.CompleteMaterialPrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.model.City;
import com.base.library.model.County;
import com.base.library.model.Province;
import com.base.library.util.EmptyUtils;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * 填写信息页面3 -> 工作地点（省份/城市/区县）
 */

public class HuiyuanCompleteMaterialThereActivity extends BaseAppActivity<CompleteMaterialView, CompleteMaterialPrsenter> implements CompleteMaterialView {

    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.textView75)
    TextView mTextView75;

    @BindView(R.id.wv_1)
    WheelView mWv1;
    @BindView(R.id.wv_2)
    WheelView mWv2;
    @BindView(R.id.wv_3)
    WheelView mWv3;

    /**
     * Cities of the selected province. The list is replaced on each province selection, and
     * cityAdapter reads it on every call, so the second wheel shows the new list after invalidate.
     */
    private List<City> currentCityList;
    /**
     * The picked names. These fields, not the wheels, supply the value saved in onViewClicked, and
     * an empty list leaves its name as an empty string.
     */
    private String currentProvinceName;
    private String currentCityName;
    private String currentCountyName;
    /**
     * Counties of the selected city, replaced the same way as currentCityList and read live by the
     * third wheel's adapter.
     */
    private List<County> currentCounties;
    private WheelAdapter<String> cityAdapter;

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, HuiyuanCompleteMaterialThereActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_complete_material_there_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_three;
    }

    @Override
    public void initBefore(Bundle bundle) {

    }

    @Override
    public void initData() {
        // copyDBFile runs before any query, so the province, city and county lookups below come
        // after it.
        DBManager dbManager = new DBManager(this);
        dbManager.copyDBFile();
        final List<Province> allProvince = dbManager.getAllProvince();
        // Assumes at least one province. The first one is the pick until the delayed selection at
        // the end of this method changes it.
        currentProvinceName = allProvince.get(0).getName();
        mWv1.setCyclic(true);
        mWv1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mWv1.setTextSize(16);
        mWv1.setAdapter(new WheelAdapter<String>() {

            @Override
            public int getItemsCount() {
                return allProvince.size();
            }

            @Override
            public String getItem(int index) {
                return allProvince.get(index).getName();
            }

            // Returns the position of the first province whose name matches, or -1; duplicate
            // names resolve to the earliest one.
            @Override
            public int indexOf(String o) {
                for (Province p : allProvince) {
                    if (p.getName().equals(o)) {
                        return allProvince.indexOf(p);
                    }
                }
                return -1;
            }
        });
        mWv1.setCurrentItem(0);
        mWv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            // A new province resets both lower wheels to row 0, loads its cities, and sets the
            // city and county names to the first entries. With no cities, the counties are looked
            // up with id "0" and both names become empty.
            @Override
            public void onItemSelected(int index) {
                Log.e("tag", allProvince.get(index).getName());
                currentProvinceName = allProvince.get(index).getName();
                mWv2.setCurrentItem(0);
                mWv3.setCurrentItem(0);
                currentCityList = dbManager.selectFormCity(allProvince.get(index).getId());
                // invalidate redraws the city wheel, whose adapter reads currentCityList afresh.
                mWv2.invalidate();
                currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                mWv3.invalidate();
            }
        });

        currentCityList = dbManager.selectFormCity(allProvince.get(0).getId());
        currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
        mWv2.setCyclic(true);
        mWv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mWv2.setTextSize(16);
        cityAdapter = new WheelAdapter<String>() {

            @Override
            public int getItemsCount() {
                // An empty list still reports one row, so the wheel always has an item at index 0,
                // and getItem returns an empty string for it; for example, zero cities gives a
                // count of 1 and one blank row.
                return currentCityList.size() == 0 ? 1 : currentCityList.size();
            }

            @Override
            public String getItem(int index) {
                return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
            }

            @Override
            public int indexOf(String o) {
                for (City p : currentCityList) {
                    if (p.getName().equals(o)) {
                        return currentCityList.indexOf(p);
                    }
                }
                return -1;
            }
        };
        mWv2.setAdapter(cityAdapter);
        mWv2.setCurrentItem(0);
        mWv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            // Picking city i loads that city's counties and takes the first one as the county
            // name; the county wheel is reset to row 0 to match.
            @Override
            public void onItemSelected(int index) {
                mWv3.setCurrentItem(0);
                currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
                currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getId() : "0");
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                mWv3.invalidate();
            }
        });
        currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
        mWv3.setCyclic(true);
        mWv3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mWv3.setTextSize(16);
        mWv3.setAdapter(new WheelAdapter<String>() {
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
                for (County p : currentCounties) {
                    if (p.getName().equals(o)) {
                        return currentCounties.indexOf(p);
                    }
                }
                return -1;
            }
        });
        mWv3.setCurrentItem(0);
        // The last wheel only updates its own name, because no wheel depends on it.
        mWv3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
            }
        });
        final Handler h = new Handler();
        // After 100 ms the province wheel moves to index 18, and onItemSelected is called on it so
        // that the listener above reloads the cities, the counties and the stored names for that
        // province.
        h.postDelayed(new Runnable() {// 延迟选中第18个省份作为默认值
            @Override
            public void run() {
                mWv1.setCurrentItem(18);
                mWv1.onItemSelected();
            }
        }, 100);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.textView75)
    public void onViewClicked() {
        //格式：省份/城市/区县
        HuiyuanCompleteMaterialFourActivity.getInstance(HuiyuanCompleteMaterialThereActivity.this);
        // Saved as province/city/county; for example, a province X with no cities gives "X//". The
        // next screen is started before this value is set.
        ReigsterParam.setWork_place_three(currentProvinceName + "/" + currentCityName + "/" + currentCountyName);
    }
}
