/*
 * Covers the lab-data form: it fills the date, the time, three sections' values and a note, picks
 * an approver and submits, and then the approver account agrees from its review tab. openAdd
 * reaches the form through work-menu flag 8. fillSection enters one section's values through its
 * edit pop, in input order. The second test first seeds a record for a date through call. It then
 * checks that the form refuses that date and leaves it empty, accepts another date, and needs a
 * date before a time can be picked.
 */
package com.belroren.wuwei.ui.work.operations.assay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.OpsCase;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Lab data, one record a day, approved by the chosen approvers. */
public class AssayTest extends OpsCase {

    /**
     * The right title button of the lab-data tool (flag 8) opens a new form.
     */
    private AddAssayActivity openAdd() {
        CommonActivity tool = openTool(8);
        click(view(tool, R.id.iv_right_btn));
        return next(AddAssayActivity.class);
    }

    /** Opens the section's edit pop, types the values and confirms. */
    private void fillSection(AddAssayActivity add, int index, String... values) {
        RecyclerView sections = view(add, R.id.list_content);
        // The section's holder must exist and the list must stop animating before its edit button
        // is tapped, or the tap can land on a view that is still moving.
        await("section " + index, () -> !sections.isAnimating() && sections.findViewHolderForAdapterPosition(index) != null);
        click(sections.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_edit));
        // The latest dialog must be the edit pop, recognised by its submit view, rather than an
        // earlier picker.
        await("edit pop", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit_assay_pop) != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        RecyclerView inputs = pop.findViewById(R.id.rv);
        // Waiting for the last input's holder means every input up to values.length - 1 is bound.
        // If values outnumber the pop's inputs, this wait never succeeds.
        await("inputs", () -> inputs.findViewHolderForAdapterPosition(values.length - 1) != null);
        for (int i = 0; i < values.length; i++) {
            ((EditText) inputs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et)).setText(values[i]);
        }
        click(pop.findViewById(R.id.tv_submit_assay_pop));
    }

    @Test
    public void submitThenApproverAgrees() throws Exception {
        loginAs("13800000004");
        // Yesterday, a past date that this test has not used before.
        LocalDate day = LocalDate.now().minusDays(1);
        AddAssayActivity add = openAdd();
        click(view(add, R.id.ly_select_date));
        pickDate(day);
        // The date is only shown once the app has accepted it, so this wait confirms that check
        // passed.
        await("date checked", () -> day.toString().equals(this.<TextView>view(add, R.id.tv_date).getText().toString()));
        click(view(add, R.id.ly_select_time));
        pickTime(9, 30);
        // Section 0 takes four values, section 1 four and section 2 three, in the order the pop
        // lists its inputs.
        fillSection(add, 0, "310", "28.5", "4.1", "7.2");
        fillSection(add, 1, "35.6", "1.2", "0.3", "7.5");
        fillSection(add, 2, "3500", "30", "2.1");
        this.<EditText>view(add, R.id.et_input_content).setText("进水COD偏高");
        View submit = view(add, R.id.tv_add_assay);
        // Submit is disabled while no approver is chosen.
        assertTrue(!submit.isEnabled());
        chooseUsers(view(add, R.id.list_per), "李娜");
        click(submit);
        await("submitted", add::isFinishing);
        // Lists title a record by its date followed by "，化验数据".
        String title = day + "，化验数据";
        tab(openTool(8), "我提交的", 0, title);

        loginAs("13800000002");
        View toCheck = tab(openTool(8), "我审核的", 1, title);
        click(row(toCheck, title, 0));
        AssayDetailActivity details = next(AssayDetailActivity.class);
        // A value from section 1 appearing means the record has loaded.
        await("details", () -> withText(details.getWindow().getDecorView(), "35.6") != null);
        // The detail page must show the section names, field labels and entered values, plus the
        // submitter and approver names.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                title, "09:30", "进水COD偏高", "入口", "出口", "生化池", "PH", "7.2", "MLSS", "3500", "赵敏", "李娜")));
        click(view(details, R.id.tv_agree));
        await("agreed", details::isFinishing);
        // An approved row keeps its place in the list, but its tv_status mark is no longer
        // visible.
        awaitRow("no longer to do", toCheck, title,
                agreed -> agreed.findViewById(R.id.tv_status).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aDateAlreadyTakenIsRefused() throws Exception {
        LocalDate taken = LocalDate.now().minusDays(2);
        // Seeds a record for two days ago through the same add endpoint, with empty sections and
        // one approver, so the form finds that date taken.
        call("13800000004", "laboratory/addLaboratoryForm", "dates", taken.toString(), "times", "10:00", "summary", "",
                "laboratoryInformation", "{\"inOutLaboratory\":[],\"waterQualityAnalysisLaboratory\":[]}",
                "laboratoryApprovals", "[{\"approval_sort\":1,\"user_id\":\"10002\",\"user_name\":\"李娜\"}]");
        loginAs("13800000004");
        AddAssayActivity add = openAdd();
        TextView date = view(add, R.id.tv_date);
        click(view(add, R.id.ly_select_time));
        // A time cannot be picked before a date is chosen.
        awaitToast("请先选择日期");
        click(view(add, R.id.ly_select_date));
        pickDate(taken);
        awaitToast(taken + "的化验数据已提交，请选择其他日期");
        // The taken date is refused by a toast, and tv_date stays empty.
        assertEquals("", date.getText().toString());
        LocalDate free = LocalDate.now().minusDays(5);
        click(view(add, R.id.ly_select_date));
        pickDate(free);
        // A date five days back has no record and is accepted.
        await("free date", () -> free.toString().equals(date.getText().toString()));
    }
}
