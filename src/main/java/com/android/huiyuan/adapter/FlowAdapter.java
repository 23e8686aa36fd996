/*
 * Keeps its own copy of the tag items plus a set of checked positions. The layout calls makeView
 * for each position and toggle on a click. setNewData resets both and hands the adapter back to
 * the attached layout.
 */
package com.android.huiyuan.adapter;

import android.view.View;

import com.android.huiyuan.wight.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * FlowLayout 的标签适配器：每个数据一个标签视图，点标签切换选中；
 * 已选满 checkLimit 个时再选会回调 isMaxChecked。
 */
public abstract class FlowAdapter<T> {

    private final List<T> mData = new ArrayList<>();
    /**
     * Holds positions, not items, so it is cleared together with the data.
     */
    private final Set<Integer> mChecked = new HashSet<>();
    private int mCheckLimit;
    private FlowLayout mLayout;

    protected abstract View onCreateView();

    protected abstract void onBindView(View view, T item, boolean isChecked);

    /** 选中数已达上限时再选 */
    protected void isMaxChecked(int checkLimit) {
    }

    /** 最多可选个数，0 为不限 */
    public void setCheckLimit(int checkLimit) {
        mCheckLimit = checkLimit;
    }

    public void setNewData(List<T> data) {
        mData.clear();
        mChecked.clear();
        if (data != null) {
            // The items are copied, so later changes to the caller's list are not seen here. Null
            // leaves the list empty.
            mData.addAll(data);
        }
        if (mLayout != null) {
            mLayout.setAdapter(this);
        }
    }

    public List<T> getData() {
        return mData;
    }

    public boolean isChecked(int position) {
        return mChecked.contains(position);
    }

    public void attach(FlowLayout layout) {
        mLayout = layout;
    }

    /** 建立并绑定第 position 个标签 */
    public View makeView(int position) {
        View view = onCreateView();
        onBindView(view, mData.get(position), isChecked(position));
        return view;
    }

    /** 切换第 position 个标签的选中状态并重新绑定 */
    public void toggle(View view, int position) {
        if (mChecked.contains(position)) {
            // The int is boxed here, so this removes the value position rather than the element at
            // that index.
            mChecked.remove(position);
        } else if (mCheckLimit > 0 && mChecked.size() >= mCheckLimit) {
            // With a limit of 3 and three tags checked, a fourth tap calls isMaxChecked(3) and
            // returns without rebinding. A limit of 0 or below never blocks a check.
            isMaxChecked(mCheckLimit);
            return;
        } else {
            mChecked.add(position);
        }
        onBindView(view, mData.get(position), isChecked(position));
    }
}
