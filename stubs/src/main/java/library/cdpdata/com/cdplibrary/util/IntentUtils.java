// Stand-in for the real-name check library's helper that hands over the face photo taken by
// FaceCaptureActivity (kept as a file).
package library.cdpdata.com.cdplibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class IntentUtils {
    /** Where FaceCaptureActivity saved the last photo; null before any. */
    public static String facePath;

    public static Bitmap getBimmapFromPath() {
        return facePath == null ? null : BitmapFactory.decodeFile(facePath);
    }
}
