/*
 * String helper that treats null and the empty string alike, so callers need one check instead of
 * two.
 */
package com.lordanix.siflicore.util;

public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
