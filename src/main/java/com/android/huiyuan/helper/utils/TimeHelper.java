/*
 * Shows date pickers and a bottom wheel list, and hands each choice to a callback the caller
 * supplies, as a formatted string or as a list index. Three pickers build a TimePickerView with
 * different year ranges and format the chosen Date with SimpleDateFormat. Another builds a
 * TimePickerDialog whose millisecond result is formatted by DateUtil, and returns it without
 * showing it. The wheel popup covers the whole activity window and reports the selected position
 * only on submit. A separate helper formats numbers with DecimalFormat.
 */
package com.android.huiyuan.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.huiyuan.R;
import com.base.library.util.DateUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeHelper {

    /**
     * 自定义 时间选择器
     */
    public static TimePickerDialog alertTimerPicker(Context context, TimePickerView.Type type, final String format, final TimerPickerCallBack callBack) {
        // The allowed window runs from 100 spans of 365 days (31,536,000,000 ms each) before now
        // up to now, with now preselected, so no future date can be chosen.
        TimePickerDialog dialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The dialog delivers epoch milliseconds, which are turned into text with
                        // the caller's pattern before reaching the callback.
                        String result = DateUtil.timeStamp2Date(String.valueOf(millseconds), format);
                        callBack.onTimeSelect(result);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 100 * 31536000000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(context.getResources().getColor(R.color.main_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.text_color_2))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.main_color))
                .setWheelItemTextSize(12)
                .build();

        // The dialog is only built here, not displayed; the caller must show it.
        return dialogYearMonthDay;
    }

    /**
     * Receives the chosen time already formatted with the pattern the caller passed in.
     */
    public interface TimerPickerCallBack {
        void onTimeSelect(String times);
    }

    /**
     * 选择时间
     */
    public static void alertTimerPicker3(Context context, TimePickerView.Type type, final String format, final TimerPickerCallBack callBack) {
        // No year range is set, so the view's own default range applies; the current date is
        // preselected.
        TimePickerView mTimerPickerView = new TimePickerView(context, type);
        mTimerPickerView.setTime(new Date());
        mTimerPickerView.setCyclic(false);
        mTimerPickerView.setCancelable(true);
        mTimerPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A new formatter is made for each selection; an invalid pattern throws here, when
                // the user confirms, not when the picker opens.
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                callBack.onTimeSelect(format1.format(date));
            }
        });
        mTimerPickerView.setTextSize(16);
        mTimerPickerView.show();
    }

    /**
     * 选择今年至2100年的时间
     */
    public static void alertTimerPicker1(Context context, TimePickerView.Type type, final String format, final TimerPickerCallBack callBack) {
        TimePickerView mTimerPickerView = new TimePickerView(context, type);
        // The lower bound is the current calendar year, so no past year is offered; the upper
        // bound is fixed at 2100.
        mTimerPickerView.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
        mTimerPickerView.setTime(new Date());
        mTimerPickerView.setCyclic(false);
        mTimerPickerView.setCancelable(true);
        mTimerPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                callBack.onTimeSelect(format1.format(date));
            }
        });
        mTimerPickerView.setTextSize(16);
        mTimerPickerView.show();
    }

    /**
     * 选择1950年至今年的时间
     */
    public static void YanghuPicker(Context context, TimePickerView.Type type, final String format, final TimerPickerCallBack callBack) {
        TimePickerView mTimerPickerView = new TimePickerView(context, type);
        // The range runs from 1950 up to the current year, so no future year is listed.
        mTimerPickerView.setRange(1950, Calendar.getInstance().get(Calendar.YEAR));
        mTimerPickerView.setTime(new Date());
        mTimerPickerView.setCyclic(false);
        mTimerPickerView.setCancelable(true);
        mTimerPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                callBack.onTimeSelect(format1.format(date));
            }
        });
        mTimerPickerView.setTextSize(16);
        mTimerPickerView.show();
    }

    /**
     * 底部滚动数据
     *
     * @param context
     * @param dataSources 数据源
     * @param click       点击回调
     */
    public static void alertBottomWheelOption(Context context, ArrayList<?> dataSources, final OnWheelViewClick click) {

        // The popup is created first so that the click and touch listeners below can close it.
        final PopupWindow popupWindow = new PopupWindow();
        View flContent = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel_option, null);
        TextView tvSubmit = (TextView) flContent.findViewById(R.id.btnSubmit);
        final WheelView wv_option = (WheelView) flContent.findViewById(R.id.wv_option);
        // The index reported on submit is a position in dataSources.
        wv_option.setAdapter(new ArrayWheelAdapter<>(dataSources));
        wv_option.setCyclic(false);
        wv_option.setTextSize(16);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs; the wheel position is read
                // after that.
                popupWindow.dismiss();
                click.onClick(v, wv_option.getCurrentItem());
            }
        });

        flContent.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        flContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The popup fills the screen, and the top of ll_container marks where the visible
                // panel begins, so a release above it counts as a tap on the dimmed area.
                int height = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();

                // 点击内容区域上方时关闭
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root, including touches
                // below the panel edge that no child handled.
                return true;
            }
        });

        popupWindow.setContentView(flContent);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The context must be an Activity, or this cast throws ClassCastException; the popup is
        // anchored to the first child of the content frame.
        ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        popupWindow.showAtLocation(root.getChildAt(0), Gravity.CENTER, 0, 0);
    }


    /**
     * Builds a new formatter on each call; for example NumberFormat(3.14159, "0.00") returns
     * "3.14".
     */
    public static String NumberFormat(double num, String format) {
        return new DecimalFormat(format).format(num);
    }


    /**
     * Gets the submit button and the wheel's zero-based position at the moment of submission.
     */
    public interface OnWheelViewClick {
        void onClick(View v, int currentItem);
    }
}
