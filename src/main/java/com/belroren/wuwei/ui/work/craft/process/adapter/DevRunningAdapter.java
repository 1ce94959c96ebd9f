/*
 * Binds JSON rows into a layout and decides, for each row, whether the view lin is hidden. The
 * choice depends on how many rows are left over after grouping the list in threes.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class DevRunningAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public DevRunningAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.item_dev_running, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, JSONObject jsonObject) {
        int position = getItemPosition(jsonObject);
        // lin is shown first on every bind because holders are reused; otherwise a row hidden
        // earlier would stay hidden.
        baseViewHolder.setVisible(R.id.lin, true);
        // With 7 rows the remainder is 1 and position 6 hides lin. With 8 rows it is 2 and
        // position 6 hides lin. With 9 rows no row hides it.
        int temp = getData().size() % 3;
        if (temp == 1) {
            if (position == getData().size() - 1) {
                baseViewHolder.setGone(R.id.lin, true);
            }
        } else {
            if (temp == 2) {
                if (position == getData().size() - 2) {
                    baseViewHolder.setGone(R.id.lin, true);
                }
            }
        }
    }
}
