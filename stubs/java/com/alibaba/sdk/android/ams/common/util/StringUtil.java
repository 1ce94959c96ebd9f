/*
 * Stand-in for the cloud push SDK's helper com.alibaba.sdk.android.ams.common.util.StringUtil.
 */
package com.alibaba.sdk.android.ams.common.util;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
