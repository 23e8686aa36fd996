// Stand-in for the Hyphenate IM SDK's logger (com.hyphenate.util.EMLog): writes to the platform log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
