/*
 * Robolectric tests of medicament use. One user records today's doses and a second user approves
 * them, after which the seven-day analysis shows the dose and its weekly total. Another test
 * checks that a date already recorded is refused. Users are switched with loginAs, and the state
 * on the server carries over between steps.
 */
package com.belroren.wuwei.ui.work.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.energy.medication.AddMedicationActivity;
import com.belroren.wuwei.ui.work.energy.medication.MedicationAnalysisActivity;
import com.belroren.wuwei.ui.work.energy.medication.MedicationDetailsActivity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.LocalDate;

import org.junit.Test;

/** Medication use (flag 11) and medication analysis (flag 13). */
public class MedicationUseTest extends EnergyStockCase {

    private static TextView pickDate(AddMedicationActivity add, LocalDate day) {
        click(add.findViewById(R.id.ly_select_date));
        DatePicker picker = (DatePicker) dialog();
        // Sets the picker to the exact day, then confirms. The date label fills only after the
        // server accepts the date.
        picker.getWheelLayout().setDefaultValue(DateEntity.target(day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
        click(picker.getOkView());
        return add.findViewById(R.id.tv_date);
    }

    @Test
    public void dosesRecordedAndApprovedShowInTheAnalysis() throws Exception {
        // LocalDate prints as "yyyy-MM-dd", the form the date label and the list rows show.
        String today = LocalDate.now().toString();
        loginAs("13800000004");
        CommonActivity common = openTool(11);
        click(common.findViewById(R.id.iv_right_btn));
        AddMedicationActivity add = next(AddMedicationActivity.class);
        TextView date = pickDate(add, LocalDate.now());
        await("date checked", () -> today.equals(date.getText().toString()));
        ((EditText) add.findViewById(R.id.et_pac)).setText("151.5");
        ((EditText) add.findViewById(R.id.et_pam)).setText("21");
        // Submitting needs an approver, so one is chosen before the submit button is clicked.
        chooseUser(add.findViewById(R.id.listApper), "李娜");
        click(add.findViewById(R.id.tv_add_medication));
        await("submitted", add::isFinishing);
        row(tabList(common, 0), today + "，药剂单");

        // The approver logs in and finds the record in tab 1.
        loginAs("13800000002");
        CommonActivity approver = openTool(11);
        open(tabList(approver, 1), today + "，药剂单");
        MedicationDetailsActivity details = next(MedicationDetailsActivity.class);
        await("dose shown", () -> "151.5".equals(((TextView) details.findViewById(R.id.tv_pac)).getText().toString()));
        // Glucose was never entered, and it shows as 0.
        assertEquals("0", ((TextView) details.findViewById(R.id.tv_glucose)).getText().toString());
        click(details.findViewById(R.id.tv_agree));
        await("approved", details::isFinishing);

        // The analysis is opened as the submitter again.
        loginAs("13800000004");
        MedicationAnalysisActivity analysis = start(MedicationAnalysisActivity.class);
        LineChart chart = analysis.findViewById(R.id.chart);
        RecyclerView summary = analysis.findViewById(R.id.rv);
        row(summary, "PAC"); // the first medicament, PAC, is analysed over 7 days
        // The first data set is PAC's daily use, one entry for each of the seven days.
        ILineDataSet use = ((LineData) chart.getData()).getDataSetByIndex(0);
        assertEquals(7, use.getEntryCount());
        // Index 6 is the last of the seven days, today, so it holds the dose just approved.
        assertEquals(151.5f, use.getEntryForIndex(6).getY(), 0.001f);
        float week = 0;
        for (int i = 0; i < 7; i++) week += use.getEntryForIndex(i).getY();
        // The summary row's value must equal the sum of the seven points, within 0.01.
        assertEquals(week, Float.parseFloat(((TextView) row(summary, "PAC").findViewById(R.id.tv_value_1)).getText().toString()), 0.01f);
    }

    @Test
    public void dateAlreadyRecordedIsRefused() throws Exception {
        loginAs("13800000004");
        CommonActivity common = openTool(11);
        click(common.findViewById(R.id.iv_right_btn));
        AddMedicationActivity add = next(AddMedicationActivity.class);
        // Two days back is seeded as approved, so that date is taken.
        LocalDate recorded = LocalDate.now().minusDays(2); // seeded and approved
        TextView date = pickDate(add, recorded);
        awaitToast(recorded + "的用药记录已存在，请勿重复填写");
        assertEquals("", date.getText().toString());
        chooseUser(add.findViewById(R.id.listApper), "李娜");
        // Even with an approver chosen, submitting stays disabled because the refused date left
        // the label empty.
        assertFalse(add.findViewById(R.id.tv_add_medication).isEnabled());
    }
}
