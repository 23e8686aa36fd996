// Stand-in for the lvfq PickerView wheel-picker library: written from this project's callers, only the members they call.
package com.lvfq.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
