/*
 * Robolectric tests that start two screens directly, without navigating to them, and check what
 * they show: a water-data chart and a single forecast's details.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.aimonitor.AIMonitorDetailsActivity;
import com.belroren.wuwei.ui.work.craft.process.WaterDataActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Screens nothing starts open when started directly. */
public class UnroutedScreensTest extends CraftCase {

    @Test
    public void waterDataShowsItsChart() {
        WaterDataActivity water = start(WaterDataActivity.class);
        assertNotNull(withText(root(water), "水质数据"));
        LineChart chart = water.findViewById(R.id.ly_line_chart);
        // The chart holds 24 readings, and the last one sits on the axis maximum.
        assertEquals(24, line(chart).size());
        // the 24 readings span the axis, 0:00 to 24:00
        assertEquals(chart.getXAxis().getAxisMaximum(), chart.getData().getDataSetByIndex(0).getEntryForIndex(23).getX(), 0.001f);
    }

    @Test
    public void aiMonitorDetailsShowsAForecast() throws Exception {
        loginAs("13800000002");
        // Uses the hour before now, in the device's time zone, formatted as "yyyy-MM-dd HH:00".
        String hour = new SimpleDateFormat("yyyy-MM-dd HH:00").format(new Date(System.currentTimeMillis() - 3600_000));
        // Builds the id from the date and hour with dashes and the space removed, so "yyyy-MM-dd
        // HH" becomes "K1_yyyyMMddHH".
        String id = "K1_" + hour.substring(0, 13).replaceAll("[- ]", "");
        AIMonitorDetailsActivity details = start(AIMonitorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIMonitorDetailsActivity.class)
                        .putExtra(AIMonitorDetailsActivity.DataId, id));
        awaitText(details, "预测时间：" + hour);
        assertNotNull(withText(root(details), "总磷"));
        // The forecast holds five pollutant tiles.
        assertEquals(5, rows(details.findViewById(R.id.rv_1)).size());
    }
}
