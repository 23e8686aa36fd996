/*
 * A ViewPager with only the constructor that layout inflation needs; paging works as the library
 * does by default.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 布局里用的 ViewPager，可左右滑动翻页。
 */
public class MyViewpager extends ViewPager {

    public MyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
