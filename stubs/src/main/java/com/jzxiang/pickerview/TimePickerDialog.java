// Stand-in for the jzxiang TimePickerDialog library: written from this project's callers, only the members they call.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog (shown with DialogFragment.show) that picks a day between the minimum and maximum times
 * and hands its time in milliseconds to the callback. The platform date picker draws the day, so
 * the wheel texts, colours and sizes the builder takes are not drawn.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder mConfig = new Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setMinDate(mConfig.mMinMillseconds);
        picker.setMaxDate(mConfig.mMaxMillseconds);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mConfig.mCurrentMillseconds);
        picker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setTitle(mConfig.mTitle)
                .setView(picker)
                .setNegativeButton(mConfig.mCancel, null)
                .setPositiveButton(mConfig.mSure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mConfig.mCallBack != null) {
                            Calendar picked = Calendar.getInstance();
                            picked.clear();
                            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                            mConfig.mCallBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                        }
                    }
                })
                .create();
    }

    public static class Builder {
        private OnDateSetListener mCallBack;
        private String mCancel = "取消";
        private String mSure = "确定";
        private String mTitle = "";
        private long mMinMillseconds = 0;
        private long mMaxMillseconds = 4102444800000L;
        private long mCurrentMillseconds = System.currentTimeMillis();

        public Builder setCallBack(OnDateSetListener listener) {
            mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            mCancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            mSure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mTitle = title;
            return this;
        }

        public Builder setYearText(String year) {
            return this;
        }

        public Builder setMonthText(String month) {
            return this;
        }

        public Builder setDayText(String day) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        /** Only YEAR_MONTH_DAY exists: the dialog always picks a day. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mConfig = this;
            return dialog;
        }
    }
}
