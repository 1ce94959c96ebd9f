/*
 * Renders warning-history rows from JSON. Each row has a divider that is hidden on the first row,
 * plus an icon, label and colour chosen by level 1 to 3. A tap area opens MonitorProjectActivity
 * for the row's calculate_value_id. The owner calls isLastPage after loading pages, so only the
 * final row of the final page gets rounded bottom corners, and every other row keeps square bottom
 * edges.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.aimonitor.MonitorProjectActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class AIWarningHistoryAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * Read only while binding, so rows that are already bound keep their corners until they are
     * rebound.
     */
    private boolean isLastPage;

    public void isLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public AIWarningHistoryAdapter(List<JSONObject> list) {
        super(R.layout.item_ai_warning_history, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final JSONObject jsonObject) {
        // getItemPosition finds the row's index in the adapter data, and index 0 has no divider
        // above it.
        if (getItemPosition(jsonObject) == 0) {
            baseViewHolder.setGone(R.id.lin, true);
        } else {
            baseViewHolder.setVisible(R.id.lin, true);
        }
        baseViewHolder.setText(R.id.tv_time, jsonObject.optString("calculate_time"));
        baseViewHolder.setText(R.id.tv_1, jsonObject.optString("data_name") + "预警");
        baseViewHolder.setText(R.id.tv_2, jsonObject.optString("detail"));
        // Only levels 1 to 3 are styled. For any other value, iv and tv keep whatever a previous
        // bind of this holder set.
        switch (jsonObject.optInt("data_level")) {
            case 1:
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.warning_1);
                baseViewHolder.setText(R.id.tv, "一级预警");
                baseViewHolder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.warning_1));
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.warning_2);
                baseViewHolder.setText(R.id.tv, "二级预警");
                baseViewHolder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.warning_2));
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.warning_3);
                baseViewHolder.setText(R.id.tv, "三级预警");
                baseViewHolder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.warning_3));
                break;
        }
        baseViewHolder.getView(R.id.ly_ykfa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", jsonObject.optString("calculate_value_id"));
                ActivityUtils.startActivity(bundle, MonitorProjectActivity.class);
            }
        });

        // Only the last item, and only when isLastPage is true, gets 8pt bottom radii converted to
        // pixels by AutoSize. Every other row sets the radii back to 0 explicitly, because a
        // recycled holder would otherwise keep rounded corners from the previous last row.
        if (getItemPosition(jsonObject) == getData().size() - 1 && isLastPage) {
            ((ShapeRelativeLayout) baseViewHolder.getView(R.id.item)).getShapeDrawableBuilder()
                    .setBottomLeftRadius(AutoSizeUtils.pt2px(getContext(), 8))
                    .setBottomRightRadius(AutoSizeUtils.pt2px(getContext(), 8))
                    .intoBackground();
        } else {
            ((ShapeRelativeLayout) baseViewHolder.getView(R.id.item)).getShapeDrawableBuilder()
                    .setBottomLeftRadius(0)
                    .setBottomRightRadius(0)
                    .intoBackground();
        }
    }
}
