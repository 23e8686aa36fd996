/*
 * Opens a date picker preset to today and, once a date is chosen, writes it into the given
 * TextView as yyyy-MM-dd and logs it.
 */
package com.android.huiyuan.helper.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePikeDlg {

  public static  void showDatePickDlg(Context context, final TextView editText){
      Calendar calendar = Calendar.getInstance();
      DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
              // A fresh calendar keeps the current time of day, but only the date part reaches the
              // formatted text.
              Calendar calendar = Calendar.getInstance();
              // The picker's month is zero-based like Calendar's, so it is passed straight
              // through: picking March gives 2, which formats as "03".
              calendar.set(year, month, dayOfMonth);
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
              String formattedDate = sdf.format(calendar.getTime());
              editText.setText(formattedDate);

              Log.i("Liter","formattedDate=="+formattedDate);
          }
      },             calendar.get(Calendar.YEAR),
              calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DATE));
      datePickerDialog.show();
  }

}
