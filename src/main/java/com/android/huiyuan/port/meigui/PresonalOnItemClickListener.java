/*
 * Three item callbacks, each given the clicked View and its position, like MyOnItemClickListener.
 */
package com.android.huiyuan.port.meigui;

import android.view.View;

public interface PresonalOnItemClickListener {
    void OnItemClick(View view , int position );
    void shoucan(View view ,int position  );
    void sahngchu(View view ,int position  );
}
