/*
 * Binds each JSON record of a sludge removal list into one item_sludge row. Four text fields are
 * copied from the record's keys. A status icon is hidden first and shown only when sludgeState
 * equals 1.
 */
package com.belroren.wuwei.ui.work.operations.sludge.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class SludgeAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public SludgeAdapter(List<JSONObject> data) {
        super(R.layout.item_sludge, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_title, item.optString("processDate") + "，污泥外运单")
                .setText(R.id.tv_tj_time, "提交时间：" + item.optString("createTime"))
                .setText(R.id.tv_wncll_number, item.optString("processAmount"))
                .setText(R.id.tv_cc_time, item.optString("deliveryTime"))
                .setText(R.id.tv_hc_time, item.optString("returnTime"));

        // Hiding first matters because rows are recycled: a row that showed the icon would
        // otherwise keep it when bound to a record in another state. A missing or non-numeric
        // sludgeState reads as 0, so the icon stays hidden.
        helper.setGone(R.id.iv_status, true);
        int sludgeState = item.optInt("sludgeState");

        if (sludgeState == 1) {
            helper.setVisible(R.id.iv_status, true);
            helper.setImageResource(R.id.iv_status, R.mipmap.ic_ycx);
        }
    }
}
