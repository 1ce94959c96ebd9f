/* Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout): year,
 * month and day wheels with their labels. It keeps the date mode, the selectable range (inclusive)
 * and the selected date, which always lies inside the range (today, moved into the range, until one
 * is given). */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private final TextView yearLabelView;
    private final TextView monthLabelView;
    private final TextView dayLabelView;
    private int dateMode = DateMode.YEAR_MONTH_DAY;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheelView = new WheelView(context);
        yearLabelView = new TextView(context);
        monthWheelView = new WheelView(context);
        monthLabelView = new TextView(context);
        dayWheelView = new WheelView(context);
        dayLabelView = new TextView(context);
        addView(yearWheelView);
        addView(yearLabelView);
        addView(monthWheelView);
        addView(monthLabelView);
        addView(dayWheelView);
        addView(dayLabelView);
        setDateLabel("年", "月", "日");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        startValue = DateEntity.target(year - 10, 1, 1);
        endValue = DateEntity.target(year + 10, 12, 31);
        fill(DateEntity.today());
    }

    public void setDateMode(int dateMode) {
        // This stub only stores the mode, so all three wheels stay visible whatever it is, whereas
        // AndroidPicker hides the wheels a mode leaves out (the day wheel in DateMode.YEAR_MONTH,
        // for example).
        this.dateMode = dateMode;
    }

    public int getDateMode() {
        return dateMode;
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabelView.setText(year);
        monthLabelView.setText(month);
        dayLabelView.setText(day);
    }

    /** Keeps the current selection, moved into the new range. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        DateEntity selected = defaultValue != null ? defaultValue : getSelectedDate();
        this.startValue = startValue;
        this.endValue = endValue;
        fill(selected);
    }

    /** Selects value, moved into the range. */
    public void setDefaultValue(DateEntity value) {
        fill(value);
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    public int getSelectedYear() {
        return getSelectedDate().getYear();
    }

    public int getSelectedMonth() {
        return getSelectedDate().getMonth();
    }

    public int getSelectedDay() {
        return getSelectedDate().getDay();
    }

    /** What the wheels show, made a valid date inside the range. */
    private DateEntity getSelectedDate() {
        Integer year = yearWheelView.getCurrentItem();
        Integer month = monthWheelView.getCurrentItem();
        Integer day = dayWheelView.getCurrentItem();
        if (year == null || month == null || day == null) {
            return clamp(DateEntity.today());
        }
        return clamp(DateEntity.target(year, month, day));
    }

    private DateEntity clamp(DateEntity value) {
        int month = Math.min(Math.max(value.getMonth(), 1), 12);
        int day = Math.min(Math.max(value.getDay(), 1), daysInMonth(value.getYear(), month));
        DateEntity result = DateEntity.target(value.getYear(), month, day);
        if (endValue != null && key(result) > key(endValue)) {
            result = DateEntity.target(endValue.getYear(), endValue.getMonth(), endValue.getDay());
        }
        if (startValue != null && key(result) < key(startValue)) {
            result = DateEntity.target(startValue.getYear(), startValue.getMonth(), startValue.getDay());
        }
        return result;
    }

    private void fill(DateEntity value) {
        DateEntity v = clamp(value == null ? DateEntity.today() : value);
        DateEntity s = startValue;
        DateEntity e = endValue;
        yearWheelView.setData(range(s.getYear(), e.getYear()));
        yearWheelView.setDefaultValue(v.getYear());
        boolean startYear = v.getYear() == s.getYear();
        boolean endYear = v.getYear() == e.getYear();
        monthWheelView.setData(range(startYear ? s.getMonth() : 1, endYear ? e.getMonth() : 12));
        monthWheelView.setDefaultValue(v.getMonth());
        boolean startMonth = startYear && v.getMonth() == s.getMonth();
        boolean endMonth = endYear && v.getMonth() == e.getMonth();
        dayWheelView.setData(range(startMonth ? s.getDay() : 1,
                endMonth ? e.getDay() : daysInMonth(v.getYear(), v.getMonth())));
        dayWheelView.setDefaultValue(v.getDay());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= Math.max(from, to); i++) {
            list.add(i);
        }
        return list;
    }

    private static int key(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
