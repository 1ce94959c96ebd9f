/*
 * Binds maintenance orders, given as raw JSONObject rows, to the item_maintenance_list layout. The
 * page flag passed in picks which timestamp the row shows. The approvalState value picks the
 * status image and decides whether a "去处理" action label appears.
 */
package com.belroren.wuwei.ui.work.operations.maintenance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class MaintenanceListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * mPageFlag is set once in the constructor. A value of 0 shows the generation time; any other
     * value shows the submission time. A value of 2 also enables the approval action label.
     */
    private int mPageFlag;

    public MaintenanceListAdapter(List<JSONObject> list, int pageFlag) {
        super(R.layout.item_maintenance_list, list);
        mPageFlag = pageFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject item) {
        holder.setText(R.id.tv_title, String.format("%s，维保单", item.optString("upkeepDay")));
        if (mPageFlag == 0) {
            holder.setText(R.id.tv_tj_time, "生成时间：" + item.optString("createTime"));
        } else {
            holder.setText(R.id.tv_tj_time, "提交时间：" + item.optString("sendSpecificTime"));
        }
        holder.setText(R.id.tv_sb, item.optString("equipmentName"));
        holder.setText(R.id.tv_content, Utils.getFormatStr(item.optString("upkeepDetail"), "--"));
        // Rows are recycled, so the action label is hidden on every bind before any case shows it
        // again. Without this, a recycled row would keep a label from an earlier item.
        holder.setGone(R.id.tv_gcl, true);
        // optInt returns 0 when the key is missing, so a row without approvalState is drawn like
        // case 0.
        switch (item.optInt("approvalState")) {
            case 0:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                // In state 0 the label appears only when the flag is 2 and approvalUserState is 0.
                // For example, flag 2 with approvalUserState 1 leaves the label hidden.
                if (mPageFlag == 2 && item.optInt("approvalUserState") == (0)) {
                    holder.setText(R.id.tv_gcl, "去处理");
                    holder.setVisible(R.id.tv_gcl, true);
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
            case 4:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_dwb);
                // In state 4 the label appears whatever the page flag is.
                holder.setText(R.id.tv_gcl, "去处理");
                holder.setVisible(R.id.tv_gcl, true);
                break;
            case 5:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_wwb);
                break;

        }
    }
}
