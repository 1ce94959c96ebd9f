/*
 * Covers the inspection form under work-menu flag 4: a date, start and end times, inspected items
 * each completed on a check sheet, a coordinator and an approver, then review by the approver
 * account. open waits for the patrol item list. fillTimes sets a date in a fixed month and a span
 * from 8:00 to the given end hour. inspect completes one item's sheet, tapping the named checks.
 * The tests cover a sheet submitted before its checks load, the full path of submit, filter and
 * approval as both accounts see it, and a draft kept on back press that is then refused because
 * its end time equals its start.
 */
package com.belroren.wuwei.ui.work.operations.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.OpsCase;

import java.time.LocalDate;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Inspection (work menu flag 4). 王强 inspects, 李娜 approves. */
public class InspectionTest extends OpsCase {

    private AddInspectionActivity open(CommonActivity module) {
        click(module.findViewById(R.id.iv_right_btn));
        AddInspectionActivity add = next(AddInspectionActivity.class);
        // The item list loads asynchronously; the first item's text showing marks that it has
        // arrived.
        await("patrol models", () -> withText(add.findViewById(R.id.list_inspection), "预处理区") != null);
        return add;
    }

    private void fillTimes(AddInspectionActivity add, int day, int endHour) {
        click(add.findViewById(R.id.ly_select_date));
        // The year and month are fixed; day sets the record's date and therefore its list title.
        pickDate(LocalDate.of(2024, 5, day));
        click(add.findViewById(R.id.ly_select_start));
        pickTime(8, 0);
        click(add.findViewById(R.id.ly_select_end));
        // An endHour of 8 gives an end equal to the start, which submit refuses.
        pickTime(endHour, 0);
    }

    /** Opens the item's check sheet, marks the named checks abnormal and hands the sheet back. */
    private void inspect(AddInspectionActivity add, String item, String... abnormal) {
        click(row(add.findViewById(R.id.list_inspection), item, R.id.item_layout));
        PretreatmentActivity sheet = next(PretreatmentActivity.class);
        View list = sheet.findViewById(R.id.list_pretratment);
        // More than two texts under the list means check rows are present.
        await(item + " checks", () -> texts(list).size() > 2);
        for (String check : abnormal) {
            // Each named check is tapped on its tv_2 view.
            click(row(list, check, R.id.tv_2));
        }
        click(sheet.findViewById(R.id.tv_submit));
        // A sheet whose checks have loaded closes at once on submit.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aSheetHandedBackBeforeItsChecksCameStaysOpen() throws Exception {
        loginAs("13800000003");
        AddInspectionActivity add = open(openTool(4));
        click(row(add.findViewById(R.id.list_inspection), "预处理区", R.id.item_layout));
        TestScheduler held = new TestScheduler(); // the sheet's request waits until the tap
        // From here on every io-scheduler task runs on held, so the sheet's request stays queued
        // until triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        PretreatmentActivity sheet;
        try {
            // The sheet is built from the intent the item tap started, while the handler is in
            // place, so its request is the one that gets held.
            sheet = build(PretreatmentActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // With no checks loaded yet, submit must leave the sheet open.
            sheet.findViewById(R.id.tv_submit).performClick();
            assertFalse(sheet.isFinishing());
        } finally {
            // Restoring the default handler in finally keeps later work on the normal io
            // scheduler, even if an assertion above fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the queued request now, which delivers the checks.
        held.triggerActions();
        View list = sheet.findViewById(R.id.list_pretratment);
        await("checks", () -> texts(list).size() > 2);
        click(sheet.findViewById(R.id.tv_submit));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void approverApprovesInspection() throws Exception {
        loginAs("13800000003");
        CommonActivity mine = openTool(4);
        AddInspectionActivity add = open(mine);
        View submit = add.findViewById(R.id.tv_submit);
        fillTimes(add, 20, 9);
        type(add.findViewById(R.id.et_input_content), "2#格栅栅渣堆积");
        chooseUsers(add.findViewById(R.id.list_coordination), "张伟");
        chooseUsers(add.findViewById(R.id.list_apper), "李娜");
        inspect(add, "预处理区", "栅渣清理及时");
        inspect(add, "生化池");
        // Submit stays disabled until every listed item has been inspected; two of the three are
        // not enough.
        assertFalse("二沉池 not inspected yet", submit.isEnabled());
        inspect(add, "二沉池");
        // An item with a check marked abnormal shows 有异常; the others show 都正常.
        assertTrue(texts(add.findViewById(R.id.list_inspection)).containsAll(java.util.Arrays.asList("有异常", "都正常")));
        assertTrue(submit.isEnabled());
        click(submit);
        View submitted = tab(mine, "我提交的", 0, "2024-05-20,巡检单");
        click(submitted.findViewById(R.id.tv_date));
        // Filtering by the previous day hides the record, and tv_close_date clears the filter so
        // records of every day show again.
        pickDate(LocalDate.of(2024, 5, 19));
        await("other day", () -> withText(submitted, "2024-05-20,巡检单") == null);
        click(submitted.findViewById(R.id.tv_close_date));
        await("every day", () -> withText(submitted, "2024-05-20,巡检单") != null);

        loginAs("13800000002");
        CommonActivity review = openTool(4);
        // In the review tab (index 1), the record's row shows 去处理 while it waits on this approver.
        View toDo = row(tab(review, "我审核的", 1, "2024-05-20,巡检单"), "2024-05-20,巡检单", R.id.item);
        assertNotNull(withText(toDo, "去处理"));
        click(toDo);
        InspectionDetailsActivity detail = next(InspectionDetailsActivity.class);
        await("details", () -> withText(detail.findViewById(R.id.tv_content), "2#格栅栅渣堆积") != null);
        assertNotNull(withText(detail.findViewById(R.id.list_xjr), "张伟"));
        // A start of 8:00 and an end of 9:00 give a duration of "01:00".
        assertEquals("01:00", ((android.widget.TextView) detail.findViewById(R.id.tv_duration)).getText().toString());
        click(row(detail.findViewById(R.id.list_inspection), "预处理区", R.id.item));
        PretreatmentActivity sheet = next(PretreatmentActivity.class);
        await("recorded checks", () -> withText(sheet.findViewById(R.id.list_pretratment), "栅渣清理及时") != null);
        // Opened from the details page, the sheet shows the recorded checks and has no submit bar.
        assertEquals(View.GONE, sheet.findViewById(R.id.ly_submit).getVisibility());
        click(detail.findViewById(R.id.tv_agree));
        // Looks the review list up again by the tag "f1". It then waits both for the detail page
        // to close and for the row to lose 去处理.
        await("approved", () -> detail.isFinishing() && withText(row(review.getSupportFragmentManager()
                .findFragmentByTag("f1").requireView(), "2024-05-20,巡检单", R.id.item), "去处理") == null);

        loginAs("13800000003");
        click(row(tab(openTool(4), "我提交的", 0, "2024-05-20,巡检单"), "2024-05-20,巡检单", R.id.item));
        InspectionDetailsActivity seen = next(InspectionDetailsActivity.class);
        await("trail", () -> withText(seen.findViewById(R.id.approval_procedure), "同意") != null);
        // After approval the submitter sees the agreement in the trail and can no longer revoke.
        assertEquals(View.GONE, seen.findViewById(R.id.tv_revoke).getVisibility());
    }

    @Test
    public void draftIsKeptAndEndMustFollowStart() throws Exception {
        loginAs("13800000003");
        CommonActivity module = openTool(4);
        AddInspectionActivity add = open(module);
        fillTimes(add, 21, 8);
        chooseUsers(add.findViewById(R.id.list_apper), "李娜");
        inspect(add, "生化池");
        // Back on a partly filled form opens a hint dialog instead of closing the form.
        add.onBackPressed();
        idle();
        Dialog hint = ShadowDialog.getLatestDialog();
        click(hint.findViewById(R.id.btn_2)); // 暂存
        assertTrue(add.isFinishing());

        AddInspectionActivity again = open(module);
        // The reopened form restores the draft's approver, date and inspected item.
        await("draft restored", () -> withText(again.findViewById(R.id.list_apper), "李娜") != null);
        assertEquals("2024-05-21", ((android.widget.TextView) again.findViewById(R.id.tv_date)).getText().toString());
        assertNotNull(withText(again.findViewById(R.id.list_inspection), "都正常"));
        inspect(again, "预处理区");
        inspect(again, "二沉池");
        // With every item now inspected, submit goes through its other checks, and the equal 8:00
        // times are refused.
        click(again.findViewById(R.id.tv_submit));
        awaitToast("结束时间必须大于开始时间");
        assertFalse(again.isFinishing());
    }
}
