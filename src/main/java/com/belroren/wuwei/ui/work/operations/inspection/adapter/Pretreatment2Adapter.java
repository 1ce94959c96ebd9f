/*
 * Second level of the nested item tree: each row shows an item name above an inner list. Each
 * entry of that row's childModelList is shown there through Pretreatment3Adapter.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class Pretreatment2Adapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public Pretreatment2Adapter(List<JSONObject> data) {
        super(R.layout.item_pretreatment_2, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
        holder.setText(R.id.tv_title_name,jsonObject.optString("itemName"));
        // A fresh layout manager and a fresh child adapter are set on every bind. This way a
        // recycled row shows only the current item's children.
        RecyclerView recyclerView=holder.getView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<JSONObject> childModelList=Utils.getListForJSONArray(jsonObject.optJSONArray("childModelList"));
        // An empty child list hides the name. Otherwise it is shown again explicitly, because a
        // recycled holder may have hidden it earlier.
        if(childModelList.size()==0){
            holder.setGone(R.id.tv_title_name,true);
        }else{
            holder.setVisible(R.id.tv_title_name,true);
        }
        recyclerView.setAdapter(new Pretreatment3Adapter(childModelList));

    }
}
