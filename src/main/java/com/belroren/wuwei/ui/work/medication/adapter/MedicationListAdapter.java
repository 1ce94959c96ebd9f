/*
 * Binds one row per in- or out-record. mInOutFlag chooses which labels and JSON fields fill the
 * amount and time cells. approvalState, together with mPageFlag, chooses the status icon and
 * whether an action label shows.
 */
package com.belroren.wuwei.ui.work.medication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class MedicationListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Only the value 2 is checked, and only that value can make the action label appear.
     */
    private final int mPageFlag;
    /**
     * 1 binds in-record fields and 2 binds out-record fields. Any other value leaves the title,
     * amount and time cells as the layout or a recycled row left them.
     */
    private final int mInOutFlag;

    public MedicationListAdapter(List<JSONObject> data, int pageFlag, int inOutFlag) {
        super(R.layout.item_in_out_medication_list, data);
        mPageFlag = pageFlag;
        mInOutFlag = inOutFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        //【入库/出库】 详情字段
        if (mInOutFlag == 1) {
            holder.setText(R.id.tv_title, "药剂入库单");
            holder.setText(R.id.tv_number, "入库量（kg）");
            holder.setText(R.id.tv_time, "入库时间");
            // The amount must be numeric text. toPlainString avoids exponent form, so "1E+2"
            // prints as 100.
            holder.setText(R.id.tv_2, new BigDecimal(jsonObject.optString("agentiaInAmount")).toPlainString());
            holder.setText(R.id.tv_3, jsonObject.optString("entryTime"));
        } else if (mInOutFlag == 2) {
            holder.setText(R.id.tv_title, "药剂出库单");
            holder.setText(R.id.tv_number, "出库量（kg）");
            holder.setText(R.id.tv_time, "出库时间");
            holder.setText(R.id.tv_2, new BigDecimal(jsonObject.optString("agentiaOutAmount")).toPlainString());
            holder.setText(R.id.tv_3, jsonObject.optString("outTime"));
        }
        holder.setText(R.id.tv_tj_time, "提交时间：" + Utils.formatDate(jsonObject.optString("createTime"), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_1, jsonObject.optString("agentiaName"));
        //【页面】 流程标识
        holder.setGone(R.id.tv_qcl, true);
        // optInt yields 0 when the field is missing, so such rows show the pending icon. Codes
        // outside 0–3 leave whatever icon was there before.
        int i = jsonObject.optInt("approvalState");
        switch (i) {
            case 0:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                // The action label shows only for pending records on page flag 2 whose
                // approvalUserState is also 0.
                if (mPageFlag == 2 && jsonObject.optInt("approvalUserState") == 0) {
                    holder.setText(R.id.tv_qcl, "去处理");
                    holder.setVisible(R.id.tv_qcl, true);
                }
                break;
            case 1:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_ty);
                break;
            case 2:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_jj);

                break;
            case 3:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_ycx);

                break;
        }
    }
}
