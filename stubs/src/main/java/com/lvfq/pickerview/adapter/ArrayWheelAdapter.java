// Stand-in for the lvfq PickerView wheel-picker library: written from this project's callers, only the members they call.
package com.lvfq.pickerview.adapter;

import java.util.ArrayList;

/**
 * The rows are the list's items.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final ArrayList<T> mItems;

    public ArrayWheelAdapter(ArrayList<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return mItems.indexOf(o);
    }
}
