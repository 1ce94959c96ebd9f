/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener): called with the
 * picked value when the picker's ok view is clicked. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
