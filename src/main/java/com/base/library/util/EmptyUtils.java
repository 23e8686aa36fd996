/*
 * Emptiness checks that test for null first, then by the object's kind in order; isNotEmpty is the
 * negation.
 */
package com.base.library.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 描述：判空工具
 */
public class EmptyUtils {

    /**
     * null、空字符序列、空集合、空 Map、空数组都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Any other non-null object, such as a non-empty array or a number, counts as not empty.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
