/*
 * Binds one run-history row, showing its start time, end time and run time in three text fields.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class RunHistoryAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public RunHistoryAdapter(List<JSONObject> list) {
        super(R.layout.item_run_history, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // optString gives an empty string for a missing field, so such a column shows blank.
        helper.setText(R.id.tv_1, item.optString("run_start_time"));
        helper.setText(R.id.tv_2, item.optString("run_end_time"));
        helper.setText(R.id.tv_3, item.optString("runTime"));
    }
}
