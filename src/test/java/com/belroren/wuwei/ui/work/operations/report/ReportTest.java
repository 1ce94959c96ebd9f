/*
 * Covers the repair request screen. The reporter picks a device through a four-level pop,
 * describes the fault, attaches a photo, picks an approver and submits. The approver opens the
 * request, checks that the photo stored on the server matches the local file byte for byte, and
 * dispatches a repairman from a picker. The reporter then sees the repairman and the approval,
 * with revoke hidden. The second test checks that the picker can be closed and reopened at its
 * first level, and that submit needs non-blank text and an approver.
 */
package com.belroren.wuwei.ui.work.operations.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.OpsCase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** Repair request (work menu flag 5). 李娜 reports a fault, 张伟 dispatches it to 王强. */
public class ReportTest extends OpsCase {

    /**
     * Picker levels in order: system, section, room, device. Only the first three, joined by '-',
     * end up in the device row (see the check after chooseDevice).
     */
    private static final String[] DEVICE = {"污水处理系统", "预处理段", "粗格栅间", "1#回转式格栅机"};

    private AddReportActivity open(CommonActivity module) {
        click(module.findViewById(R.id.iv_right_btn));
        return next(AddReportActivity.class);
    }

    /**
     * Each level's list appears only after the previous choice, so every level is awaited before
     * its row is clicked.
     */
    private static void chooseDevice(AddReportActivity add) {
        click(add.findViewById(R.id.lay_dec));
        View pop = pop();
        for (String level : DEVICE) {
            await(level, () -> withText(pop.findViewById(R.id.list_data), level) != null);
            click(row(pop.findViewById(R.id.list_data), level, 0));
        }
        click(pop.findViewById(R.id.btn_select_dev_submit));
    }

    @Test
    public void approverDispatchesRepairman() throws Exception {
        loginAs("13800000002");
        CommonActivity mine = openTool(5);
        AddReportActivity add = open(mine);
        chooseDevice(add);
        assertEquals("污水处理系统-预处理段-粗格栅间", ((TextView) add.findViewById(R.id.tv_dec_content)).getText().toString());
        type(add.findViewById(R.id.et_input_content), "格栅机异响，电机过热");
        // The local file is kept so that its bytes can be compared with the uploaded copy.
        File photo = pickPhoto(add.findViewById(R.id.rv_Image));
        chooseUsers(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_submit));
        tab(mine, "我提交的", 0, "格栅机异响，电机过热");

        loginAs("13800000001");
        CommonActivity review = openTool(5);
        // The review tab is index 1 here.
        View toDo = row(tab(review, "我审核的", 1, "格栅机异响，电机过热"), "格栅机异响，电机过热", R.id.item);
        assertNotNull(withText(toDo, "去处理"));
        click(toDo);
        ReportDetailsActivity detail = next(ReportDetailsActivity.class);
        await("details", () -> withText(detail.findViewById(R.id.tv_dev_name), "1#回转式格栅机") != null);
        RecyclerView images = detail.findViewById(R.id.list_image);
        // The first image item holds the uploaded photo's URL, not the local path.
        String url = ((LocalMedia) ((BaseQuickAdapter<?, ?>) images.getAdapter()).getItem(0)).getPath();
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals("the photo went through the object store", Files.readAllBytes(photo.toPath()), image.body().bytes());
        }
        // Agreeing does not finish at once: it opens the repairman picker, which is checked by its
        // title.
        click(detail.findViewById(R.id.tv_agree));
        View pop = pop();
        assertNotNull(withText(pop, "选择维修人"));
        await("repairmen", () -> withText(pop, "王强") != null);
        click(row(pop, "王强", R.id.item));
        click(pop.findViewById(R.id.tv_select_submit));
        // The fragment tagged "f1" is the review tab, whose "去处理" marker must clear once the
        // repairman is dispatched.
        await("dispatched", () -> detail.isFinishing() && withText(row(review.getSupportFragmentManager()
                .findFragmentByTag("f1").requireView(), "格栅机异响，电机过热", R.id.item), "去处理") == null);

        loginAs("13800000002");
        click(row(tab(openTool(5), "我提交的", 0, "格栅机异响，电机过热"), "格栅机异响，电机过热", R.id.item));
        ReportDetailsActivity seen = next(ReportDetailsActivity.class);
        await("repairman", () -> withText(seen.findViewById(R.id.repair_people), "王强") != null);
        assertNotNull(withText(seen.findViewById(R.id.approval_procedure), "同意"));
        assertEquals(View.GONE, seen.findViewById(R.id.tv_revoke).getVisibility());
    }

    @Test
    public void submitNeedsDeviceTextAndApprover() throws Exception {
        loginAs("13800000002");
        AddReportActivity add = open(openTool(5));
        View submit = add.findViewById(R.id.tv_submit);
        click(add.findViewById(R.id.lay_dec));
        // Closing the pop and reopening it must start again at the system level, as the title
        // check below shows.
        await("systems", () -> withText(pop(), "污水处理系统") != null);
        click(pop().findViewById(R.id.iv_base_left));
        click(add.findViewById(R.id.lay_dec));
        assertEquals("选择工艺系统", ((TextView) pop().findViewById(R.id.tv_title)).getText().toString());
        click(pop().findViewById(R.id.iv_base_left));
        chooseDevice(add);
        chooseUsers(add.findViewById(R.id.list_apper), "张伟");
        // Whitespace alone does not count as a description.
        type(add.findViewById(R.id.et_input_content), "   ");
        assertFalse("blank description", submit.isEnabled());
        type(add.findViewById(R.id.et_input_content), "脱水机漏油");
        assertTrue(submit.isEnabled());
        // Removing the only approver disables submit again.
        click(add.findViewById(R.id.list_apper).findViewById(R.id.iv_close));
        assertFalse("no approver", submit.isEnabled());
    }
}
