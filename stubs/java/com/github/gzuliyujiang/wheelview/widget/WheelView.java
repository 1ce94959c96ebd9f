/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelview.widget.WheelView): a wheel reduced
 * to a TextView that shows its selected item. It keeps the items and the selected position;
 * setDefaultPosition / setDefaultValue select an item. */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no touch handling or scrolling, so the selection changes only through code,
 * whereas AndroidPicker's WheelView lets the user scroll to another item.
 */
public class WheelView extends TextView {

    private List<?> mData = new ArrayList<>();
    private int mCurrentPosition;
    private WheelFormatter mFormatter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        if (mCurrentPosition >= mData.size()) {
            mCurrentPosition = Math.max(0, mData.size() - 1);
        }
        refreshText();
    }

    public List<?> getData() {
        return mData;
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < mData.size()) {
            mCurrentPosition = position;
            refreshText();
        }
    }

    /** Selects the first item equal to value, or whose shown text equals value's text. */
    public void setDefaultValue(Object value) {
        int position = findPosition(value);
        if (position >= 0) {
            setDefaultPosition(position);
        }
    }

    private int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (value.equals(mData.get(i))) {
                return i;
            }
        }
        String text = value.toString();
        for (int i = 0; i < mData.size(); i++) {
            if (text.equals(formatItem(mData.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return mData.isEmpty() ? null : (T) mData.get(mCurrentPosition);
    }

    public void setFormatter(WheelFormatter formatter) {
        mFormatter = formatter;
        refreshText();
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return mFormatter != null ? mFormatter.formatItem(item) : item.toString();
    }

    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    private void refreshText() {
        setText(mData.isEmpty() ? "" : formatItem(mData.get(mCurrentPosition)));
    }
}
