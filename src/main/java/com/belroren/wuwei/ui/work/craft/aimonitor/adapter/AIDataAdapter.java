/*
 * Binds each JSON row of monitored data to the item_aimonitor_data layout. Each row shows its name
 * and unit, its value, and a colour and icon chosen by data_level. Tapping a row whose level is
 * non-zero opens MonitorProjectActivity and passes the row's calculate_value_id under the "id"
 * key.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.aimonitor.MonitorProjectActivity;

import java.util.List;

import org.json.JSONObject;

public class AIDataAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public AIDataAdapter(List<JSONObject> list) {
        super(R.layout.item_aimonitor_data, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final JSONObject jsonObject) {
        // Name and unit share tv_1 on two lines. optString yields an empty string for a missing
        // key, so a row without a unit shows an empty second line.
        baseViewHolder.setText(R.id.tv_1, jsonObject.optString("name") + "\n" + jsonObject.optString("unit"));
        baseViewHolder.setText(R.id.tv_2, jsonObject.optString("value"));

        // optInt returns 0 when data_level is absent or not numeric, so such rows get the level-0
        // styling and do nothing on tap. The variable is final so the click listener below can
        // capture it.
        final int data_level = jsonObject.optInt("data_level");

        // Levels 1 to 3 show tv_3 and the icon with a level-specific image, while level 0 removes
        // both with setGone. Any other value matches no case, so the recycled holder keeps
        // whatever colour and visibility an earlier bind left.
        switch (data_level) {
            case 1:
                baseViewHolder.setTextColor(R.id.tv_2, ColorUtils.getColor(R.color.warning_1));
                baseViewHolder.setVisible(R.id.tv_3, true);
                baseViewHolder.setVisible(R.id.iv, true);
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon_red_shang);
                break;
            case 2:
                baseViewHolder.setTextColor(R.id.tv_2, ColorUtils.getColor(R.color.warning_2));
                baseViewHolder.setVisible(R.id.tv_3, true);
                baseViewHolder.setVisible(R.id.iv, true);
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon_2_shang);
                break;
            case 3:
                baseViewHolder.setTextColor(R.id.tv_2, ColorUtils.getColor(R.color.warning_3));
                baseViewHolder.setVisible(R.id.tv_3, true);
                baseViewHolder.setVisible(R.id.iv, true);
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon_3_shang);
                break;
            case 0:
                baseViewHolder.setTextColor(R.id.tv_2, ColorUtils.getColor(R.color.warning_0));
                baseViewHolder.setGone(R.id.tv_3, true);
                baseViewHolder.setGone(R.id.iv, true);
                break;
        }

        // The listener is replaced on every bind so that it captures this row's object and level
        // rather than those of a row the holder showed before.
        baseViewHolder.getView(R.id.sply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level-0 rows swallow the tap without navigating.
                if (data_level == 0) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", jsonObject.optString("calculate_value_id"));
                ActivityUtils.startActivity(bundle, MonitorProjectActivity.class);
            }
        });
    }

}
