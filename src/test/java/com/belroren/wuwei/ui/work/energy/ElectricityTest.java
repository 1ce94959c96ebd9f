/*
 * Robolectric tests of electricity records: one user records a month and a second user approves
 * it, after which the analysis shows it. They also check that a month already recorded, or still
 * pending, is refused until its submitter revokes it. The tests switch users with loginAs and
 * reopen the tool each time, so the state on the server carries over from one step to the next.
 */
package com.belroren.wuwei.ui.work.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.energy.electricity.AddElectricityMainActivity;
import com.belroren.wuwei.ui.work.energy.electricity.ElectricityAnalysisActivity;
import com.belroren.wuwei.ui.work.energy.electricity.ElectricityDetailsActivity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;

import java.time.YearMonth;
import java.util.HashSet;

import org.junit.Test;

/** Electricity records (flag 10) and electricity analysis (flag 12). */
public class ElectricityTest extends EnergyStockCase {

    /** Picks a month on the add screen; the month shows once the server has checked it. */
    private static TextView pickMonth(AddElectricityMainActivity add, int year, int month) {
        // Day 15 exists in every month, so the picker target is always a valid date whatever month
        // is asked for.
        click(add.findViewById(R.id.ly_select_date));
        DatePicker picker = (DatePicker) dialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(year, month, 15));
        click(picker.getOkView());
        // Returns the date label right away; callers wait on it, because it fills only after the
        // server accepts the month.
        return add.findViewById(R.id.tv_date);
    }

    @Test
    public void recordedMonthApprovedShowsInTheAnalysis() throws Exception {
        loginAs("13800000002");
        CommonActivity common = openTool(10);
        click(common.findViewById(R.id.iv_right_btn));
        AddElectricityMainActivity add = next(AddElectricityMainActivity.class);
        TextView date = pickMonth(add, 2022, 6);
        await("month checked", () -> "2022-06".equals(date.getText().toString()));
        ((EditText) add.findViewById(R.id.et_electricity)).setText("301234.5");
        // Submitting stays disabled while no approver has been chosen.
        assertFalse(add.findViewById(R.id.tv_add_electricity).isEnabled());
        chooseUser(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_add_electricity));
        await("submitted", add::isFinishing);
        // The submitter's own list must show the new month.
        row(tabList(common, 0), "2022-06，用电单");

        loginAs("13800000001");
        CommonActivity approver = openTool(10);
        RecyclerView toCheck = tabList(approver, 1);
        // The approver finds the record in tab 1.
        open(toCheck, "2022-06，用电单");
        ElectricityDetailsActivity details = next(ElectricityDetailsActivity.class);
        // The approver is offered agree and not revoke.
        await("agree offered", () -> visible(details.getWindow().getDecorView(), R.id.tv_agree));
        assertFalse(visible(details.getWindow().getDecorView(), R.id.tv_revoke));
        click(details.findViewById(R.id.tv_agree));
        await("approved", details::isFinishing);
        // The row stays in the approver's list; only its "去处理" marker goes away.
        await("去处理 gone", () -> !shows(row(toCheck, "2022-06，用电单"), "去处理"));

        ElectricityAnalysisActivity analysis = start(ElectricityAnalysisActivity.class);
        TextView kwh = analysis.findViewById(R.id.tv_value_1);
        await("newest year's analysis", () -> kwh.length() > 0);
        click(analysis.findViewById(R.id.ly_select_date));
        OptionPicker years = (OptionPicker) dialog();
        // Each year in the picker must be distinct; a repeated year would make the set smaller
        // than the list.
        assertEquals("each year once", years.getWheelView().getData().size(), new HashSet<>(years.getWheelView().getData()).size());
        years.setDefaultValue("2022");
        click(years.getOkView());
        await("2022 analysis", () -> "301234.5".equals(kwh.getText().toString()));
        // June 2022: 34000 m³ a day (seeded) for 30 days
        assertEquals("0.295", ((TextView) analysis.findViewById(R.id.tv_value_2)).getText().toString());
        CombinedData chart = ((CombinedChart) analysis.findViewById(R.id.chart)).getData();
        // Bar indices run from January at 0, so June is at 5. May, at 4, has no record and is 0.
        assertEquals(301234.5f, chart.getBarData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0.01f);
        assertEquals(0f, chart.getBarData().getDataSetByIndex(0).getEntryForIndex(4).getY(), 0f);
        // The line point is the value per cubic metre: 301234.5 / (34000 × 30) = 0.2953, shown as
        // 0.295.
        assertEquals(0.295f, chart.getLineData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0.0001f);
    }

    @Test
    public void monthAlreadyRecordedIsRefusedUntilRevoked() throws Exception {
        loginAs("13800000002");
        CommonActivity common = openTool(10);
        click(common.findViewById(R.id.iv_right_btn));
        AddElectricityMainActivity add = next(AddElectricityMainActivity.class);
        // Two months back is seeded as approved. YearMonth prints as "yyyy-MM", as in the toast.
        YearMonth recorded = YearMonth.now().minusMonths(2); // seeded and approved
        TextView date = pickMonth(add, recorded.getYear(), recorded.getMonthValue());
        awaitToast(recorded + "的用电单已存在，请勿重复填写");
        // A refused month leaves the date label empty.
        assertEquals("", date.getText().toString());

        // a pending month is taken too, until its submitter revokes it
        TextView pending = pickMonth(add, 2022, 7);
        await("month checked", () -> "2022-07".equals(pending.getText().toString()));
        ((EditText) add.findViewById(R.id.et_electricity)).setText("280000");
        chooseUser(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_add_electricity));
        await("submitted", add::isFinishing);

        // The list activity is still alive after the first add screen finishes, so its add button
        // opens a fresh screen.
        click(common.findViewById(R.id.iv_right_btn));
        AddElectricityMainActivity again = next(AddElectricityMainActivity.class);
        // The same month, submitted but not yet approved, is refused here too.
        pickMonth(again, 2022, 7);
        awaitToast("2022-07的用电单已存在，请勿重复填写");

        open(tabList(common, 0), "2022-07，用电单");
        ElectricityDetailsActivity details = next(ElectricityDetailsActivity.class);
        // The submitter is offered revoke and not agree.
        await("revoke offered", () -> visible(details.getWindow().getDecorView(), R.id.tv_revoke));
        assertFalse(visible(details.getWindow().getDecorView(), R.id.tv_agree));
        click(details.findViewById(R.id.tv_revoke));
        await("revoked", details::isFinishing);
        // Picks the month again on the screen that refused it; after the revoke the month is
        // accepted.
        TextView free = pickMonth(again, 2022, 7);
        await("month free again", () -> "2022-07".equals(free.getText().toString()));
    }
}
