/*
 * Fills item_consumables2 rows from records with descriptive keys. spareFlag and wasteFlag are
 * integers shown as "是" for 1 and "否" otherwise, including a missing key, which optInt reads as 0.
 * The storagePlace block appears only when wasteFlag is 1.
 */
package com.belroren.wuwei.ui.work.operations.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class ConsumablesAdapter2 extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ConsumablesAdapter2(List<JSONObject> list) {
        super(R.layout.item_consumables2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        // Titles count from 1, so the first item reads "耗材1-名称".
        helper.setText(R.id.tv_name_title, "耗材" + (getItemPosition(item) + 1) + "-名称");

        helper.setText(R.id.tv_name, item.optString("suppliesName"));

        helper.setText(R.id.tv_xh, item.optString("suppliesNumber"));
        helper.setText(R.id.tv_sl, item.optString("suppliesAmount"));
        helper.setText(R.id.tv_dj, item.optString("price"));
        // totalPrice must parse as a decimal; toPlainString avoids exponent notation in the shown
        // total.
        helper.setText(R.id.tv_zj, new BigDecimal(item.optString("totalPrice")).toPlainString());
        helper.setText(R.id.tv_bj, item.optInt("spareFlag") == 1 ? "是" : "否");
        helper.setText(R.id.tv_fj, item.optInt("wasteFlag") == 1 ? "是" : "否");
        // Reset to hidden on every bind so that a recycled holder does not keep the storage block
        // from an earlier row.
        helper.setGone(R.id.ly_fjcfd,true);

        if (item.optInt("wasteFlag") == 1) {
            helper.setVisible(R.id.ly_fjcfd,true);
            helper.setText(R.id.tv_fjcfd, item.optString("storagePlace"));
        }
    }
}
