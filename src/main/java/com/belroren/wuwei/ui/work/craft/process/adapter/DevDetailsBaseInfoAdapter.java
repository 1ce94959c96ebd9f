/*
 * Binds one name/value row of an equipment's base information. A row named "运行状态" shows its value
 * as a coloured state badge chosen by hlr_realtime_value. Every other row shows plain green text
 * at a larger size with no badge.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class DevDetailsBaseInfoAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public DevDetailsBaseInfoAdapter(List<JSONObject> list) {
        super(R.layout.item_dev_base_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        String name = item.optString("name");
        helper.setText(R.id.tv_1, name);

        TextView tvValue = helper.getView(R.id.tv_2);

        LinearLayout linearLayout = helper.getView(R.id.ly_state);
        ImageView iv = helper.getView(R.id.iv_state);

        // The badge style applies only when the name matches this exact string.
        if (name.equals("运行状态")) {
            // 0 停止，1 运行，2 故障
            int iState = item.optInt("hlr_realtime_value", -1);

            // hlr_realtime_value defaults to -1 when absent or not a number, which falls to the
            // gray branch; 0, 1 and 2 pick red, green and yellow.
            if (iState == 0) {//停止
                linearLayout.setBackgroundResource(R.drawable.shape_red_state);
                iv.setImageResource(R.drawable.red_dots);
                tvValue.setTextColor(ColorUtils.getColor(R.color.red_state));
            } else if (iState == 1) {//运行
                linearLayout.setBackgroundResource(R.drawable.shape_green_state);
                iv.setImageResource(R.drawable.green_dots);
                tvValue.setTextColor(ColorUtils.getColor(R.color.green_state));
            } else if (iState == 2) {//故障
                linearLayout.setBackgroundResource(R.drawable.shape_yellow_state);
                iv.setImageResource(R.drawable.yellow_dots);
                tvValue.setTextColor(ColorUtils.getColor(R.color.yellow_state));
            } else {
                // The gray style covers -1 and any value outside 0 to 2.
                linearLayout.setBackgroundResource(R.drawable.shape_gray_state);
                iv.setImageResource(R.drawable.gray_dots);
                tvValue.setTextColor(ColorUtils.getColor(R.color.gray_dots));
            }

            // pt2px converts points to pixels, and the size is set in PX units so it is not scaled
            // again. State rows use 12 and other rows 16.
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(getContext(), 12f));
            iv.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the background, icon visibility, text colour and size, so a
            // recycled row keeps nothing from a row of the other kind.
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
            iv.setVisibility(View.GONE);
            tvValue.setTextColor(ColorUtils.getColor(R.color.green_state));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(getContext(), 16f));
        }

        // The displayed text comes from "value" in both branches; the state code only picks the
        // styling.
        helper.setText(R.id.tv_2, item.optString("value"));
    }
}
