/*
 * Robolectric tests that follow a device from the process monitor to its details, its
 * run-parameter history and its run-record history, checking what the screens show from the seeded
 * data. Each test logs in, then either navigates by taps or starts an activity directly with the
 * extras it reads. Every check on loaded data goes through await, because the screens fill in
 * after they are created and some of their values keep being polled.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.process.DevDetailsActivity;
import com.belroren.wuwei.ui.work.craft.process.DevRunParamHistoryActivity;
import com.belroren.wuwei.ui.work.craft.process.DevRunRecordHistoryActivity;
import com.belroren.wuwei.ui.work.craft.process.ProcessActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Device details (refreshing), run parameters with their history, run records. */
public class DeviceTest extends CraftCase {

    /** The value shown beside a label in a two-text row. */
    private static String beside(View root, String label) {
        // Takes the parent of the label's TextView and returns the second of its texts. The label
        // must come first and its value second in that row. If the row holds fewer than two texts,
        // get(1) throws.
        return texts((View) withText(root, label).getParent()).get(1);
    }

    @Test
    public void showsADeviceItsRunParametersAndRunRecords() throws Exception {
        loginAs("13800000002");
        ProcessActivity process = start(ProcessActivity.class);
        awaitText(process, "出水COD");
        // Device rows appear only after their tab is chosen, so the device name is awaited after
        // this click.
        click(process.findViewById(R.id.tv_eq_mon));
        awaitText(process, "1#鼓风机");
        tap(root(process), "1#鼓风机");
        DevDetailsActivity dev = next(DevDetailsActivity.class);
        awaitText(dev, "生化处理单元-鼓风机房");
        assertEquals("运行", beside(root(dev), "运行状态"));
        assertEquals("ZG-150", beside(root(dev), "设备型号"));
        assertNotNull(withText(root(dev), "张伟"));
        assertNotNull(withText(root(dev), "13800000003"));
        // Reads the value once and then waits for a different one. This proves the run parameters
        // are polled again rather than loaded only once.
        String current = beside(root(dev), "电流(A)");
        await("the polled run parameters", () -> !beside(root(dev), "电流(A)").equals(current));

        click(dev.findViewById(R.id.ly_history_1));
        DevRunParamHistoryActivity params = next(DevRunParamHistoryActivity.class);
        LineChart chart = params.findViewById(R.id.ly_line_chart);
        // The chart is complete at 24 points, one per hour of the day.
        await("the 24-hour current", () -> line(chart).size() == 24);
        assertEquals("单位：A", ((TextView) params.findViewById(R.id.tv_danwei)).getText().toString());
        View list = params.findViewById(R.id.rv);
        // The first page of the history holds 20 rows, and the newest row, dated today, comes
        // first.
        await("the parameter history", () -> rows(list).size() == 20);
        assertTrue(rows(list).get(0).getString("data_time").startsWith(day(0)));
        // stv2 switches the series to frequency. The unit and the last point are checked without
        // await, so the switch must take effect at once.
        click(params.findViewById(R.id.stv2));
        assertEquals("单位：Hz", ((TextView) params.findViewById(R.id.tv_danwei)).getText().toString());
        assertTrue("frequency about 48 Hz", line(chart).get(23) > 40 && line(chart).get(23) < 55);

        // Clicks the details activity that is still alive under the parameter screen. The new
        // screen is taken with next, as before.
        click(dev.findViewById(R.id.ly_history_2));
        DevRunRecordHistoryActivity records = next(DevRunRecordHistoryActivity.class);
        assertEquals("1#鼓风机", ((TextView) records.findViewById(R.id.title)).getText().toString());
        View runs = records.findViewById(R.id.rv);
        await("the run records", () -> !rows(runs).isEmpty());
        // The newest record has no end time yet; its end field holds the running marker instead.
        assertEquals("运行中", rows(runs).get(0).getString("run_end_time"));
        assertNotNull(withText(root(records), "运行中"));
    }

    @Test
    public void refreshingRedrawsTheChart() throws Exception {
        loginAs("13800000002");
        // Starts the screen directly with only an id extra, without tapping through the device
        // list.
        DevRunParamHistoryActivity params = start(DevRunParamHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevRunParamHistoryActivity.class).putExtra("id", "E101"));
        LineChart chart = params.findViewById(R.id.ly_line_chart);
        await("the chart", () -> line(chart).size() == 24);
        // Keeps the current LineData object, so that a redraw can be detected by identity and not
        // by value.
        LineData before = chart.getData();
        SmartRefreshLayout refresh = params.findViewById(R.id.refreshLayout);
        // the 2 s live-value poll finishes the refresh layout too, which can cancel a pull that
        // has not started yet: pull again until the chart is redrawn
        await("the chart of the refreshed data", () -> {
            // Pulls again only when the layout is idle, so a refresh that is already running is
            // not restarted.
            if (refresh.getState() == RefreshState.None) {
                refresh.autoRefresh();
            }
            return chart.getData() != before;
        });
        assertNotSame(before, chart.getData());
        assertEquals("单位：A", ((TextView) params.findViewById(R.id.tv_danwei)).getText().toString());
    }

    @Test
    public void runRecordsByDateRange() throws Exception {
        loginAs("13800000002");
        // Both extras are given, because the title is expected to come from equipment_name.
        DevRunRecordHistoryActivity records = start(DevRunRecordHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevRunRecordHistoryActivity.class)
                        .putExtra("equipment_id", "E101").putExtra("equipment_name", "1#提升泵"));
        View runs = records.findViewById(R.id.rv);
        await("the run records", () -> !rows(runs).isEmpty());
        // The offsets are days from today, running from ten days back up to three days back.
        chooseDates(records, -10, -3);
        // The ongoing run started today, so a first row that is not running shows that the
        // filtered list has arrived.
        await("the records started in the range", () -> !rows(runs).get(0).optString("run_end_time").equals("运行中"));
        for (JSONObject run : rows(runs)) {
            // Keeps the date part of the start time, which compares as text against day(). For
            // example, a start one day before day(-10) sorts below it and fails.
            String start = run.getString("run_start_time").substring(0, 10);
            assertTrue(start, start.compareTo(day(-10)) >= 0 && start.compareTo(day(-3)) <= 0);
        }
    }
}
