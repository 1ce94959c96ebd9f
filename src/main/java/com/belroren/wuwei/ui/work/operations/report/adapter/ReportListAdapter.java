/*
 * Binds each repair record JSON object to an item_report_list row and opens ReportDetailsActivity
 * when the row is tapped. Fields are read with optString and optInt, so missing keys show as empty
 * text or as state 0. mPageFlag decides whether pending rows show the action button, and it is
 * forwarded to the details screen.
 */
package com.belroren.wuwei.ui.work.operations.report.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.report.ReportDetailsActivity;
import com.belroren.wuwei.ui.work.operations.report.ReportFragment;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class ReportListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private final int mPageFlag;

    public ReportListAdapter(List<JSONObject> list, int pageFlag) {
        super(R.layout.item_report_list, list);
        mPageFlag = pageFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        // The title is the "dates" field plus a fixed suffix; createTime is formatted down to
        // minutes by Utils.formatDate.
        holder.setText(R.id.tv_title, jsonObject.optString("dates") + "，报修单");
        holder.setText(R.id.tv_tj_time, "提交时间：" + Utils.formatDate(jsonObject.optString("createTime"), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_bxsb, jsonObject.optString("equipmentName"));
        holder.setText(R.id.tv_gzms, jsonObject.optString("faultDetail"));
        // The button is hidden on every bind because rows are recycled; only pending rows in
        // Page_Check mode turn it back on.
        holder.setGone(R.id.tv_gcl, true);
        //审核状态  0待审核，1通过，2拒绝，3已撤销
        switch (jsonObject.optInt("approvalState")) {
            case 0:
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                if (mPageFlag == ReportFragment.Page_Check) {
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
        }
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated quick taps are dropped so the details screen opens once.
                if (Utils.isFastClick(view)) return;
                Bundle bundle = new Bundle();
                // This key matches ReportFragment.Page_Flag, and the record id is read from the
                // row's "repairsId" field.
                bundle.putInt("Page_Flag", mPageFlag);
                bundle.putString("RepairsId", jsonObject.optString("repairsId"));
                ActivityUtils.startActivity(bundle, ReportDetailsActivity.class);
            }
        });
    }

}
