/*
 * Binds each alert JSON object to one item_alert row. The icon is picked from the numeric
 * dataType, and the time, detail text and point position name are shown as plain strings.
 */
package com.belroren.wuwei.ui.work.craft.alert.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class AlertAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public AlertAdapter(List<JSONObject> data) {
        super(R.layout.item_alert, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject item) {
        // Only dataType 0 and 1 choose an icon. optInt returns 0 for a missing key, so such items
        // get the first icon, while any other value sets none and the recycled view keeps its last
        // image.
        if (item.optInt("dataType") == 0) {
            holder.setImageResource(R.id.iv, R.mipmap.alert_gz);
        } else if (item.optInt("dataType") == 1) {
            holder.setImageResource(R.id.iv, R.mipmap.alert_cb);
        }
        holder.setText(R.id.tv_1, item.optString("dataTime"));
        holder.setText(R.id.tv_2, item.optString("alarmsDetail"));
        holder.setText(R.id.tv_3, item.optString("pointPositionName"));
    }
}
