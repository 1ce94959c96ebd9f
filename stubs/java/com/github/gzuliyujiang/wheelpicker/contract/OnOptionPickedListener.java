/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener): called with the
 * picked value when the picker's ok view is clicked. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
