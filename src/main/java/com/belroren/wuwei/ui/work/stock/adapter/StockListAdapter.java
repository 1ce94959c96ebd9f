/*
 * Binds each stock row of item_stock_list with the part's name, model and quantity in stock.
 */
package com.belroren.wuwei.ui.work.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class StockListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public StockListAdapter(List<JSONObject> data) {
        super(R.layout.item_stock_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // Only the first row shows top_view. Every other row sets it to gone on each bind, so a
        // reused view never keeps it.
        int p = getItemPosition(item);
        if (p == 0) {
            helper.setVisible(R.id.top_view,true);
        }else{
            helper.setGone(R.id.top_view,true);
        }
        helper.setText(R.id.tv_1,item.optString("spare_parts_name"));
        helper.setText(R.id.tv_2,"型号："+item.optString("spare_parts_model"));
        helper.setText(R.id.tv_3,"库存："+item.optString("spare_parts_num"));

    }
}
