// Stand-in for the real-name check library's settings: the API key the app sets before a check.
package library.cdpdata.com.cdplibrary.util;

public class Constant {
    public static String KEY1882LINETWO;
}
