/*
 * Shows one row per inspection item, with its title and a status that marks it as pending, normal
 * or abnormal. Tapping a row opens PretreatmentActivity for that item. The item's name, model id
 * and nested child list go to that activity through a Bundle.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.inspection.PretreatmentActivity;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.SymbolTitleTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CraftListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public CraftListAdapter(List<JSONObject> data) {
        super(R.layout.item_craft_list, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
        ((SymbolTitleTextView) holder.getView(R.id.tv_title)).setTitle(jsonObject.optString("itemName"));
        // optInt returns 0 when the key is missing, so an item with no state shows as pending. A
        // value outside 0–2 matches no case and leaves the row's widgets as they are.
        int xj = jsonObject.optInt("itemState");
        //巡检状态0待巡检1没有异常2有异常
        switch (xj) {
            case 0:
                holder.setVisible(R.id.tv_xj, true);
                break;
            // Once an item has been inspected, the pending label is hidden. The result icon and
            // text take its place: blue for state 1 and the anomaly color for state 2.
            case 1:
                holder.setGone(R.id.tv_xj, true);
                holder.setImageResource(R.id.iv_ycl, R.mipmap.ic_zhengchang);
                holder.setText(R.id.tv_ycl_jg, "都正常");
                holder.setTextColor(R.id.tv_ycl_jg, getContext().getResources().getColor(R.color.blue));
                break;
            case 2:
                holder.setGone(R.id.tv_xj, true);
                holder.setImageResource(R.id.iv_ycl, R.mipmap.ic_yichang);
                holder.setText(R.id.tv_ycl_jg, "有异常");
                holder.setTextColor(R.id.tv_ycl_jg, getContext().getResources().getColor(R.color.color_f47));
                break;
        }
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by Utils.isFastClick are ignored, so a double tap does not
                // open the activity twice.
                if (Utils.isFastClick(v)){
                    return;
                }
                Bundle bundle=new Bundle();
                // Add_Or_View is always 0 from this list. The other extras come straight from the
                // row's JSON.
                bundle.putInt("Add_Or_View",0);
                bundle.putString("title",jsonObject.optString("itemName"));
                bundle.putString("patrolModelId",jsonObject.optString("patrolModelId"));
                JSONArray jsonArray=jsonObject.optJSONArray("childModelList");
                // A Bundle cannot hold a JSONArray, so the child list is sent as its JSON text.
                // When the item has no child list, the key is left out entirely.
                if(jsonArray!=null)bundle.putString("childModelList",jsonArray.toString());
                ActivityUtils.startActivity(bundle,PretreatmentActivity.class);
            }
        });
    }
}
