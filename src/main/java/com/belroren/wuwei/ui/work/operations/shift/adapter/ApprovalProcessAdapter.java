/*
 * Renders one approval-history entry per row into item_approved_list. The entry's "type" text
 * picks the row's role label and decides whether a time and a status badge appear. The constructor
 * flag picks wording for the business area the history belongs to. For review entries,
 * approvalState chooses the badge text, its colour, and whether the updateTime is shown. A submit
 * entry shows its createTime instead.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * 审批过程适配器
 */
public class ApprovalProcessAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {

    /**
     * Fixed for the adapter's life; only 0, 1, 2, 3 and 4 are tested below, and any other value
     * gets the generic labels.
     */
    private final int mAdapterFlag;

    public ApprovalProcessAdapter(@Nullable List<JSONObject> data, int adapterFlag) {
        super(R.layout.item_approved_list, data);
        mAdapterFlag = adapterFlag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject jsonObject) {
        // Rows are recycled, so the divider is made visible again before it is hidden for the last
        // entry; otherwise a row that was once last would stay without a divider.
        helper.setVisible(R.id.line,true);
        if (getItemPosition(jsonObject)==getData().size()-1){
            helper.setGone(R.id.line,true);
        }
        helper.setText(R.id.tv_per,jsonObject.optString("userName"));

        // Time and status start hidden on every bind, and each branch shows only what it fills, so
        // a recycled row does not keep the previous entry's values.
        helper.setGone(R.id.tv_time,true);
        helper.setGone(R.id.tv_apprpved_status,true);
        String type = jsonObject.optString("type");

       // Types are matched with contains and tested in this order, so a type holding both a submit
       // and a review keyword is treated as a submit.
       if (type.contains("提交")){
           //提交
           if (mAdapterFlag==0){
               //交班
               helper.setText(R.id.tv_tjr,"交班提交人");
           }else if (mAdapterFlag==1){
               //巡检
               helper.setText(R.id.tv_tjr,"巡检人");
           }else if (mAdapterFlag==3){
               //维修
               helper.setText(R.id.tv_tjr,"维修人");
           }else if (mAdapterFlag==4){
             //保养
               if (jsonObject.optString("userName").equals("系统")){
                   // For flag 4 the submitter label depends on the user name, so an entry made by
                   // the system account gets a different label from one made by a person.
                   helper.setText(R.id.tv_tjr,"派单人");
               }else{
                   helper.setText(R.id.tv_tjr,"维保人");
               }
           }else{
               helper.setText(R.id.tv_tjr,"提交人");
           }
           helper.setVisible(R.id.tv_time,true);
           helper.setText(R.id.tv_time,
                   Utils.formatDate(jsonObject.optString("createTime"),"MM-dd HH:mm"));
       }else if (type.contains("审核") || type.contains("交接")){
           //审核
           if (mAdapterFlag==0){
               //交班
               helper.setText(R.id.tv_tjr,"接班确认人");
           }else if (mAdapterFlag==2){
               helper.setText(R.id.tv_tjr,"审批人");
           }else{
               // The label is derived from the type text itself, e.g. a type of "审核" becomes "审批"
               // plus "人", giving "审批人".
               helper.setText(R.id.tv_tjr,jsonObject.optString("type").replace("核","批")+"人");
           }
           helper.setVisible(R.id.tv_apprpved_status,true);
           // State 0 leaves the time hidden from the reset above; states 1 and 2 show the
           // updateTime, the moment of the decision.
           switch (jsonObject.optInt("approvalState")){
               case 0://待审核
                   // Flag 0 uses confirmation wording for a pending entry, matching its handover
                   // label.
                   if (mAdapterFlag==0){
                       helper.setText(R.id.tv_apprpved_status,"待确认");
                   }else{
                       helper.setText(R.id.tv_apprpved_status,"待审核");
                   }
                   helper.setTextColor(R.id.tv_apprpved_status,getContext().getResources().getColor(R.color.blue));
                   break;
               case 1://通过
                   helper.setVisible(R.id.tv_time,true);
                   helper.setText(R.id.tv_apprpved_status,"同意");
                   helper.setText(R.id.tv_time,
                           Utils.formatDate(jsonObject.optString("updateTime"),"MM-dd HH:mm"));

                   helper.setTextColor(R.id.tv_apprpved_status,getContext().getResources().getColor(R.color.color_ff0));
                   break;
               case 2://拒绝
                   helper.setVisible(R.id.tv_time,true);
                   helper.setText(R.id.tv_apprpved_status,"拒绝");
                   helper.setText(R.id.tv_time,
                           Utils.formatDate(jsonObject.optString("updateTime"),"MM-dd HH:mm"));

                   helper.setTextColor(R.id.tv_apprpved_status,getContext().getResources().getColor(R.color.color_f47));
                   break;
           }

       }else if (type.contains("撤销")){
            //撤销
            helper.setText(R.id.tv_tjr,"撤销人");
           helper.setVisible(R.id.tv_time,true);
           // The time is only formatted when updateTime is non-empty.
           if (!Utils.strIsEmpty(jsonObject.optString("updateTime"))){
               helper.setText(R.id.tv_time,
                       Utils.formatDate(jsonObject.optString("updateTime"),"MM-dd HH:mm"));
           }
           helper.setVisible(R.id.tv_apprpved_status,true);
           helper.setText(R.id.tv_apprpved_status,"已撤销");
           helper.setTextColor(R.id.tv_apprpved_status,getContext().getResources().getColor(R.color.black_text_64));

       }else{
           //不明参数
           helper.setText(R.id.tv_tjr,"提交人");
           helper.setVisible(R.id.tv_time,true);
           helper.setVisible(R.id.tv_apprpved_status,true);
           helper.setText(R.id.tv_apprpved_status,"已撤销");
           // As in the branch above, the time is formatted only when updateTime is present.
           if (!Utils.strIsEmpty(jsonObject.optString("updateTime"))){
               helper.setText(R.id.tv_time,
                       Utils.formatDate(jsonObject.optString("updateTime"),"MM-dd HH:mm"));
           }
           helper.setTextColor(R.id.tv_apprpved_status,getContext().getResources().getColor(R.color.color_a30));
       }
    }
}
