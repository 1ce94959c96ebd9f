/*
 * Shows spare parts as a single-choice list. mSelectPos marks the chosen row, which gets the
 * pressed icon while the other rows get the normal one. setSelectPos moves the choice and rebinds
 * only the two rows involved, and getSelectItem reads the chosen row back from the adapter data.
 */
package com.belroren.wuwei.ui.work.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class SelectStockAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    // 选中的位置
    private int mSelectPos;

    /**
     * pos is the row that starts out selected.
     */
    public SelectStockAdapter(List<JSONObject> data, int pos) {
        super(R.layout.item_select_stock, data);
        mSelectPos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // The item's position is looked up in the adapter data and compared with mSelectPos, so
        // the highlight follows the stored index.
        if (mSelectPos == getItemPosition(item)) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_press_video);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.ic_normal_video);
        }
        helper.setText(R.id.tv_1, item.optString("spare_parts_name"));
        helper.setText(R.id.tv_2, "型号："+item.optString("spare_parts_model"));
        helper.setText(R.id.tv_3, "库存："+item.optString("spare_parts_num"));
    }

    public int getmSelectPos() {
        return mSelectPos;
    }

    public JSONObject getSelectItem(){
        return getItem(mSelectPos);
    }

    public void setSelectPos(int selectPos) {
        // Choosing the row that is already selected does nothing, so no row is rebound.
        if (mSelectPos == selectPos) {
            return;
        }
        int lastPos = mSelectPos;
        mSelectPos = selectPos;
        // The old row is rebound as well, so it loses its highlight. For example, moving from 2 to
        // 5 rebinds rows 2 and 5 only.
        notifyItemChanged(lastPos);
        notifyItemChanged(mSelectPos);
    }
}
