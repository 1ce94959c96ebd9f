/*
 * Covers maintenance records. A maintainer creates one with a device, content, a date, times,
 * supplies, a photo and an approver; the approver agrees; then the maintainer carries out a
 * dispatched task from the receiving tab. openTask opens the first row marked 去处理 in that tab and
 * returns its title through a one-element array, so the caller can find the same task afterwards.
 * The tabs are indexed 我接收的 0, 我提交的 1 and 我审核的 2. The second test checks that the end time needs a
 * start time first and must be later than it.
 */
package com.belroren.wuwei.ui.work.operations.maintenance;

import static org.junit.Assert.assertFalse;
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

/** Maintenance records (new, or a dispatched task carried out), approved by the chosen approvers. */
public class MaintenanceTest extends OpsCase {

    /** The maintainer opens the first dispatched task (待维保, 去处理) of 我接收的. */
    private GoMaintenanceActivity openTask(CommonActivity tool, String[] title) {
        // The first row showing 去处理 is taken, whichever task that happens to be.
        View task = row(tab(tool, "我接收的", 0, "去处理"), "去处理", 0);
        // title is an out-parameter: the caller passes a one-element array and reads index 0
        // afterwards.
        title[0] = ((TextView) task.findViewById(R.id.tv_title)).getText().toString();
        click(task);
        GoMaintenanceActivity go = next(GoMaintenanceActivity.class);
        // The task page is ready once it shows the same title as the row.
        await("task", () -> ((TextView) go.findViewById(R.id.tv_title)).getText().toString().equals(title[0]));
        return go;
    }

    @Test
    public void createApproveCarryOutAndSeeItDone() throws Exception {
        loginAs("13800000003");
        CommonActivity tool = openTool(7);
        click(view(tool, R.id.iv_right_btn));
        AddMaintenanceActivity add = next(AddMaintenanceActivity.class);
        click(view(add, R.id.lay_dec));
        await("device pop", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_data) != null);
        Dialog devices = ShadowDialog.getLatestDialog();
        // The device pop is a tree, walked one level per tap from the system down to the device.
        for (String level : new String[]{"污水处理系统", "生化段", "鼓风机房", "2#磁悬浮鼓风机"}) {
            click(row(devices.findViewById(R.id.list_data), level, 0));
        }
        click(devices.findViewById(R.id.btn_select_dev_submit));
        // After confirming, the form shows the device name, its path joined with "-", and its
        // model.
        assertTrue(texts(add.getWindow().getDecorView()).containsAll(Arrays.asList("2#磁悬浮鼓风机", "污水处理系统-生化段-鼓风机房", "MTB-150")));
        this.<EditText>view(add, R.id.et_wb_content).setText("更换进风滤芯，检查轴承温度");
        LocalDate day = LocalDate.now().minusDays(1);
        click(view(add, R.id.ly_select_date));
        pickDate(day);
        click(view(add, R.id.ly_select_start));
        pickTime(9, 0);
        click(view(add, R.id.ly_select_end));
        pickTime(10, 30);
        // ly_add opens the supplies pop, whose fields take the name, model, quantity and unit
        // price.
        click(view(add, R.id.ly_add));
        Dialog supplies = ShadowDialog.getLatestDialog();
        ((EditText) supplies.findViewById(R.id.et_input_name)).setText("进风滤芯");
        ((EditText) supplies.findViewById(R.id.et_input_xh)).setText("LX-150");
        ((EditText) supplies.findViewById(R.id.et_input_number)).setText("2");
        ((EditText) supplies.findViewById(R.id.et_input_price)).setText("85.5");
        click(supplies.findViewById(R.id.tv_submit_consumables_pop));
        // One photo is handed to the image grid, and the details page later expects exactly one.
        pickPhoto(view(add, R.id.rv_image));
        chooseUsers(view(add, R.id.list_apper), "李娜");
        click(view(add, R.id.tv_add_maintenance));
        await("submitted", add::isFinishing);
        // The detail page titles the record by its date followed by "，维保单".
        String title = day + "，维保单";
        // The submitted row is found in tab 1 by its content text.
        tab(tool, "我提交的", 1, "更换进风滤芯，检查轴承温度");

        loginAs("13800000002");
        View toCheck = tab(openTool(7), "我审核的", 2, "更换进风滤芯，检查轴承温度");
        click(row(toCheck, "更换进风滤芯，检查轴承温度", 0));
        MaintenanceDetailsActivity details = next(MaintenanceDetailsActivity.class);
        // 9:00 to 10:30 is shown as "1小时30分钟", and its appearance marks the details as loaded.
        await("details", () -> withText(details.getWindow().getDecorView(), "1小时30分钟") != null);
        // The supplies cost 2 × 85.5 = 171.0. The page also labels the maintainer and approver
        // roles.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                title, "2#磁悬浮鼓风机", "污水处理系统-生化段-鼓风机房", "09:00", "10:30", "进风滤芯", "171.0", "维保人", "王强", "审批人", "李娜")));
        RecyclerView photo = view(details, R.id.img_rv);
        await("photo", () -> photo.getAdapter() != null && photo.getAdapter().getItemCount() == 1);
        click(view(details, R.id.tv_agree));
        await("agreed", details::isFinishing);
        // Once the record is agreed, tv_gcl is hidden on its row.
        awaitRow("no longer to do", toCheck, "更换进风滤芯，检查轴承温度",
                agreed -> agreed.findViewById(R.id.tv_gcl).getVisibility() != View.VISIBLE);

        loginAs("13800000003");
        CommonActivity mine = openTool(7);
        String[] task = new String[1];
        GoMaintenanceActivity go = openTask(mine, task);
        this.<EditText>view(go, R.id.tv_describe).setText("按计划保养完毕");
        // Carrying out a task takes only start and end times; no date is set here.
        click(view(go, R.id.ly_select_date_start));
        pickTime(8, 0);
        click(view(go, R.id.ly_select_date_end));
        pickTime(9, 0);
        chooseUsers(view(go, R.id.list_apper), "张伟");
        click(view(go, R.id.tv_add_maintenance));
        await("carried out", go::isFinishing);
        // The task's row in tab 0 now shows the description, still carries the task's title, and
        // has tv_gcl hidden.
        awaitRow("task done", tab(mine, "我接收的", 0, task[0]), "按计划保养完毕",
                done -> done.findViewById(R.id.tv_gcl).getVisibility() != View.VISIBLE && withText(done, task[0]) != null);
        tab(mine, "我提交的", 1, "按计划保养完毕");
    }

    @Test
    public void endTimeMustBeAfterStart() throws Exception {
        loginAs("13800000003");
        GoMaintenanceActivity go = openTask(openTool(7), new String[1]);
        this.<EditText>view(go, R.id.tv_describe).setText("检查");
        // Picking an end time before a start time is refused.
        click(view(go, R.id.ly_select_date_end));
        awaitToast("请先选择开始时间");
        click(view(go, R.id.ly_select_date_start));
        pickTime(8, 0);
        click(view(go, R.id.ly_select_date_end));
        // An end equal to the start, 8:00 and 8:00, passes the picker but is refused on submit.
        pickTime(8, 0);
        chooseUsers(view(go, R.id.list_apper), "张伟");
        click(view(go, R.id.tv_add_maintenance));
        awaitToast("结束时间必须大于开始时间");
        assertFalse(go.isFinishing());
    }
}
