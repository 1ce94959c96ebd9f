/*
 * Binds one stock entry or exit record to each row of item_out_stock_list. mAdapterFlag picks the
 * entry or exit title and quantity labels, approval_state picks the status icon, and mPageFlag
 * decides whether pending rows show an action button.
 */
package com.belroren.wuwei.ui.work.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class InOutStockListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    // 1 入库 2 出库
    private final int mAdapterFlag;

    // 1 提交页面  2 审核页面
    private final int mPageFlag;

    /**
     * The page flag comes before the adapter flag in the parameters, which is the reverse of the
     * field order.
     */
    public InOutStockListAdapter(List<JSONObject> data, int mPageFlag, int mAdapterFlag) {
        super(R.layout.item_out_stock_list, data);
        this.mPageFlag = mPageFlag;
        this.mAdapterFlag = mAdapterFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        helper.setText(R.id.tv_title, mAdapterFlag == 1 ? "入库单" : "出库单");
        helper.setText(R.id.tv_in_out, mAdapterFlag == 1 ? "入库数量" : "出库数量");
        helper.setText(R.id.tv_tj_time,"提交时间："+item.optString("create_time"));
        helper.setText(R.id.tv_name, item.optString("spare_parts_name"));
        helper.setText(R.id.tv_xh, item.optString("spare_parts_model"));
        helper.setText(R.id.tv_number, item.optString("approval_num"));
        // Hidden on every bind because row views are reused. Only a state-0 row with mPageFlag 2
        // shows it again, so a recycled row never keeps the button from a row it showed before.
        helper.setGone(R.id.tv_gcl, true);
        // optInt gives 0 for a missing or non-numeric approval_state, so such a row is drawn as
        // state 0.
        switch (item.optInt("approval_state")) {
            case 0:
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                if (mPageFlag == 2) {
                    helper.setText(R.id.tv_gcl, "去处理");
                    helper.setVisible(R.id.tv_gcl,true);
                }
                break;

            case 1:
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_ty);
                break;

            case 2:
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_jj);
                break;

            case 3:
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_ycx);
                break;
            default:
                break;
        }
    }
}
