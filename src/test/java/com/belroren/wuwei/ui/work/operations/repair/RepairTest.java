/*
 * Drives the repair workflow through the UI. A fault is first reported and dispatched over the
 * API. The repairman then opens the received repair, fills the form with times, work text and one
 * consumable, picks a reviewer and submits. The reviewer approves from the review tab, and the
 * repairman finally sees the approval in the trail. The second test checks that the consumable pop
 * and the form enable their buttons only when the required input is there, and that the form is
 * refused when the end time does not come after the start time.
 */
package com.belroren.wuwei.ui.work.operations.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.OpsCase;

import java.time.LocalDate;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;

/** Repair management (work menu flag 6). 王强 repairs what 张伟 dispatched, 张伟 reviews the form. */
public class RepairTest extends OpsCase {

    /** 李娜 reports a fault on 2#鼓风机 and 张伟 dispatches it to 王强 (the repair request's steps, over the API). */
    private static void dispatchedRepair(String fault) throws Exception {
        // The reporter's account files the repair and names the approver who will dispatch it.
        call("13800000002", "repairs/addRepairs", "equipmentId", "EQ202", "equipmentName", "2#磁悬浮鼓风机",
                "equipmentLocation", "污水处理系统-生化段-鼓风机房", "faultDetail", fault,
                "approvalUserid", "10001", "approvalUsername", "张伟");
        // Takes entry 0 of the reporter's first page as the repair just added. This holds only
        // while the newest repair is listed first.
        JSONArray mine = call("13800000002", "repairs/getRepairsPage", "pageNumber", "1", "pageSize", "20")
                .getJSONObject("res_data").getJSONArray("list");
        // The approver's account sets approvalState to 1 and fills in the maintainer fields. This
        // hands the repair to the repairman's account that the tests log in as next.
        call("13800000001", "repairs/revocationRepairs", "repairsId", mine.getJSONObject(0).getString("repairsId"),
                "approvalState", "1", "maintainUserId", "10003", "maintainUsername", "王强");
    }

    /**
     * Opens the "received" tab (index 0) and the row holding the fault text. Both the repair
     * button and the approval trail load after the screen opens, so the method waits for each
     * before clicking through to the repair form.
     */
    private AddRepairActivity goRepair(CommonActivity module, String fault) {
        click(row(tab(module, "我接收的", 0, fault), fault, R.id.item));
        ReceiveRepairDetailsActivity received = next(ReceiveRepairDetailsActivity.class);
        await("去维修", () -> received.findViewById(R.id.ly_repair).getVisibility() == View.VISIBLE);
        await("the trail", () -> withText(received.findViewById(R.id.approval_procedure), "张伟") != null);
        click(received.findViewById(R.id.tv_repair));
        return next(AddRepairActivity.class);
    }

    /**
     * The date is in June 2024 and the start is always 09:00. An end of 10:30 gives the "1小时30分钟"
     * duration checked later, while an end of 09:00 equals the start and is refused.
     */
    private static void fillTimes(AddRepairActivity add, int day, int endHour, int endMinute) {
        click(add.findViewById(R.id.ly_select_date));
        pickDate(LocalDate.of(2024, 6, day));
        click(add.findViewById(R.id.ly_select_start));
        pickTime(9, 0);
        click(add.findViewById(R.id.ly_select_end));
        pickTime(endHour, endMinute);
    }

    @Test
    public void repairmanSubmitsFormAndReviewerApproves() throws Exception {
        dispatchedRepair("2#鼓风机振动偏大");
        loginAs("13800000003");
        CommonActivity mine = openTool(6);
        AddRepairActivity add = goRepair(mine, "2#鼓风机振动偏大");
        fillTimes(add, 3, 10, 30);
        type(add.findViewById(R.id.et_input_content), "更换轴承并校正");
        // Opens the consumables pop. The part is then entered as 2 pieces at 12.5 each.
        click(add.findViewById(R.id.ly_add));
        View pop = pop();
        type(pop.findViewById(R.id.et_input_name), "深沟球轴承");
        type(pop.findViewById(R.id.et_input_xh), "6205-2RS");
        type(pop.findViewById(R.id.et_input_number), "2");
        type(pop.findViewById(R.id.et_input_price), "12.5");
        click(pop.findViewById(R.id.tv_submit_consumables_pop));
        chooseUsers(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_add_repair));
        // The form activity finishing is the sign that the submit went through.
        await("form sent", add::isFinishing);
        View received = tab(mine, "我接收的", 0, "2#鼓风机振动偏大");
        // Once repaired, the received row loses its "去处理" marker.
        await("repaired", () -> withText(row(received, "2#鼓风机振动偏大", R.id.item), "去处理") == null);
        // The repair tab (index 1) lists the form by its date, "2024-06-03".
        tab(mine, "我维修的", 1, "2024-06-03，维修单");

        loginAs("13800000001");
        CommonActivity review = openTool(6);
        // The reviewer finds the form in the review tab, index 2.
        View toDo = row(tab(review, "我审核的", 2, "2024-06-03，维修单"), "2024-06-03，维修单", R.id.item);
        assertNotNull(withText(toDo, "去处理"));
        click(toDo);
        RepairDetailsActivity detail = next(RepairDetailsActivity.class);
        await("details", () -> withText(detail.findViewById(R.id.hc_rv), "深沟球轴承") != null);
        // 25.0 is the line total, 2 × 12.5.
        assertTrue(texts(detail.findViewById(R.id.hc_rv)).containsAll(Arrays.asList("2", "12.5", "25.0")));
        // The duration is worked out from 09:00 to 10:30, which is 1 hour 30 minutes.
        assertNotNull(withText(detail.findViewById(R.id.tv_sc), "1小时30分钟"));
        click(detail.findViewById(R.id.tv_agree));
        // The list is read from the fragment tagged "f2", the one behind tab index 2, to see that
        // its "去处理" marker is gone.
        await("approved", () -> detail.isFinishing() && withText(row(review.getSupportFragmentManager()
                .findFragmentByTag("f2").requireView(), "2024-06-03，维修单", R.id.item), "去处理") == null);

        loginAs("13800000003");
        click(row(tab(openTool(6), "我维修的", 1, "2024-06-03，维修单"), "2024-06-03，维修单", R.id.item));
        RepairDetailsActivity seen = next(RepairDetailsActivity.class);
        await("trail", () -> withText(seen.findViewById(R.id.approval_procedure), "同意") != null);
        // After approval the submitter is no longer offered revoke.
        assertEquals(View.GONE, seen.findViewById(R.id.tv_revoke).getVisibility());
    }

    @Test
    public void consumableNeedsItsFieldsAndFormItsTimes() throws Exception {
        dispatchedRepair("叠螺脱水机堵塞");
        loginAs("13800000003");
        AddRepairActivity add = goRepair(openTool(6), "叠螺脱水机堵塞");
        click(add.findViewById(R.id.ly_add));
        View pop = pop();
        View ok = pop.findViewById(R.id.tv_submit_consumables_pop);
        EditText number = pop.findViewById(R.id.et_input_number);
        // Only the input class bits are compared, so flags added to the number type don't matter.
        assertEquals(InputType.TYPE_CLASS_NUMBER, number.getInputType() & InputType.TYPE_MASK_CLASS);
        type(pop.findViewById(R.id.et_input_name), "螺旋轴");
        type(pop.findViewById(R.id.et_input_xh), "DL-302-S");
        type(number, "1");
        // Confirm stays disabled until name, model, number and price are all set.
        assertFalse("no price", ok.isEnabled());
        type(pop.findViewById(R.id.et_input_price), "800");
        assertTrue(ok.isEnabled());
        click(pop.findViewById(R.id.tv_fjwz)); // 有旧件: its storage place is needed
        assertFalse(ok.isEnabled());
        type(pop.findViewById(R.id.et_fjwz), "备件库");
        assertTrue(ok.isEnabled());
        click(ok);

        // The end of 09:00 equals the start, which sets up the toast checked below.
        fillTimes(add, 4, 9, 0);
        type(add.findViewById(R.id.et_input_content), "清理并更换螺旋轴");
        // Submit waits for an approver even though the times and text are filled.
        assertFalse("no approver", add.findViewById(R.id.tv_add_repair).isEnabled());
        chooseUsers(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_add_repair));
        awaitToast("结束时间必须大于开始时间");
        // The refused form stays open.
        assertFalse(add.isFinishing());
    }
}
