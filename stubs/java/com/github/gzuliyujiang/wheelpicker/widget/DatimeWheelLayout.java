/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout): a
 * DateWheelLayout and a TimeWheelLayout side by side. It keeps the range of date-times (a bound
 * without a time means the start, or the end, of its day) and the selection, which is read back
 * moved inside that range. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class DatimeWheelLayout extends LinearLayout {

    private final DateWheelLayout dateWheelLayout;
    private final TimeWheelLayout timeWheelLayout;
    private DatimeEntity startValue;
    private DatimeEntity endValue;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dateWheelLayout = new DateWheelLayout(context);
        timeWheelLayout = new TimeWheelLayout(context);
        addView(dateWheelLayout);
        addView(timeWheelLayout);
    }

    public DateWheelLayout getDateWheelLayout() {
        return dateWheelLayout;
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return timeWheelLayout;
    }

    public void setDateMode(int dateMode) {
        dateWheelLayout.setDateMode(dateMode);
    }

    public void setTimeMode(int timeMode) {
        timeWheelLayout.setTimeMode(timeMode);
    }

    public void setDateLabel(String year, String month, String day) {
        dateWheelLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        timeWheelLayout.setTimeLabel(hour, minute, second);
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        if (startValue != null && startValue.getDate() != null && endValue != null && endValue.getDate() != null) {
            dateWheelLayout.setRange(startValue.getDate(), endValue.getDate());
        }
    }

    public DatimeEntity getStartValue() {
        return startValue;
    }

    public DatimeEntity getEndValue() {
        return endValue;
    }

    public void setDefaultValue(DatimeEntity value) {
        if (value == null) {
            return;
        }
        if (value.getDate() != null) {
            dateWheelLayout.setDefaultValue(value.getDate());
        }
        if (value.getTime() != null) {
            timeWheelLayout.setDefaultValue(value.getTime());
        }
    }

    public int getSelectedYear() {
        return getSelectedValue().getDate().getYear();
    }

    public int getSelectedMonth() {
        return getSelectedValue().getDate().getMonth();
    }

    public int getSelectedDay() {
        return getSelectedValue().getDate().getDay();
    }

    public int getSelectedHour() {
        return getSelectedValue().getTime().getHour();
    }

    public int getSelectedMinute() {
        return getSelectedValue().getTime().getMinute();
    }

    public int getSelectedSecond() {
        return getSelectedValue().getTime().getSecond();
    }

    private DatimeEntity getSelectedValue() {
        DatimeEntity selected = new DatimeEntity();
        selected.setDate(DateEntity.target(dateWheelLayout.getSelectedYear(),
                dateWheelLayout.getSelectedMonth(), dateWheelLayout.getSelectedDay()));
        selected.setTime(TimeEntity.target(timeWheelLayout.getSelectedHour(),
                timeWheelLayout.getSelectedMinute(), timeWheelLayout.getSelectedSecond()));
        if (endValue != null && endValue.getDate() != null
                && key(selected, 0) > key(endValue, 23 * 3600 + 59 * 60 + 59)) {
            selected = bound(endValue, TimeEntity.target(23, 59, 59));
        }
        if (startValue != null && startValue.getDate() != null && key(selected, 0) < key(startValue, 0)) {
            selected = bound(startValue, TimeEntity.target(0, 0, 0));
        }
        return selected;
    }

    private static DatimeEntity bound(DatimeEntity bound, TimeEntity timeIfUnset) {
        DatimeEntity result = new DatimeEntity();
        result.setDate(bound.getDate());
        result.setTime(bound.getTime() != null ? bound.getTime() : timeIfUnset);
        return result;
    }

    private static long key(DatimeEntity value, int secondOfDayIfUnset) {
        DateEntity date = value.getDate();
        long day = date.getYear() * 10000L + date.getMonth() * 100L + date.getDay();
        int second = value.getTime() != null ? value.getTime().toSecondOfDay() : secondOfDayIfUnset;
        return day * 100000L + second;
    }
}
