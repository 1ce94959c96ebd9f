/*
 * Fills one list row per medication sheet JSON record: a title built from the medication date, a
 * formatted submission time, five dosage values shown as the raw strings, and a status icon picked
 * by approvalState. The "去处理" label is shown only when the page flag is 2 and the record is still
 * pending with approvalUserState 0.
 */
package com.belroren.wuwei.ui.work.energy.medication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class MedicationListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Page flag supplied by the creator; convert only checks whether it equals 2.
     */
    private int mPageFlag;

    public MedicationListAdapter(List<JSONObject> data, int pageFlag) {
        super(R.layout.item_medication_list, data);
        mPageFlag = pageFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        helper.setText(R.id.tv_title, item.optString("medicateDate") + "，药剂单");

        helper.setText(R.id.tv_tj_time, "提交时间：" + Utils.formatDate(item.optString("createTime"), "yyyy-MM-dd HH:mm"));

        helper.setText(R.id.tv_pam, item.optString("pam"));
        helper.setText(R.id.tv_pac, item.optString("pac"));
        helper.setText(R.id.tv_ysn, item.optString("sodiumAcetate"));
        helper.setText(R.id.tv_nacio, item.optString("nacio"));
        helper.setText(R.id.tv_glucose, item.optString("glucose"));

        // Hidden on every bind because rows are recycled, so a row reused from a pending item does
        // not keep showing the label.
        helper.setGone(R.id.tv_qcl, true);

        // A missing approvalState reads as 0 through optInt, so it is treated as pending; values
        // outside 0–3 set no icon.
        switch (item.optInt("approvalState")) {
            case 0://审核中
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                if (mPageFlag == 2 && item.optInt("approvalUserState") == 0) {
                    helper.setText(R.id.tv_qcl, "去处理");
                    helper.setVisible(R.id.tv_qcl, true);
                }
                break;
            case 1://已通过
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_ty);
                break;
            case 2://已驳回
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_jj);
                break;
            case 3://已撤销
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_ycx);
                break;
        }
    }
}
