/*
 * Follows medicament entries through two users. User 13800000004 submits an in-entry and user
 * 13800000002 approves it from the to-check tab. The PAC stock is read from the stock screen
 * before and after, to see the amount added. Another test filters the out-entry list by medicament
 * and sees an out-entry above stock refused. The last test pages the stock list. Stock amounts are
 * read as BigDecimal so the sum is checked exactly.
 */
package com.belroren.wuwei.ui.work.medication;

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
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import java.math.BigDecimal;

import org.junit.Test;

/** Medicament in / out (flags 14, 15) and medicament stock (flag 16). */
public class MedicamentStockTest extends EnergyStockCase {

    /** Taps the view until the medicament list has loaded and its picker shows, then picks by name. */
    private static void pickMedicament(View opener, String name) {
        Dialog before = dialog();
        await("medicament picker", () -> {
            // The opener is tapped only while no new OptionPicker is showing, so it is retried
            // until the list has loaded and then left alone.
            if (!(dialog() != before && dialog() instanceof OptionPicker)) click(opener);
            return dialog() != before && dialog() instanceof OptionPicker;
        });
        OptionPicker picker = (OptionPicker) dialog();
        // Selects the item by name first, so the OK button below confirms that item.
        picker.setDefaultValue(name);
        click(picker.getOkView());
    }

    private BigDecimal stockOf(String name) {
        MedicationStockActivity stock = start(MedicationStockActivity.class);
        RecyclerView list = stock.findViewById(R.id.rv);
        View row = row(list, name);
        // The name must appear exactly once, so the row read below is the only one for this
        // medicament.
        assertEquals("each medicament once", 1, texts(list).stream().filter(name::equals).count());
        // Column tv_3 must hold a plain number, or the BigDecimal constructor throws.
        return new BigDecimal(((TextView) row.findViewById(R.id.tv_3)).getText().toString());
    }

    @Test
    public void approvedInEntryRaisesTheStock() throws Exception {
        loginAs("13800000004");
        BigDecimal before = stockOf("PAC");
        CommonActivity common = openTool(14);
        click(common.findViewById(R.id.iv_right_btn));
        AddInOutMedicationActivity add = next(AddInOutMedicationActivity.class);
        pickMedicament(add.findViewById(R.id.tv_yao_ji), "PAC");
        assertEquals("PAC", ((TextView) add.findViewById(R.id.tv_yao_ji)).getText().toString());
        ((EditText) add.findViewById(R.id.et_number)).setText("537.25");
        click(add.findViewById(R.id.tv_time));
        // Confirms the date picker with its default date.
        click(((DatimePicker) dialog()).getOkView());
        chooseUser(add.findViewById(R.id.list_coordination), "张伟");
        // With only a coordinator chosen, submitting stays disabled until an approver is chosen
        // too.
        assertFalse(add.findViewById(R.id.tv_add_medication).isEnabled());
        chooseUser(add.findViewById(R.id.listApper), "李娜");
        click(add.findViewById(R.id.tv_add_medication));
        await("submitted", add::isFinishing);
        row(tabList(common, 0), "537.25");

        loginAs("13800000002");
        CommonActivity approver = openTool(14);
        RecyclerView toCheck = tabList(approver, 1);
        // For the approver, the new entry is marked 去处理 in the to-check tab.
        assertTrue(shows(row(toCheck, "537.25"), "去处理"));
        open(toCheck, "537.25");
        InOutMedicationDetailsActivity details = next(InOutMedicationDetailsActivity.class);
        await("details", () -> shows(details.findViewById(R.id.list_czr), "张伟"));
        click(details.findViewById(R.id.tv_agree));
        await("approved", details::isFinishing);
        await("去处理 gone", () -> !shows(row(toCheck, "537.25"), "去处理"));

        loginAs("13800000004");
        // compareTo rather than equals, since BigDecimal equals also compares scale, so 100.00 and
        // 100.0 would differ.
        assertEquals(before.add(new BigDecimal("537.25")).compareTo(stockOf("PAC")), 0);
    }

    @Test
    public void listsFilterByMedicamentAndOutBeyondStockIsRefused() throws Exception {
        loginAs("13800000004");
        CommonActivity common = openTool(15);
        RecyclerView mine = tabList(common, 0);
        row(mine, "PAC"); // seeded out-entries of several medicaments
        pickMedicament(tab(common, 0).findViewById(R.id.select_tv_1), "NaClO");
        // After filtering, NaClO rows must show and every PAC row must be gone.
        await("only NaClO", () -> shows(mine, "NaClO") && !shows(mine, "PAC"));

        click(common.findViewById(R.id.iv_right_btn));
        AddInOutMedicationActivity add = next(AddInOutMedicationActivity.class);
        pickMedicament(add.findViewById(R.id.tv_yao_ji), "葡萄糖"); // nothing in stock
        ((EditText) add.findViewById(R.id.et_number)).setText("5");
        click(add.findViewById(R.id.tv_time));
        click(((DatimePicker) dialog()).getOkView());
        chooseUser(add.findViewById(R.id.listApper), "李娜");
        click(add.findViewById(R.id.tv_add_medication));
        // 葡萄糖 has no stock, so asking for 5 is refused and the toast names the current stock of
        // 0kg.
        awaitToast("出库量超过库存，葡萄糖当前库存0kg");
        // After the refusal the form stays open for correction.
        assertFalse(add.isFinishing());
    }

    @Test
    public void loadingMoreStockAddsTheNextPageOnly() throws Exception {
        loginAs("13800000004");
        assertLoadingMoreAddsNoRows(start(MedicationStockActivity.class), "PAC");
    }
}
