/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener): called with the
 * picked value when the picker's ok view is clicked. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {

    void onTimePicked(int hour, int minute, int second);
}
