/*
 * Binds each JSON reading to a list row, showing the instrument name and its value with unit, and
 * setting up a horizontal progress bar with the measure range, optional warning bounds and the
 * current reading. The JSON item is itself written to on its first bind, which records an oldValue
 * that later binds of the same item use as the bar's starting count.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.HorizontalProgressView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterChildAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public WaterChildAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.item_water_child, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable JSONObject item) {
        HorizontalProgressView suProgress = helper.getView(R.id.progress);
        helper.setText(R.id.tv_parameter1, item.optString("instrumentName"));

        suProgress.setMaxCount(item.optDouble("measureMax", 0));
        suProgress.setMinCount(item.optDouble("measureMin", 0));

        helper.setText(R.id.tv_number, Utils.getFormatStr(item.optString("instrumentData"), "--") + Utils.getFormatStr(item.optString("unit")));

        // Missing scope values default to -1, so a warning bound is only applied when the field is
        // present and non-negative; a bound of exactly 0 is still applied.
        double start = item.optDouble("scopeValueStart", -1);
        double end = item.optDouble("scopeValueEnd", -1);
        int startState = item.optInt("scopeStateStart", -1);

        if (start >= 0) {
            suProgress.setWarningStartCount(start, startState);
        }
        if (end >= 0) {
            suProgress.setWarningEndCount(end);
        }

        // On later binds the bar is first set to the stored value and then to the current reading.
        if (item.has("oldValue")) {
            suProgress.setmCurrentCount(item.optDouble("oldValue"));
        } else {
            try {
                item.put("oldValue", item.optDouble("instrumentData", 0));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        suProgress.setCurrentCount(item.optDouble("instrumentData", 0));
    }
}
