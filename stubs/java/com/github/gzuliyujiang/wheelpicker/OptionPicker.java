/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.OptionPicker): a picker dialog
 * around one WheelView of options; clicking its ok view hands the selected position and item to the
 * OnOptionPickedListener and dismisses. A default value given before the data is applied once the
 * data arrives. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends ModalDialog {

    private final WheelView wheelView;
    private Object defaultValue;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelView = new WheelView(activity);
        setBodyView(wheelView);
    }

    public void setData(Object... data) {
        setData(Arrays.asList(data));
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
        if (defaultValue != null) {
            wheelView.setDefaultValue(defaultValue);
        }
    }

    /** Selects the option equal to value, or shown as value's text. */
    public void setDefaultValue(Object value) {
        defaultValue = value;
        wheelView.setDefaultValue(value);
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && !wheelView.getData().isEmpty()) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }
}
