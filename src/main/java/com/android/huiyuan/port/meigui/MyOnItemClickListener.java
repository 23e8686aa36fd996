/*
 * Item click callback that receives the clicked View and its position index.
 */
package com.android.huiyuan.port.meigui;

import android.view.View;

public interface MyOnItemClickListener {
    void OnItemClick(View view , int position );
}
