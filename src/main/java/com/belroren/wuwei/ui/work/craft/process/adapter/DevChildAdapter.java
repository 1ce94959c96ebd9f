/*
 * Binds one production-equipment row with its name, its run time and a coloured run-state badge
 * read from isRun. The divider is hidden on the last row. Process2ItemAdapter creates this adapter
 * for flag 2 and handles its clicks.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class DevChildAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public DevChildAdapter(List<JSONObject> list) {
        super(R.layout.item_dev_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // The item's position in the data list tells whether this is the last row, which hides its
        // divider.
        int index = getItemPosition(item);

        if (index == getData().size() - 1) {
            helper.setGone(R.id.line, true);
        }

        helper.setText(R.id.tv_name, item.optString("equipmentName"));
        // An empty runTime leaves tv_time with the text it already has.
        if (!Utils.strIsEmpty(item.optString("runTime"))) {
            helper.setText(R.id.tv_time, item.optString("runTime"));
        }

        // optInt gives 0 when isRun is missing, so such equipment shows the red 停止 badge.
        int iState = item.optInt("isRun");

        LinearLayout linearLayout = helper.getView(R.id.ly_state);
        ImageView iv = helper.getView(R.id.iv_state);
        TextView tvState = helper.getView(R.id.tv_state);

        // -1 shows a gray "--" badge and returns before the three known states.
        if (iState == -1) {
            linearLayout.setBackgroundResource(R.drawable.shape_gray_state);
            iv.setImageResource(R.drawable.gray_dots);
            tvState.setTextColor(ColorUtils.getColor(R.color.gray_dots));
            tvState.setText("--");
            return;
        }

        // Only 0, 1 and 2 set a badge here; any other value leaves the badge views as they were.
        if (iState == 0) {//停止
            linearLayout.setBackgroundResource(R.drawable.shape_red_state);
            iv.setImageResource(R.drawable.red_dots);
            tvState.setTextColor(ColorUtils.getColor(R.color.red_state));
            tvState.setText("停止");
        } else if (iState == 1) {//运行
            linearLayout.setBackgroundResource(R.drawable.shape_green_state);
            iv.setImageResource(R.drawable.green_dots);
            tvState.setTextColor(ColorUtils.getColor(R.color.green_state));
            tvState.setText("运行");
        } else if (iState == 2) {//故障
            linearLayout.setBackgroundResource(R.drawable.shape_yellow_state);
            iv.setImageResource(R.drawable.yellow_dots);
            tvState.setTextColor(ColorUtils.getColor(R.color.yellow_state));
            tvState.setText("故障");
        }
    }
}
