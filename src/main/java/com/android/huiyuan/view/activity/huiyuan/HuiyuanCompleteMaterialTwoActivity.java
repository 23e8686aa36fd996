/*
 * Runs a four-level cascading region picker for province, city, county and street. It uses four
 * wheels filled from a local database, and when the continue view is tapped it saves the chosen
 * path into the registration parameters. initData loads every province, then gives each wheel an
 * adapter that reads a shared current-list field on every call. A selection on one wheel reloads
 * the lists below it, following the first entry at each lower level, puts those wheels back on
 * item 0 and invalidates them. The name at each level is recorded along the way, and onViewClicked
 * later joins these names.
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
import com.base.library.model.Street;
import com.base.library.util.EmptyUtils;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Acts as its own presenter's view; every view callback it implements is empty, so all behaviour
 * lives in initData and the click handler.
 */
public class HuiyuanCompleteMaterialTwoActivity extends BaseAppActivity<CompleteMaterialView,
        CompleteMaterialPrsenter> implements CompleteMaterialView {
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
    @BindView(R.id.wv_4)
    WheelView mWv4;
    /**
     * Only the city adapter is held in a field; the other three adapters are referenced only by
     * their wheels.
     */
    private WheelAdapter cityAdapter;
    /**
     * Lists that back wheels 2 to 4. Each adapter reads these fields on every call, so a wheel's
     * rows change by reassigning its field and invalidating the wheel.
     */
    private List<City> currentCityList;
    private List<Street> currentStreeties;
    private List<County> currentCounties;
    /**
     * Selected name at each level, joined in onViewClicked; an empty string means no entry at that
     * level.
     */
    private String currentProvinceName;
    private String currentCityName;
    private String currentCountyName;
    private String currentStreetName;

    /**
     * Starts this screen with a bare intent; no extras are passed or read.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, HuiyuanCompleteMaterialTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The listeners below capture this one manager, so every later query goes through it.
        final DBManager dbManager = new DBManager(this);
        dbManager.copyDBFile();
        final List<Province> allProvince = dbManager.getAllProvince();
        mWv1.setCyclic(true);
        mWv1.setGravity(Gravity.CENTER);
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

            // Linear search by name: returns the position of the first province with that name, or
            // -1 when none matches.
            @Override
            public int indexOf(String o) {
                for (Province c : allProvince) {
                    if (c.getName().equals(o)) {
                        return allProvince.indexOf(c);
                    }
                }
                return -1;
            }
        });
        // The first province is selected before any query, so get(0) needs at least one province
        // row.
        mWv1.setCurrentItem(0);
        currentProvinceName = allProvince.get(0).getName();
        // On a province change, each lower level is reloaded from the first entry of the level
        // above: the province's cities, the counties of its first city, then the streets of its
        // first county.
        mWv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.e("tag", allProvince.get(index).getName());
                mWv2.setCurrentItem(0);
                mWv3.setCurrentItem(0);
                mWv4.setCurrentItem(0);
                Province province = allProvince.get(index);
                String name = allProvince.get(index).getName();
                currentProvinceName = name;
                currentCityList = dbManager.selectFormCity(province.getId());
                currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                mWv2.invalidate();
                // With no cities the id "0" is passed, so the county query still runs, with that
                // id.
                currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                mWv3.invalidate();
                currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                // Appended after the real streets, so wheel 4 offers the placeholder as its last
                // row.
                Street street = new Street("无限", "W","129837398472","129837398472");
                currentStreeties.add(street);
                // After the add the list is never empty; with no real streets the first entry is
                // "无限", which leaves the name here empty as in the wheel 4 listener.
                currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? (!"无限".equals(currentStreeties.get(0).getName()) ? currentStreeties.get(0).getName() : "") : "";
                mWv4.invalidate();
            }
        });
        // Initial contents of wheels 2 to 4 follow the same chain as the province listener,
        // starting from the first province; no placeholder street is appended on this path.
        currentCityList = dbManager.selectFormCity(allProvince.get(0).getId());
        mWv2.setCyclic(true);
        mWv2.setGravity(Gravity.CENTER);
        mWv2.setTextSize(16);
        cityAdapter = new WheelAdapter<String>() {

            @Override
            public int getItemsCount() {
                // An empty list still reports one row so the wheel has something to draw, and
                // getItem returns "" for it. Example: 0 cities gives a count of 1, and row 0 reads
                // "".
                return currentCityList.size() == 0 ? 1 : currentCityList.size();
            }

            @Override
            public String getItem(int index) {
                return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
            }

            @Override
            public int indexOf(String o) {
                for (City c : currentCityList) {
                    if (c.getName().equals(o)) {
                        return currentCityList.indexOf(c);
                    }
                }
                return -1;
            }
        };
        mWv2.setAdapter(cityAdapter);
        mWv2.setCurrentItem(0);
        currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
        // A city change reloads that city's counties and the streets of its first county; the
        // province name stays as it was.
        mWv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWv3.setCurrentItem(0);
                mWv4.setCurrentItem(0);
                City city = currentCityList.get(index);
                currentCityName = city.getName();
                currentCounties = dbManager.selectFormCounty(city.getId());
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                mWv3.invalidate();
                currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                mWv4.invalidate();
            }
        });
        currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
        mWv3.setCyclic(true);
        mWv3.setGravity(Gravity.CENTER);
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
                for (County c : currentCounties) {
                    if (c.getName().equals(o)) {
                        return currentCounties.indexOf(c);
                    }
                }
                return -1;
            }
        });
        mWv3.setCurrentItem(0);
        // The county at the selected index supplies both the county name and the id for the street
        // query.
        mWv3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWv4.setCurrentItem(0);
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getId() : "0");
                currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                mWv4.invalidate();
            }
        });
        currentStreeties = dbManager.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
        currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
        mWv4.setCyclic(true);
        mWv4.setGravity(Gravity.CENTER);
        mWv4.setTextSize(16);
        mWv4.setAdapter(new WheelAdapter<String>() {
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
                for (Street c : currentStreeties) {
                    if (c.getName().equals(o)) {
                        return currentStreeties.indexOf(c);
                    }
                }
                return -1;
            }
        });
        // Picking the placeholder row sets the street name to "", so onViewClicked leaves out the
        // street segment.
        mWv4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? (!"无限".equals(currentStreeties.get(index).getName()) ? currentStreeties.get(index).getName() : "") : "";
            }
        });
        mWv4.setCurrentItem(0);
        // Preselect a default region one wheel after another
        Handler handler = new Handler();
        // Each step sets a fixed index and then calls onItemSelected so that wheel's listener runs
        // and reloads the wheels below it. The rising delays of 100, 500 and 1000 ms let each step
        // run after the step above has replaced the list it indexes into. For example, index 15 on
        // wheel 2 is read from the city list that the first step loaded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWv1.setCurrentItem(18);
                mWv1.onItemSelected();
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWv2.setCurrentItem(15);
                mWv2.onItemSelected();
            }
        }, 500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWv3.setCurrentItem(2);
                mWv3.onItemSelected();
            }
        }, 1000);

    }

    /**
     * Called by the base class to get the presenter that is paired with this view.
     */
    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_complete_material_two_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_two;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Opens the next step and records the region as slash-joined names, adding "/street" only when
     * a street name is set. Example: "P", "C", "X" with street "" gives "P/C/X". An empty city and
     * county still keep their slashes, so "P", "", "" gives "P//".
     */
    @OnClick(R.id.textView75)
    public void onViewClicked() {
        HuiyuanCompleteMaterialThereActivity.getInstance(this);
        ReigsterParam.setFellow_two(currentProvinceName + "/" + currentCityName + "/" + currentCountyName + (EmptyUtils.isNotEmpty(currentStreetName) ? "/" + currentStreetName : ""));
    }
}
