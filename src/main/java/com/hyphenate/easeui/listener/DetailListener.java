/*
 * Two click callbacks that each receive only the clicked view.
 */
package com.hyphenate.easeui.listener;

import android.view.View;

public interface DetailListener {
    void userDetail(View view);

    void groudDetail(View view);
}
