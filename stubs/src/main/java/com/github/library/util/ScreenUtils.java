// Stand-in for the com.github.library adapter library: written from this project's callers, only the members they call.
package com.github.library.util;

import android.content.Context;

public class ScreenUtils {

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
