/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout): hour,
 * minute and (in TimeMode.HOUR_24_HAS_SECOND) second wheels with their labels. It keeps the time
 * mode, the selectable range (inclusive, the whole day until one is given) and the selected time,
 * which always lies inside the range. Without the seconds wheel the selected second is 0. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelLayout extends LinearLayout {

    private final WheelView hourWheelView;
    private final WheelView minuteWheelView;
    private final WheelView secondWheelView;
    private final TextView hourLabelView;
    private final TextView minuteLabelView;
    private final TextView secondLabelView;
    private int timeMode;
    private TimeEntity startValue = TimeEntity.target(0, 0, 0);
    private TimeEntity endValue = TimeEntity.target(23, 59, 59);

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheelView = new WheelView(context);
        hourLabelView = new TextView(context);
        minuteWheelView = new WheelView(context);
        minuteLabelView = new TextView(context);
        secondWheelView = new WheelView(context);
        secondLabelView = new TextView(context);
        addView(hourWheelView);
        addView(hourLabelView);
        addView(minuteWheelView);
        addView(minuteLabelView);
        addView(secondWheelView);
        addView(secondLabelView);
        setTimeLabel("时", "分", "秒");
        setTimeMode(TimeMode.HOUR_24_NO_SECOND);
        fill(TimeEntity.now());
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        int visibility = hasSecond() ? View.VISIBLE : View.GONE;
        secondWheelView.setVisibility(visibility);
        secondLabelView.setVisibility(visibility);
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeLabel(String hour, String minute, String second) {
        hourLabelView.setText(hour);
        minuteLabelView.setText(minute);
        secondLabelView.setText(second);
    }

    /** Keeps the current selection, moved into the new range. */
    public void setRange(TimeEntity startValue, TimeEntity endValue) {
        TimeEntity selected = getSelectedTime();
        this.startValue = startValue;
        this.endValue = endValue;
        fill(selected);
    }

    /** Selects value, moved into the range. */
    public void setDefaultValue(TimeEntity value) {
        fill(value);
    }

    public TimeEntity getStartValue() {
        return startValue;
    }

    public TimeEntity getEndValue() {
        return endValue;
    }

    public WheelView getHourWheelView() {
        return hourWheelView;
    }

    public WheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public int getSelectedHour() {
        return getSelectedTime().getHour();
    }

    public int getSelectedMinute() {
        return getSelectedTime().getMinute();
    }

    public int getSelectedSecond() {
        return getSelectedTime().getSecond();
    }

    private boolean hasSecond() {
        // Only HOUR_24_HAS_SECOND shows a seconds wheel in this stub, and no morning/afternoon
        // wheel is ever built, whereas AndroidPicker also offers 12-hour modes that add such a
        // wheel.
        return timeMode == TimeMode.HOUR_24_HAS_SECOND;
    }

    /** What the wheels show, moved inside the range. */
    private TimeEntity getSelectedTime() {
        Integer hour = hourWheelView.getCurrentItem();
        Integer minute = minuteWheelView.getCurrentItem();
        Integer second = secondWheelView.getCurrentItem();
        if (hour == null || minute == null || second == null) {
            return clamp(TimeEntity.now());
        }
        return clamp(TimeEntity.target(hour, minute, second));
    }

    private TimeEntity clamp(TimeEntity value) {
        TimeEntity result = TimeEntity.target(Math.min(Math.max(value.getHour(), 0), 23),
                Math.min(Math.max(value.getMinute(), 0), 59),
                hasSecond() ? Math.min(Math.max(value.getSecond(), 0), 59) : 0);
        if (result.toSecondOfDay() > endValue.toSecondOfDay()) {
            result = TimeEntity.target(endValue.getHour(), endValue.getMinute(), hasSecond() ? endValue.getSecond() : 0);
        }
        if (result.toSecondOfDay() < startValue.toSecondOfDay()) {
            result = TimeEntity.target(startValue.getHour(), startValue.getMinute(), startValue.getSecond());
        }
        return result;
    }

    private void fill(TimeEntity value) {
        TimeEntity v = clamp(value == null ? TimeEntity.now() : value);
        TimeEntity s = startValue;
        TimeEntity e = endValue;
        hourWheelView.setData(range(s.getHour(), e.getHour()));
        hourWheelView.setDefaultValue(v.getHour());
        boolean startHour = v.getHour() == s.getHour();
        boolean endHour = v.getHour() == e.getHour();
        minuteWheelView.setData(range(startHour ? s.getMinute() : 0, endHour ? e.getMinute() : 59));
        minuteWheelView.setDefaultValue(v.getMinute());
        boolean startMinute = startHour && v.getMinute() == s.getMinute();
        boolean endMinute = endHour && v.getMinute() == e.getMinute();
        secondWheelView.setData(range(startMinute ? s.getSecond() : 0, endMinute ? e.getSecond() : 59));
        secondWheelView.setDefaultValue(v.getSecond());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= Math.max(from, to); i++) {
            list.add(i);
        }
        return list;
    }
}
