/*
 * Lists submitted inspection sheets, each row showing its date, submit time, start and end times,
 * and an approval-state icon. The page flag from the constructor decides whether pending sheets
 * show an action label. The flag is also passed on to InspectionDetailsActivity, together with the
 * sheet id, when a row is tapped.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.inspection.InspectionDetailsActivity;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class InspectorListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime. Value 2 turns on the action label for pending sheets, and
     * every value is forwarded as Page_Flag.
     */
    private final int mPageFlag;
    public InspectorListAdapter(List<JSONObject> data,int mPageFlag) {
        super(R.layout.item_inspection, data);
        this.mPageFlag = mPageFlag;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
        // Times are reformatted by Utils.formatDate: the submit time with date and minutes, start
        // and end with hours and minutes only.
        holder.setText(R.id.tv_title, jsonObject.optString("dates") + ",巡检单");
        holder.setText(R.id.tv_tj_time, "提交时间：" + Utils.formatDate(jsonObject.optString("createTime"), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_start_time, Utils.formatDate(jsonObject.optString("startTime"), "HH:mm"));
        holder.setText(R.id.tv_end_time, Utils.formatDate(jsonObject.optString("endTime"), "HH:mm"));
        // The label is hidden first on every bind, so a recycled row never keeps the label from an
        // earlier sheet. Only the pending branch below can show it again.
        holder.setGone(R.id.tv_status, true);
        //审核状态0待审核1同意2拒绝3已撤销
        switch (jsonObject.optInt("approvalState")) {
            case 0:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                // The label appears only when three things hold: the sheet is pending, the page
                // flag is 2, and approvalUserState is 0. That field reads as 0 when absent.
                if(mPageFlag==2){
                    if(jsonObject.optInt("approvalUserState")==0){
                        holder.setText(R.id.tv_status,"去处理");
                        holder.setVisible(R.id.tv_status, true);
                    }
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
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by Utils.isFastClick are ignored, so the details screen
                // opens once.
                if (Utils.isFastClick(v)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The details screen gets the sheet's id, the user approval state and this
                // adapter's page flag.
                bundle.putString("PatrolId",jsonObject.optString("patrolId"));
                bundle.putInt("approvalUserState",jsonObject.optInt("approvalUserState"));
                bundle.putInt("Page_Flag",mPageFlag);
                ActivityUtils.startActivity(bundle, InspectionDetailsActivity.class);
            }
        });
    }
}
