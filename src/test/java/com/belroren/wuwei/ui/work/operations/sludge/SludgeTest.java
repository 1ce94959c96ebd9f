/*
 * Covers sludge transport records. The submitter fills the date, amount, plate, destination and
 * leave/return times, adds a photo and a receiver, then submits. The record appears in the
 * submitter's list and its details, and in the receiver's received tab. The submitter then revokes
 * it, and the row shows a status icon. The second test checks that submit needs both a photo and a
 * receiver, and that a malformed plate is refused on click.
 */
package com.belroren.wuwei.ui.work.operations.sludge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.OpsCase;

import java.time.LocalDate;

import org.junit.Test;

/** Sludge transport records, sent to receivers, revocable by the submitter. */
public class SludgeTest extends OpsCase {

    /**
     * Text is set directly instead of typed, and the destination is fixed. The leave and return
     * times are 08:30 and 11:00, which the details check later.
     */
    private AddSludgeActivity fillForm(LocalDate day, String amount, String plate) {
        CommonActivity tool = openTool(9);
        click(view(tool, R.id.iv_right_btn));
        AddSludgeActivity add = next(AddSludgeActivity.class);
        click(view(add, R.id.ly_select_date));
        pickDate(day);
        this.<EditText>view(add, R.id.et_number).setText(amount);
        this.<EditText>view(add, R.id.et_plate_number).setText(plate);
        this.<EditText>view(add, R.id.et_address).setText("城东污泥处置中心");
        click(view(add, R.id.ly_cc_time));
        pickTime(8, 30);
        click(view(add, R.id.ly_hc_time));
        pickTime(11, 0);
        return add;
    }

    @Test
    public void submitSeeOnBothSidesAndRevoke() throws Exception {
        loginAs("13800000004");
        // The date is relative to today, and the details title is built from it below.
        LocalDate day = LocalDate.now().minusDays(3);
        AddSludgeActivity add = fillForm(day, "12.5", "京a12345");
        TextView plate = view(add, R.id.et_plate_number);
        // The plate shows in upper case through its transformation method, while the stored text
        // stays as typed.
        assertEquals("京A12345", plate.getTransformationMethod().getTransformation(plate.getText(), plate).toString());
        pickPhoto(view(add, R.id.list_image));
        chooseUsers(view(add, R.id.list_apper), "张伟");
        click(view(add, R.id.tv_add_sludge));
        await("submitted", add::isFinishing);

        CommonActivity mine = openTool(9);
        // The row is found by its amount, and child 0 is clicked.
        click(row(tab(mine, "我提交的", 0, "12.5"), "12.5", 0));
        SludgeDetailsActivity details = next(SludgeDetailsActivity.class);
        await("details", () -> withText(details.getWindow().getDecorView(), "京A12345") != null);
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                day + "，污泥外运单", "城东污泥处置中心", "08:30", "11:00", "赵敏", "张伟")));
        RecyclerView photo = view(details, R.id.list_image);
        await("photo", () -> photo.getAdapter() != null && photo.getAdapter().getItemCount() == 1);

        loginAs("13800000001");
        CommonActivity received = openTool(9);
        // The receiver finds the same record in the received tab, index 1.
        tab(received, "我接收的", 1, "12.5");

        loginAs("13800000004");
        // The details screen opened before the re-login is used again to revoke.
        click(view(details, R.id.tv_revoke));
        await("revoked", details::isFinishing);
        awaitRow("revoked icon", tab(mine, "我提交的", 0, "12.5"), "12.5",
                revoked -> revoked.findViewById(R.id.iv_status).getVisibility() == View.VISIBLE);
    }

    @Test
    public void submitNeedsPhotoAndReceiverAndAPlate() throws Exception {
        loginAs("13800000004");
        // The '[' makes the plate invalid. It is caught only on submit, not by the enabled state.
        AddSludgeActivity add = fillForm(LocalDate.now().minusDays(4), "3", "京A1[345");
        View submit = view(add, R.id.tv_add_sludge);
        assertFalse(submit.isEnabled());
        chooseUsers(view(add, R.id.list_apper), "张伟");
        assertFalse(submit.isEnabled());
        RecyclerView images = view(add, R.id.list_image);
        pickPhoto(images);
        assertTrue(submit.isEnabled());
        click(submit);
        awaitToast("请输入正确的车牌号");
        // The thumbnail's close icon must be showing before it can be clicked.
        await("photo shown", () -> images.getChildCount() == 1
                && images.getChildAt(0).findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        click(images.getChildAt(0).findViewById(R.id.iv_close));
        // Removing the only photo disables submit again.
        assertFalse(submit.isEnabled());
    }
}
