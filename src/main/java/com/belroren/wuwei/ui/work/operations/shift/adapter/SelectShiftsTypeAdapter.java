/*
 * Checkbox list of items whose selected state is kept in each JSONObject's isCheck field. A tap
 * flips that field, posts a bundle with the new state and the itemName on the bus tag
 * Bus_Select_Item, and redraws the whole list.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectShiftsTypeAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public SelectShiftsTypeAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.item_select_shifts_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final JSONObject jsonObject) {
        helper.setText(R.id.tv_name,jsonObject.optString("itemName"));
        // The divider is reset on each bind because rows are recycled, then hidden only under the
        // last item.
        helper.setVisible(R.id.line,true);
        if (getItemPosition(jsonObject)==getData().size()-1){
            helper.setGone(R.id.line,true);
        }
        // The state is captured at bind time and the click flips relative to it. This stays
        // correct only because notifyDataSetChanged after every tap rebinds the row and recaptures
        // the value.
        final int isCheck = jsonObject.optInt("isCheck");
        if (isCheck==1){
            helper.setImageResource(R.id.iv_select_img,R.mipmap.checkbox_selected);
        }else{
            try {
                // Any value other than 1, including a missing field, is written back as an
                // explicit 0, so the data always holds 0 or 1 after display.
                jsonObject.put("isCheck",0);
                helper.setImageResource(R.id.iv_select_img,R.mipmap.checkbox_hover);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        helper.getView(R.id.ly_select_shifts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Bundle bundle = new Bundle();
                    // The bundle carries the new state, not the old one, e.g. tapping an item
                    // bound with 1 posts 0.
                    if (isCheck==1){
                        bundle.putInt("isCheck",0);
                        jsonObject.put("isCheck",0);
                    }else{
                        bundle.putInt("isCheck",1);
                        jsonObject.put("isCheck",1);
                    }
                    bundle.putString("itemName",jsonObject.optString("itemName"));
                    BusUtils.post(Bus_Select_Item,bundle);
                    // Redrawing every row refreshes the icons and the captured states before the
                    // next tap.
                    notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Bus tag under which selection changes are posted; subscribers must use the same string.
     */
    public static final String Bus_Select_Item = "Bus_Select_Item";
}
