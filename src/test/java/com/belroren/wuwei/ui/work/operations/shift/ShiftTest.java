/*
 * Covers the shift handover form. The submitter ticks an item from the loaded template, sets the
 * date and time, writes notes and picks exactly one successor. The successor confirms from the
 * received tab, and the submitter then sees the approval with revoke hidden. Further tests check
 * the one-successor limit through the picker's toast, and that a revoked handover shows "已撤销" to
 * the successor with confirm hidden. Each test uses its own March 2023 day, so list titles don't
 * collide.
 */
package com.belroren.wuwei.ui.work.operations.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.OpsCase;

import java.time.LocalDate;

import org.junit.Test;

/** Shift handover (work menu flag 3). 王强 hands over to 李娜. */
public class ShiftTest extends OpsCase {

    /**
     * The item list loads from a template, so it is awaited before the "对讲机" row's selector is
     * ticked. The time is always 08:30.
     */
    private AddShiftActivity fillHandover(CommonActivity module, int day) {
        click(module.findViewById(R.id.iv_right_btn));
        AddShiftActivity add = next(AddShiftActivity.class);
        await("item template", () -> withText(add.findViewById(R.id.list_wp), "对讲机") != null);
        click(row(add.findViewById(R.id.list_wp), "对讲机", R.id.ly_select_shifts));
        click(add.findViewById(R.id.ly_select_date));
        pickDate(LocalDate.of(2023, 3, day));
        click(add.findViewById(R.id.ly_select_time));
        pickTime(8, 30);
        return add;
    }

    @Test
    public void successorConfirmsHandover() throws Exception {
        loginAs("13800000003");
        CommonActivity mine = openTool(3);
        AddShiftActivity add = fillHandover(mine, 15);
        type(add.findViewById(R.id.et_input_content), "3#泵检修中");
        // Notes alone don't enable submit; a successor is required.
        assertFalse(add.findViewById(R.id.tv_submit).isEnabled());
        chooseUsers(add.findViewById(R.id.list_per), "李娜");
        click(add.findViewById(R.id.tv_submit));
        // List titles use an ASCII comma, while the detail header uses a full-width comma plus
        // "单".
        View submitted = tab(mine, "我提交的", 0, "2023-03-15,交接班确认");
        assertNotNull(withText(submitted, "李娜"));

        loginAs("13800000002");
        CommonActivity inbox = openTool(3);
        View received = tab(inbox, "我接收的", 1, "2023-03-15,交接班确认");
        View item = row(received, "2023-03-15,交接班确认", R.id.item);
        // The received row shows who handed over and the pending "去处理" marker.
        assertTrue(texts(item).containsAll(java.util.Arrays.asList("交班提交人", "王强", "去处理")));
        click(item);
        ShiftDetailActivity detail = next(ShiftDetailActivity.class);
        await("details", () -> withText(detail.findViewById(R.id.tv_zysx_content), "3#泵检修中") != null);
        assertNotNull(withText(detail.findViewById(R.id.list_wp), "对讲机"));
        // the header's title, which the binding finds before the trail's
        assertEquals("2023-03-15，交接班确认单",
                ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        click(detail.findViewById(R.id.tv_agree));
        // Confirming closes the detail and clears the marker in the same received list.
        await("confirmed", () -> detail.isFinishing() && withText(row(received, "2023-03-15,交接班确认", R.id.item), "去处理") == null);

        loginAs("13800000003");
        View mineAgain = tab(openTool(3), "我提交的", 0, "2023-03-15,交接班确认");
        click(row(mineAgain, "2023-03-15,交接班确认", R.id.item));
        ShiftDetailActivity seen = next(ShiftDetailActivity.class);
        await("trail", () -> withText(seen.findViewById(R.id.approval_procedure), "同意") != null);
        assertEquals(View.GONE, seen.findViewById(R.id.tv_revoke).getVisibility());
    }

    @Test
    public void submitNeedsOneSuccessor() throws Exception {
        loginAs("13800000003");
        AddShiftActivity add = fillHandover(openTool(3), 16);
        View grid = add.findViewById(R.id.list_per);
        View submit = add.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());
        chooseUsers(grid, "李娜");
        assertTrue(submit.isEnabled());
        // With one successor chosen, the add footer labelled "接班人" is removed.
        assertNull("one successor at most: no add button", withText(grid, "接班人"));
        click(grid.findViewById(R.id.iv_close));
        assertFalse(submit.isEnabled());
        assertNotNull(withText(grid, "接班人"));
        // Clicks the adapter's footer, the add button restored after the removal, to open the user
        // picker.
        click(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) grid)
                .getAdapter()).getFooterLayout());
        click(row(pop(), "李娜", R.id.item));
        // A second pick breaks the one-person limit and raises the toast.
        click(row(pop(), "张伟", R.id.item));
        awaitToast("最多可选1人");
    }

    @Test
    public void submitterRevokesAndSuccessorCannotConfirm() throws Exception {
        loginAs("13800000003");
        CommonActivity mine = openTool(3);
        AddShiftActivity add = fillHandover(mine, 17);
        chooseUsers(add.findViewById(R.id.list_per), "李娜");
        click(add.findViewById(R.id.tv_submit));
        click(row(tab(mine, "我提交的", 0, "2023-03-17,交接班确认"), "2023-03-17,交接班确认", R.id.item));
        ShiftDetailActivity detail = next(ShiftDetailActivity.class);
        // The submitter's own pending handover offers revoke but not confirm.
        await("revoke offered", () -> detail.findViewById(R.id.tv_revoke).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_agree).getVisibility());
        click(detail.findViewById(R.id.tv_revoke));
        await("revoked", detail::isFinishing);

        loginAs("13800000002");
        click(row(tab(openTool(3), "我接收的", 1, "2023-03-17,交接班确认"), "2023-03-17,交接班确认", R.id.item));
        ShiftDetailActivity seen = next(ShiftDetailActivity.class);
        // The successor sees the revoked step in the trail and can no longer confirm.
        await("trail", () -> withText(seen.findViewById(R.id.approval_procedure), "已撤销") != null);
        assertEquals(View.GONE, seen.findViewById(R.id.tv_agree).getVisibility());
    }
}
