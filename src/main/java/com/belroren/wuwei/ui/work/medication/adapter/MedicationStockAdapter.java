/*
 * Binds each inventory row to the medication name and stock amount read from its JSON object.
 */
package com.belroren.wuwei.ui.work.medication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class MedicationStockAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public MedicationStockAdapter(List<JSONObject> data) {
        super(R.layout.item_medication_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        // hide the divider only on the last row; recycled holders must get it back
        holder.setGone(R.id.line, getItemPosition(jsonObject) == getData().size() - 1);
        holder.setText(R.id.tv_1, jsonObject.optString("agentia_name"));
        // inventory must be numeric text. It prints in plain form, so "2.50" stays 2.50 rather
        // than being trimmed.
        holder.setText(R.id.tv_3, new BigDecimal(jsonObject.optString("inventory")).toPlainString());
    }
}
