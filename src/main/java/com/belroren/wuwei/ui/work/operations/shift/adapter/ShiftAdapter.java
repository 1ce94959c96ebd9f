/*
 * Lists handover records with date title, submit time, handover time, status icon and the person
 * relevant to the page. The constructor's page flag decides whether the receiver or the submitter
 * is shown, and whether pending records get a to-handle label. Tapping a row opens
 * ShiftDetailActivity with the record's associateId and the same page flag, with rapid repeat taps
 * filtered.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.shift.ShiftDetailActivity;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * 交班记录适配器
 */
public class ShiftAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {
    public ShiftAdapter(@Nullable List<JSONObject> data,int pageFlag) {
        super(R.layout.item_shift, data);
        mPageFlag=pageFlag;
    }
    /**
     * Only values 1 and 2 are tested; with any other value the person label and name are not set
     * by this adapter.
     */
    private final int mPageFlag;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, final JSONObject jsonObject) {
        // Title is the record's date followed by the fixed handover-confirmation suffix.
        helper.setText(R.id.tv_title,jsonObject.optString("date")+",交接班确认");
        helper.setText(R.id.tv_tj_time,
                "提交时间："+ Utils.formatDate(jsonObject.optString("createTime"),"yyyy-MM-dd HH:mm"));
        // Only hours and minutes of the handover time are shown, while the submit time above keeps
        // the full date.
        helper.setText(R.id.tv_jj_time,Utils.formatDate(jsonObject.optString("time"),"HH:mm"));
        // Hidden on every bind and shown only for a pending record on page 2, so a recycled row
        // does not keep the label.
        helper.setGone(R.id.tv_gcl,true);
        if (mPageFlag==1){
            helper.setText(R.id.tv_jb_type,"接班确认人");
            helper.setText(R.id.tv_jbr,jsonObject.optString("receiveUsername"));
        }else if (mPageFlag==2){
            helper.setText(R.id.tv_jb_type,"交班提交人");
            helper.setText(R.id.tv_jbr,jsonObject.optString("crtUsername"));
        }
        // Values 0 to 3 each select a status icon; a value outside that range matches no case and
        // sets no icon here.
        switch (jsonObject.optInt("isAffirm")){
            case 0:
                //待确认
                helper.setImageResource(R.id.iv_status,R.mipmap.ic_dqr);
                if (mPageFlag==2){
                    //显示去处理
                    helper.setText(R.id.tv_gcl,"去处理");
                    helper.setVisible(R.id.tv_gcl,true);
                }
                break;
            case 1:
                //通过
                helper.setImageResource(R.id.iv_status,R.mipmap.ic_ty);
                break;
            case 2:
                //拒绝
                helper.setImageResource(R.id.iv_status,R.mipmap.ic_jj);
                break;
            case 3:
                helper.setImageResource(R.id.iv_status,R.mipmap.ic_ycx);
                break;
        }

        //点击事件
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the same view within 300 ms are filtered, so a fast double tap opens one
                // detail screen.
                SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("associateId",jsonObject.optString("associateId"));
                        // The page flag is passed on so the detail screen is opened with the same
                        // page context as this list.
                        bundle.putInt("Page_Flag",mPageFlag);
                        ActivityUtils.startActivity(bundle,ShiftDetailActivity.class);
                    }
                });
            }
        });

    }
}
