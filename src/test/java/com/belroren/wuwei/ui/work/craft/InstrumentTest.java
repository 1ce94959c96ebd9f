/*
 * Robolectric tests of the instrument details screen, reached from the process monitor or started
 * with an id. They check the live value and its update time, a 24-point hourly chart, a history
 * list first for today and then for a chosen day, and the rule that a date range is picked start
 * first and then end.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.process.InstrumentDetailsActivity;
import com.belroren.wuwei.ui.work.craft.process.ProcessActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Instrument details: live value, 24-hour chart, history by date range. */
public class InstrumentTest extends CraftCase {

    private static String text(InstrumentDetailsActivity a, int id) {
        // Reads the text of the TextView that own finds for the id under the activity's root.
        return ((TextView) own(root(a), id)).getText().toString();
    }

    @Test
    public void showsLiveValueDayChartAndHistory() throws Exception {
        loginAs("13800000002");
        ProcessActivity process = start(ProcessActivity.class);
        awaitText(process, "进水COD");
        tap(root(process), "进水COD");
        InstrumentDetailsActivity details = next(InstrumentDetailsActivity.class);
        awaitText(details, "单位：mg/L");
        assertEquals("进水COD", text(details, R.id.title));
        assertEquals("预处理单元-进水泵房", text(details, R.id.tv_location));
        // The live value must parse as a positive number; text that is not numeric throws.
        assertTrue(Double.parseDouble(text(details, R.id.tv_value)) > 0);
        assertTrue(text(details, R.id.tv_time).startsWith("更新时间：" + day(0)));

        LineChart chart = details.findViewById(R.id.ly_line_chart);
        await("24 hourly means", () -> line(chart).size() == 24);
        // Asks the axis formatter for the label at index 23, the last hour, which must look like
        // "HH:00".
        assertTrue(chart.getXAxis().getValueFormatter().getAxisLabel(23, chart.getXAxis()).matches("\\d\\d:00"));

        View list = details.findViewById(R.id.rv);
        await("the newest readings", () -> rows(list).size() == 20);
        assertTrue(rows(list).get(0).getString("data_time").startsWith(day(0)));

        // Chooses the same day as start and end, two days back, so only that day's readings should
        // remain.
        chooseDates(details, -2, -2);
        // The first row matching the chosen day shows that the filtered list has replaced the list
        // of today's readings.
        await("the readings of that day", () -> rows(list).get(0).optString("data_time").startsWith(day(-2)));
        for (JSONObject row : rows(list)) {
            assertTrue(row.getString("data_time"), row.getString("data_time").startsWith(day(-2)));
        }
        assertEquals(day(-2), text(details, R.id.tv_time_1));
    }

    @Test
    public void aDateRangeNeedsItsStartThenItsEnd() throws Exception {
        loginAs("13800000002");
        InstrumentDetailsActivity details = start(InstrumentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstrumentDetailsActivity.class).putExtra("id", "I202"));
        awaitText(details, "PH值");
        // A pH reading has no unit, so the unit label is hidden rather than left empty.
        assertEquals("no unit for pH", View.GONE, own(root(details), R.id.tv_danwei).getVisibility());

        click(details.findViewById(R.id.ly_select_date));
        android.app.Dialog range = ShadowDialog.getLatestDialog();
        // The end is tapped before any start, which must be refused with a toast.
        click(range.findViewById(R.id.ly_end));
        awaitToast("请先选择开始时间");
        click(range.findViewById(R.id.ly_start));
        pick(-1);
        // Confirming with a start but no end is refused too, and the dialog stays open.
        click(range.findViewById(R.id.tv_confirm));
        awaitToast("请选择结束时间");
        assertTrue(range.isShowing());
    }
}
