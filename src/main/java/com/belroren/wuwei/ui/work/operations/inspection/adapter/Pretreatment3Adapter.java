/*
 * Bottom level of the nested item tree: each row shows an item name with two toggle buttons,
 * normal (tv_1) and abnormal (tv_2). The chosen state is written back into the row's own
 * JSONObject under itemState. Whoever holds that object reads the result from it. The adapter must
 * be created with a PretreatmentActivity context, which is cast to decide whether the buttons
 * react to taps.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.inspection.PretreatmentActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Pretreatment3Adapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public Pretreatment3Adapter(List<JSONObject> data) {
        super(R.layout.item_pretreatment_3, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
        // The last row's divider is hidden, so no line trails under the final item.
        if(getItemPosition(jsonObject)==getData().size()-1){
            holder.setGone(R.id.line,true);
        }
        holder.setText(R.id.tv_name,jsonObject.optString("itemName"));
        // A missing state is written into the JSON object as 1, so an untouched item counts as
        // normal both here and for any later reader of the object.
        if(!jsonObject.has("itemState")){
            try {
                jsonObject.put("itemState",1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //状态0异常1正常
        int itemState=jsonObject.optInt("itemState");
        // The selected button gets a colored background and text, and the other gets white with a
        // neutral color: blue on tv_1 for normal, red on tv_2 for abnormal. Any other value leaves
        // both as they were.
        if(itemState==1){
            holder.setBackgroundResource(R.id.tv_1, R.drawable.shape_bluerect_bg);
            holder.setTextColor(R.id.tv_1,getContext().getResources().getColor(R.color.blue));
            holder.setBackgroundResource(R.id.tv_2, R.drawable.shape_whiterect_bg);
            holder.setTextColor(R.id.tv_2,getContext().getResources().getColor(R.color.color_a30));
        }else if(itemState==0){
            holder.setBackgroundResource(R.id.tv_1, R.drawable.shape_whiterect_bg);
            holder.setTextColor(R.id.tv_1,getContext().getResources().getColor(R.color.color_a30));
            holder.setBackgroundResource(R.id.tv_2, R.drawable.shape_redrect_bg);
            holder.setTextColor(R.id.tv_2,getContext().getResources().getColor(R.color.red));
        }
        // The cast fails unless the context is a PretreatmentActivity. Taps are wired only when
        // its flag is 0; for any other flag the buttons stay display-only.
        if(((PretreatmentActivity)getContext()).getmFlag()==0){
            holder.getView(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // notifyDataSetChanged rebinds every row, so both buttons of this row
                        // restyle from the new value.
                        jsonObject.put("itemState",1);
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.getView(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        jsonObject.put("itemState",0);
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
