// Stand-in for the lvfq PickerView wheel-picker library: written from this project's callers, only the members they call.
package com.lvfq.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.NumericWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog at the bottom of the screen with year, month and day wheels between "取消" and "确定";
 * 确定 hands the chosen day to the listener.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog mDialog;
    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private OnTimeSelectListener mListener;

    /**
     * The type argument is never read: this stub always builds year, month and day wheels, which
     * is what YEAR_MONTH_DAY gives in the library, where other types add or drop wheels.
     */
    public TimePickerView(Context context, Type type) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView submit = button(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        submit.setGravity(Gravity.END);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        mYear = wheel(context, wheels, "年");
        mMonth = wheel(context, wheels, "月");
        mDay = wheel(context, wheels, "日");
        root.addView(wheels);
        mDialog.setContentView(root);
        OnItemSelectedListener fitDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fitDays();
            }
        };
        mYear.setOnItemSelectedListener(fitDays);
        mMonth.setOnItemSelectedListener(fitDays);
        mMonth.setAdapter(new NumericWheelAdapter(1, 12));
        setRange(mStartYear, mEndYear);
        setTime(new Date());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1);
                    mListener.onTimeSelect(calendar.getTime());
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static WheelView wheel(Context context, LinearLayout row, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setLabel(label);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The day wheel gets as many days as the chosen month has; a later day comes back in range. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay.setAdapter(new NumericWheelAdapter(1, days));
        if (mDay.getCurrentItem() > days - 1) {
            mDay.setCurrentItem(days - 1);
        }
    }

    /** The years the year wheel offers. */
    public void setRange(int startYear, int endYear) {
        int year = mStartYear + mYear.getCurrentItem();
        mStartYear = startYear;
        mEndYear = endYear;
        mYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        mYear.setCurrentItem(Math.max(0, Math.min(endYear, year) - startYear));
        fitDays();
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = Math.max(mStartYear, Math.min(mEndYear, calendar.get(Calendar.YEAR)));
        mYear.setCurrentItem(year - mStartYear);
        mMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        mDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        fitDays();
    }

    public void setCyclic(boolean cyclic) {
        mYear.setCyclic(cyclic);
        mMonth.setCyclic(cyclic);
        mDay.setCyclic(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setTextSize(float size) {
        mYear.setTextSize(size);
        mMonth.setTextSize(size);
        mDay.setTextSize(size);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
