/*
 * Item click callback given the view and its adapter position.
 */
package com.hyphenate.easeui.listener;

import android.view.View;

public interface MyOnItemClickListener {
    void OnItemClick(View view, int position);
}
