/*
 * Robolectric tests of the forecast-warning screen: the latest forecast tiles and countdown, the
 * chart and its design limit for the chosen pollutant, the warning history with its plan screen,
 * and the out-water record history. A second test narrows the warning history to a date range.
 * Every check on loaded data waits through await, since lists and charts fill asynchronously.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.aimonitor.AIMonitorActivity;
import com.belroren.wuwei.ui.work.craft.aimonitor.MonitorProjectActivity;
import com.belroren.wuwei.ui.work.craft.aimonitor.OutWaterMonitorActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Forecasts: latest tiles and countdown, forecast chart with its design limit, warnings and their plans. */
public class ForecastTest extends CraftCase {

    private static String text(View root, int id) {
        // Returns the shown string of the view that own finds under root for the id. The cast
        // fails if that view is not a TextView.
        return ((TextView) own(root, id)).getText().toString();
    }

    @Test
    public void showsForecastsWarningsAndTheirPlans() throws Exception {
        AIMonitorActivity ai = openTool("13800000002", "预测预警", AIMonitorActivity.class);
        View tiles = ai.findViewById(R.id.rv_1);
        await("the latest forecast", () -> rows(tiles).size() == 5);
        assertNotNull(withText(root(ai), "COD\nmg/L"));
        // The forecast time is whole-hour aligned: a date, a space and the hour followed by ":00".
        assertTrue(text(root(ai), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00"));
        // The hours-and-minutes part is optional, so the bare text with nothing between the two
        // words also passes.
        assertTrue(text(root(ai), R.id.tv_count_down).matches("预测(\\d+小时\\d+分钟)?后"));

        LineChart chart = ai.findViewById(R.id.ly_line_chart);
        await("the forecast chart", () -> line(chart).size() == 24);
        // The first limit line carries the design standard of the default series, COD.
        assertEquals(50f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        assertEquals("COD出水设计标准", text(root(ai), R.id.tv_sheji));
        click(ai.findViewById(R.id.ly_select));
        // The pollutant list opens in a PopupWindow, so the tap goes into that window's content
        // view, which is outside the activity's views.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "总磷");
        // The limit and the unit are checked with no await, so switching the pollutant must redraw
        // at once.
        assertEquals(0.5f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        assertEquals("单位：mg/L", text(root(ai), R.id.tv_danwei));

        RecyclerView history = ai.findViewById(R.id.rv_2);
        // Waits for a first row that has calculate_value_id, the field of a loaded warning row.
        await("the warning history", () -> rows(history).get(0).has("calculate_value_id"));
        JSONObject warning = rows(history).get(0);
        assertTrue(warning.getInt("data_level") >= 1);
        assertNotNull(withText(history, warning.getString("data_name") + "预警"));
        // getChildAt(0) is only the first warning while the list is still at the top.
        click(history.getChildAt(0).findViewById(R.id.ly_ykfa));
        MonitorProjectActivity plan = next(MonitorProjectActivity.class);
        awaitText(plan, warning.getString("detail"));
        // Maps a level of 1 to 3 onto its label by indexing at level − 1; for example, level 2
        // gives "二级预警". A level above 3 would throw out of bounds.
        assertEquals(new String[]{"一级预警", "二级预警", "三级预警"}[warning.getInt("data_level") - 1], text(root(plan), R.id.tv_warning));
        assertTrue(text(root(plan), R.id.plan_a).length() > 0);
        assertTrue(text(root(plan), R.id.plan_c).length() > 0);

        click(ai.findViewById(R.id.ly_history));
        OutWaterMonitorActivity out = next(OutWaterMonitorActivity.class);
        View records = out.findViewById(R.id.rv);
        await("the out-water records", () -> rows(records).size() == 20);
        JSONObject latest = rows(records).get(0);
        assertTrue(latest.getString("data_time").endsWith(":00"));
        JSONArray values = latest.getJSONArray("value");
        assertEquals(5, values.length());
        // The record is abnormal if any of its five values has a data_level other than 0, and that
        // decides which status text is expected.
        boolean abnormal = false;
        for (int i = 0; i < values.length(); i++) {
            abnormal |= values.getJSONObject(i).getInt("data_level") != 0;
        }
        assertEquals(abnormal ? "异常" : "正常", latest.getString("status"));
    }

    @Test
    public void warningHistoryByDateRange() throws Exception {
        loginAs("13800000002");
        AIMonitorActivity ai = start(AIMonitorActivity.class);
        RecyclerView history = ai.findViewById(R.id.rv_2);
        await("the warning history", () -> rows(history).get(0).has("calculate_value_id"));
        chooseDates(ai, -3, -1);
        await("only the warnings of those days", () -> {
            for (JSONObject w : rows(history)) {
                String day = w.optString("calculate_time") + " ";
                // The range from three days back to yesterday is checked as "not before day(-3)
                // and before day(0)". Any time on yesterday, such as "<yesterday> 23:00", sorts
                // below today's date because the date part differs first. Inside the lambda, day
                // names the local string, but day(...) still calls the method.
                if (day.compareTo(day(-3)) < 0 || day.compareTo(day(0)) >= 0) {
                    return false;
                }
            }
            return true;
        });
        // The start label shows the first day chosen.
        assertEquals(day(-3), text(root(ai), R.id.tv_time_1));
    }
}
