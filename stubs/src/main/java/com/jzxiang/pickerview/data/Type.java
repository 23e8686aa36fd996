// Stand-in for the jzxiang TimePickerDialog library: written from this project's callers, only the members they call.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
