// Stand-in for the lvfq PickerView wheel-picker library: written from this project's callers, only the members they call.
package com.lvfq.pickerview.adapter;

/**
 * The rows of a WheelView.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
