/*
 * Shows four kinds of named entries (craft system, craft zone, point position, equipment) and
 * tells them apart by which name key each JSON object has. The row whose name equals the current
 * selection for its kind is highlighted blue. selected holds one chosen name per kind at indexes 0
 * to 3, and it must be set with all four entries before rows are bound.
 */
package com.belroren.wuwei.ui.work.operations.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class SelectDevAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Index 0 is the craft system, 1 the zone, 2 the point position and 3 the equipment.
     */
    private List<String> selected;

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }

    public SelectDevAdapter(List<JSONObject> list) {
        super(R.layout.item_select_dev, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        // The colour is reset to the default first because recycled rows may still be blue from an
        // earlier bind.
        holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.black_text_88));
        // Keys are checked in this order, so an object with several name keys is treated as the
        // first kind that matches.
        if (jsonObject.has("craftSystemName")) {
            String name = jsonObject.optString("craftSystemName");
            holder.setText(R.id.tv_name, name);
            // Example: with selected ["A", "B", "C", "D"], a craft system row named "A" turns
            // blue.
            if (selected.get(0).equals(name))
                holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.blue));
        } else if (jsonObject.has("craftZoneName")) {
            String name = jsonObject.optString("craftZoneName");
            holder.setText(R.id.tv_name, name);
            if (selected.get(1).equals(name))
                holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.blue));
        } else if (jsonObject.has("pointPositionName")) {
            String name = jsonObject.optString("pointPositionName");
            holder.setText(R.id.tv_name, name);
            if (selected.get(2).equals(name))
                holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.blue));
        } else if (jsonObject.has("equipmentName")) {
            String name = jsonObject.optString("equipmentName");
            holder.setText(R.id.tv_name, name);
            if (selected.get(3).equals(name))
                holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.blue));
        }
    }
}
