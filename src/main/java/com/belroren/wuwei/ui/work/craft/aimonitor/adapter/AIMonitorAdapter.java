/*
 * Binds each JSON record to item_aimonitor by prefixing the crtTime, calculateTime and dataNames
 * fields with fixed labels. Because optString yields an empty string for a missing field, a
 * missing field shows its label alone.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class AIMonitorAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public AIMonitorAdapter(List<JSONObject> list) {
        super(R.layout.item_aimonitor, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final JSONObject jsonObject) {
        baseViewHolder.setText(R.id.tv_time1, "预测时间：" + jsonObject.optString("crtTime"));
        baseViewHolder.setText(R.id.tv_time2, "预警时间：" + jsonObject.optString("calculateTime"));
        baseViewHolder.setText(R.id.tv_zhi_biao, "预警指标：" + jsonObject.optString("dataNames"));
    }
}
