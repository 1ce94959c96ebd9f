/*
 * Binds each consumable JSON record to one row of item_consumables, reading the keys name, xh, sl,
 * dj, zj, bj, fj and fjcfd as strings. The row's title number and its divider depend on the item's
 * place in the adapter's data. The fjcfd block appears only when fj is "是".
 */
package com.belroren.wuwei.ui.work.operations.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class ConsumablesAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ConsumablesAdapter(List<JSONObject> list) {
        super(R.layout.item_consumables, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // The last row hides lin and every other row shows it; both branches are needed because
        // recycled holders keep the previous row's visibility.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.setGone(R.id.lin, true);
        } else {
            helper.setVisible(R.id.lin, true);
        }
        // Numbering starts at 1, so the first item is titled "耗材1".
        helper.setText(R.id.tv_title, "耗材" + (getItemPosition(item) + 1));

        helper.setText(R.id.tv_name, item.optString("name"));

        helper.setText(R.id.tv_xh, item.optString("xh"));
        helper.setText(R.id.tv_sl, item.optString("sl"));
        helper.setText(R.id.tv_dj, item.optString("dj"));
        // zj must parse as a decimal; toPlainString shows a value such as 1.5E+2 as 150.
        helper.setText(R.id.tv_zj, new BigDecimal(item.optString("zj")).toPlainString());
        helper.setText(R.id.tv_bj, item.optString("bj"));
        helper.setText(R.id.tv_fj, item.optString("fj"));
        // Hidden on every bind so that a recycled holder which showed fjcfd for an earlier row
        // does not keep it.
        helper.setGone(R.id.ly_fjcfd,true);

        if (item.optString("fj").equals("是")) {
            helper.setVisible(R.id.ly_fjcfd,true);
            helper.setText(R.id.tv_fjcfd, item.optString("fjcfd"));
        }
    }
}
