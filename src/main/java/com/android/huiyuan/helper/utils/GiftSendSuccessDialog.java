/*
 * Shows a fixed "gift sent" dialog inflated from a layout, sized to 300 dp wide and centred. It
 * closes from its close icon or from a touch outside the window.
 */
package com.android.huiyuan.helper.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.huiyuan.R;

public class GiftSendSuccessDialog extends Dialog {


  public GiftSendSuccessDialog(@NonNull final Context context) {
      super(context);
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_send_success, null);
      ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(viewParams);
      setContentView(view);
      view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dismiss();
          }
      });
      Window dialogWindow = getWindow();
      // An empty BitmapDrawable draws nothing, so the window shows no default background behind
      // the inflated layout.
      dialogWindow.setBackgroundDrawable(new BitmapDrawable());
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      // The width is converted to pixels for the current screen density; the height is left as the
      // window's default.
      lp.width = dp2px(context,300);
      lp.gravity = Gravity.CENTER;
      dialogWindow.setAttributes(lp);

      setCanceledOnTouchOutside(true);
  }


  /**
   * Converts dp to pixels, adding 0.5 before truncating so positive values round to nearest. At
   * density 3.0, 300 dp gives 900.5, which becomes 900; at density 1.5, 1 dp gives 2.0, which
   * becomes 2.
   */
  public static int dp2px(Context context, float dpValue) {
      final float scale = context.getResources().getDisplayMetrics().density;
      return (int) (dpValue * scale + 0.5f);
  }

}
