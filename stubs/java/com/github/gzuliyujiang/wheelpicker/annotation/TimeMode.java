/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.annotation.TimeMode): time wheel
 * modes. The app passes 0 (24 hours, no seconds wheel). */
package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Only the 24-hour modes are here; AndroidPicker's TimeMode also has 12-hour modes, with and
 * without seconds.
 */
public @interface TimeMode {
    int HOUR_24_NO_SECOND = 0;
    int HOUR_24_HAS_SECOND = 1;
}
