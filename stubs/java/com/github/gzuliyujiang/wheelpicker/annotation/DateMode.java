/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.annotation.DateMode): the date
 * wheel modes the app uses (it passes YEAR_MONTH_DAY, also as the literal 0). */
package com.github.gzuliyujiang.wheelpicker.annotation;

public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
}
