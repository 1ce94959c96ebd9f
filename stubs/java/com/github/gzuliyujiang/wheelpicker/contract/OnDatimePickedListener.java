/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener): called with the
 * picked value when the picker's ok view is clicked. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {

    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
