/*
 * Follows spare-part entries through the in/out tools. An out-entry is checked against the part's
 * stock of 120, approved by a second user, and lowers the stock to 113. A return in-entry keeps
 * the part's model and is revoked by its submitter. The stock list is paged. Parts are picked from
 * a bottom pop; approvers are chosen with the shared chooseUser step.
 */
package com.belroren.wuwei.ui.work.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.energy.EnergyStockCase;
import com.belroren.wuwei.view.BottomDialog;

import org.junit.Test;

/** Spare parts in / out (flags 17, 18) and spare-part stock (flag 19). */
public class SparePartsTest extends EnergyStockCase {

    /** Opens the part pop from the name row (it shows once the parts have loaded), picks the part and confirms. */
    private static void pickPart(View nameRow, String name) {
        Dialog before = dialog();
        // A single tap; the await below then gives the parts time to load before the pop shows.
        click(nameRow);
        await("part pop", () -> dialog() != before && dialog() instanceof BottomDialog);
        View pop = ((BottomDialog) dialog()).getContentView();
        click(row(pop.findViewById(R.id.rv), name));
        click(pop.findViewById(R.id.tv_select_submit));
    }

    private String stockOf(String name) {
        StockManageActivity stock = start(StockManageActivity.class);
        RecyclerView list = stock.findViewById(R.id.rv);
        View row = row(list, name);
        assertEquals("each part once", 1, texts(list).stream().filter(name::equals).count());
        return ((TextView) row.findViewById(R.id.tv_3)).getText().toString();
    }

    @Test
    public void partTakenOutAndApprovedLowersItsStock() throws Exception {
        loginAs("13800000003");
        // The stock column holds the whole label, so it is compared as text.
        assertEquals("库存：120", stockOf("曝气器膜片"));
        CommonActivity common = openTool(18);
        click(common.findViewById(R.id.iv_right_btn));
        AddOutStockActivity add = next(AddOutStockActivity.class);
        pickPart(add.findViewById(R.id.ly_name), "曝气器膜片");
        // Once a part is picked, the form shows that part's current stock.
        assertEquals("120", ((TextView) add.findViewById(R.id.tv_kc)).getText().toString());
        EditText number = add.findViewById(R.id.et_input_number);
        number.setText("121");
        // 121 is above the stock of 120: a toast is shown and the field is cleared.
        awaitToast("超过最大库存");
        assertEquals("", number.getText().toString());
        number.setText("11");
        // Inserting the digit makes 211, above 120; this time the field goes back to 11 rather
        // than being cleared.
        number.getText().insert(0, "2"); // 211, typed before the 11
        assertEquals("11", number.getText().toString());
        // 7 is within stock, so this amount is kept for submission.
        number.setText("7");
        chooseUser(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_add_out_stock));
        await("submitted", add::isFinishing);
        row(tabList(common, 0), "曝气器膜片");

        loginAs("13800000001");
        CommonActivity approver = openTool(18);
        RecyclerView toCheck = tabList(approver, 1);
        assertTrue(shows(row(toCheck, "曝气器膜片"), "去处理"));
        open(toCheck, "曝气器膜片");
        InStockDetailsActivity details = next(InStockDetailsActivity.class);
        // The details have loaded once the quantity shows 7.
        await("details", () -> "7".equals(((TextView) details.findViewById(R.id.tv_number)).getText().toString()));
        // The approver sees 王强 on the entry and is offered no revoke.
        assertTrue(shows(details.getWindow().getDecorView(), "王强"));
        assertFalse(visible(details.getWindow().getDecorView(), R.id.tv_revoke));
        click(details.findViewById(R.id.tv_agree));
        await("approved", details::isFinishing);
        await("去处理 gone", () -> !shows(row(toCheck, "曝气器膜片"), "去处理"));

        // 120 − 7 = 113 once the out-entry is approved.
        assertEquals("库存：113", stockOf("曝气器膜片"));
    }

    @Test
    public void returnEntryKeepsThePartsModelAndCanBeRevoked() throws Exception {
        loginAs("13800000003");
        CommonActivity common = openTool(17);
        click(common.findViewById(R.id.iv_right_btn));
        // tv_2 in the type pop chooses a return entry.
        click(((BottomDialog) dialog()).findViewById(R.id.tv_2)); // 归还入库
        AddInStockActivity add = next(AddInStockActivity.class);
        pickPart(add.findViewById(R.id.ly_name), "液位计探头");
        ((EditText) add.findViewById(R.id.et_input_number)).setText("1");
        chooseUser(add.findViewById(R.id.list_apper), "张伟");
        click(add.findViewById(R.id.tv_add_in_stock));
        await("submitted", add::isFinishing);
        View entry = row(tabList(common, 0), "液位计探头");
        // The list row shows the part's model along with its name.
        assertTrue(shows(entry, "ULS-10m"));

        open(tabList(common, 0), "液位计探头");
        InStockDetailsActivity details = next(InStockDetailsActivity.class);
        // For its submitter, the pending entry offers revoke and no agree button.
        await("revoke offered", () -> visible(details.getWindow().getDecorView(), R.id.tv_revoke));
        assertFalse(visible(details.getWindow().getDecorView(), R.id.tv_agree));
        click(details.findViewById(R.id.tv_revoke));
        await("revoked", details::isFinishing);
        // The list may refresh after the revoke, so the row's state icon is awaited until it shows
        // as revoked.
        await("row revoked", () -> stateIcon(row(tabList(common, 0), "液位计探头")) == R.mipmap.ic_ycx);
        open(tabList(common, 0), "液位计探头");
        InStockDetailsActivity revoked = next(InStockDetailsActivity.class);
        await("revoked step", () -> shows(revoked.getWindow().getDecorView(), "已撤销"));
        // A revoked entry no longer offers revoke.
        assertFalse(visible(revoked.getWindow().getDecorView(), R.id.tv_revoke));
    }

    @Test
    public void loadingMoreStockAddsTheNextPageOnly() throws Exception {
        loginAs("13800000003");
        assertLoadingMoreAddsNoRows(start(StockManageActivity.class), "曝气器膜片");
    }
}
