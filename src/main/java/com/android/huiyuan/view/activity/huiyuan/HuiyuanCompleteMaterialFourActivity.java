/*
 * Lets the user pick a birth date on three linked cyclic wheels (year, month, day), then opens the
 * fifth profile screen and saves the date into ReigsterParam as year/month/day when textView75 is
 * tapped. initData fills the wheels from the current date and seeds mYear_num, mMonth_num and
 * mDay_num. initListener then keeps those three fields in step with the wheels. Changing the year
 * or the month swaps the day wheel's adapter to 28, 29, 30 or 31 days, reading the other wheel's
 * current position, and pulls the day back when it no longer fits.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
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
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.presenter.meigui.CompleteMaterialPrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.DateUtil;
import com.lvfq.pickerview.adapter.NumericWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Implements CompleteMaterialView with the presenter from createPresenter, though no presenter
 * method is called anywhere in this class.
 */
public class HuiyuanCompleteMaterialFourActivity extends BaseAppActivity<CompleteMaterialView, CompleteMaterialPrsenter> implements CompleteMaterialView {


    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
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
     * Inclusive bounds of the year wheel: 1960 to 2001 is 42 entries, so wheel index i stands for
     * startYear + i, and 42 is the modulus used when placing the current year.
     */
    private int startYear = 1960;
    private int endYear = 2001;

    /**
     * Months with 31 and with 30 days, kept as strings because the checks look them up by
     * String.valueOf of a 1-based month; February is in neither list and falls through to the
     * leap-year branch.
     */
    private String[] mMonths_big;
    private String[] mMonths_little;

    private List<String> mList_big;
    private List<String> mList_little;

    /**
     * Selected year, month (1-12) and day, updated by the wheel listeners and joined into the
     * birthday string on click.
     */
    private int mYear_num;
    private int mMonth_num;
    private int mDay_num;


    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, HuiyuanCompleteMaterialFourActivity.class));
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_complete_material_four_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material_four;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        mMonths_big = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        mMonths_little = new String[]{"4", "6", "9", "11"};

        mList_big = Arrays.asList(mMonths_big);
        mList_little = Arrays.asList(mMonths_little);

        mWv1.setCyclic(true);
        mWv1.setGravity(Gravity.CENTER);
        mWv1.setTextSize(16);
        mWv1.setLabel("年");
        mWv1.setAdapter(new NumericWheelAdapter(startYear, endYear));// 设置"年"的显示数据
        // Converts the current year to a wheel index by the same offset as listener1's startYear +
        // index, wrapped into the wheel's range as the cyclic wheel shows it.
        mWv1.setCurrentItem((Integer.parseInt(DateUtil.getCurYear()) - startYear) % (endYear - startYear + 1));// 初始化时显示的数据

        // Reads the year back from the wheel rather than from the clock, so the leap-year test
        // below uses the year actually shown, e.g. a current year of 2010 gives index (2010 -
        // 1960) % 42 = 8 and year 1968.
        mYear_num = startYear + mWv1.getCurrentItem();

        /** 月*/
        mWv2.setCyclic(true);
        mWv2.setGravity(Gravity.CENTER);
        mWv2.setTextSize(16);
        mWv2.setLabel("月");
        mWv2.setAdapter(new NumericWheelAdapter(1, 12));
        // DateUtil.month() is treated as 1-based here, since index 0 of this 1..12 wheel is
        // January and mMonth_num takes the value unchanged.
        mWv2.setCurrentItem(DateUtil.month() - 1);

        mMonth_num = DateUtil.month();

        /**日*/
        mWv3.setCyclic(true);
        mWv3.setGravity(Gravity.CENTER);
        mWv3.setTextSize(16);
        mWv3.setLabel("日");

        // Sizes the day wheel for the current month before a day is selected; for example, month 4
        // is in mMonths_little and gets 30 days.
        if (mList_big.contains(String.valueOf(DateUtil.month()))) {
            mWv3.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (mList_little.contains(String.valueOf(DateUtil.month()))) {
            mWv3.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((mYear_num % 4 == 0)
                    && (mYear_num % 100 != 0) || (mYear_num % 400) == 0) {
                mWv3.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                mWv3.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
        // The day wheel index is the day of month minus 1, e.g. day 15 selects index 14.
        mWv3.setCurrentItem(DateUtil.calendar().get(Calendar.DAY_OF_MONTH) - 1);

        mDay_num = DateUtil.calendar().get(Calendar.DAY_OF_MONTH);

    }

    @Override
    public void initListener() {
        // Year changed: records the new year and resizes the day wheel for the month currently
        // shown on mWv2, because February's length depends on the year.
        OnItemSelectedListener listener1 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                mYear_num = startYear + index;

                int temp = 28;
                if (mList_big.contains(String.valueOf(mWv2.getCurrentItem() + 1))) {
                    mWv3.setAdapter(new NumericWheelAdapter(1, 31));
                    temp = 31;
                } else if (mList_little.contains(String.valueOf(mWv2.getCurrentItem() + 1))) {
                    mWv3.setAdapter(new NumericWheelAdapter(1, 30));
                    temp = 30;
                } else { // 闰年
                    if ((mYear_num % 4 == 0) && (mYear_num % 100 != 0) || (mYear_num % 400) == 0) {
                        mWv3.setAdapter(new NumericWheelAdapter(1, 29));
                        temp = 29;
                    } else {
                        mWv3.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                // Clamps a day that no longer exists: with day 29 of month 2 in 1964 and the year
                // moved to 1965, temp is 28 and index 28 > 27, so the wheel moves to index 27 and
                // mDay_num becomes 28; without a clamp mDay_num keeps its previous value.
                if (mWv3.getCurrentItem() > temp - 1) {
                    mWv3.setCurrentItem(temp - 1);
                    mDay_num = temp;
                }
            }
        };

        // Month changed: stores the 1-based month and resizes the day wheel, taking the year from
        // mWv1's position rather than from mYear_num.
        OnItemSelectedListener listener2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int temp = 28;

                mMonth_num = index + 1;

                if (mList_big.contains(String.valueOf(mMonth_num))) {
                    mWv3.setAdapter(new NumericWheelAdapter(1, 31));
                    temp = 31;
                } else if (mList_little.contains(String.valueOf(mMonth_num))) {
                    mWv3.setAdapter(new NumericWheelAdapter(1, 30));
                    temp = 30;
                } else { // 闰年
                    if (((mWv1.getCurrentItem() + startYear) % 4 == 0) && ((mWv1.getCurrentItem() + startYear) % 100 != 0)
                            || ((mWv1.getCurrentItem() + startYear) % 400) == 0) {
                        mWv3.setAdapter(new NumericWheelAdapter(1, 29));
                        temp = 29;
                    } else {
                        mWv3.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                // For example, day 31 with the month moved to 4 gives temp 30 and index 30 > 29,
                // so the wheel drops to index 29 and mDay_num to 30.
                if (mWv3.getCurrentItem() > temp - 1) {
                    mWv3.setCurrentItem(temp - 1);
                    mDay_num = temp;
                }
            }
        };


        mWv1.setOnItemSelectedListener(listener1);
        mWv2.setOnItemSelectedListener(listener2);
        // The day wheel index maps straight to the 1-based day.
        mWv3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mDay_num = index + 1;
            }
        });
    }

    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks fields up in the window's decor view, so the layout must already be in
        // place when this runs or the required-view lookups fail.
        ButterKnife.bind(this);
    }

    /**
     * Builds the birthday without zero padding, e.g. 1990, 3 and 7 give "1990/3/7"; the next
     * screen is requested first and the value is stored in the same call.
     */
    @OnClick(R.id.textView75)
    public void onViewClicked() {
        HuiyuanCompleteMateriaFiveActivity.getInstance(this);
        ReigsterParam.setBirthday_four(String.valueOf(mYear_num+"/"+mMonth_num+"/"+mDay_num));
    }
}
