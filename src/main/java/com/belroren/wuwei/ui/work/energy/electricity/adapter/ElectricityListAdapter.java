/*
 * Binds each monthly electricity record, held as a JSONObject, to one list row. Each row gets a
 * title from month, a formatted submit time, a plain usage figure and a status icon picked by
 * approvalState. The page flag given at construction decides whether pending rows on the review
 * page show an extra marker.
 */
package com.belroren.wuwei.ui.work.energy.electricity.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.energy.electricity.ElectricityFragment;
import com.belroren.wuwei.util.Utils;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class ElectricityListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * Set once in the constructor and compared against ElectricityFragment.Page_Check.
     */
    private  int mPageFlag;
    public ElectricityListAdapter(@Nullable List<JSONObject> data,int page_Flag) {
        super(R.layout.item_electricity_list, data);
        mPageFlag=page_Flag;
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {

        holder.setText(R.id.tv_title,jsonObject.optString("month")+"，用电单");
        // createTime is reformatted by Utils.formatDate to the minute.
        holder.setText(R.id.tv_tj_time,"提交时间："+ Utils.formatDate(jsonObject.optString("createTime"), "yyyy-MM-dd HH:mm"));
        // toPlainString shows the value without exponent notation, e.g. 1.5E+3 becomes 1500.
        holder.setText(R.id.tv_wncll_number,new BigDecimal(jsonObject.optString("dosage")).toPlainString());

        // Hidden first on every bind because row views are reused; only the case below shows it
        // again.
        holder.setGone(R.id.tv_gcl,true);

        // Values outside 0 to 3 set no icon here.
        switch (jsonObject.optInt("approvalState")) {
            case 0:
                holder.setImageResource(R.id.iv_status,R.mipmap.ic_dsh);
                // Shown only when the record is in state 0, this is the review page, and
                // approvalUserState is 0.
                if (mPageFlag==ElectricityFragment.Page_Check&&jsonObject.optInt("approvalUserState")==0) {
                    holder.setVisible(R.id.tv_gcl, true);
                }
                break;
            case 1:
                holder.setImageResource(R.id.iv_status,R.mipmap.ic_ty);
                break;
            case 2:
                holder.setImageResource(R.id.iv_status,R.mipmap.ic_jj);
                break;
            case 3:
                holder.setImageResource(R.id.iv_status,R.mipmap.ic_ycx);
                break;
        }


    }
}
