/*
 * Null-and-emptiness tests that work on any object, plus a guard that turns a null string into an
 * empty one; isNotEmpty is simply the negation of isEmpty.
 */
package com.dravevel.util;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for strings, collections, maps, arrays and null.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection) obj).isEmpty();
        if (obj instanceof Map) return ((Map) obj).isEmpty();
        // Arrays are measured through reflection, so primitive arrays such as int[] are covered; a
        // zero-length array counts as empty.
        if (obj.getClass().isArray()) return java.lang.reflect.Array.getLength(obj) == 0;
        // Every other non-null object counts as non-empty, including 0, false and a string of
        // spaces.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * The string itself, or "" for null.
     */
    public static String BackNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
