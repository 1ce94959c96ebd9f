/*
 * Top level of the nested item tree: each row shows a titled item name above an inner list. That
 * row's childModelList is shown there through Pretreatment2Adapter, which in turn nests
 * Pretreatment3Adapter.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.SymbolTitleTextView;

import java.util.List;

import org.json.JSONObject;

public class PretreatmentAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public PretreatmentAdapter(List<JSONObject> data) {
        super(R.layout.item_pretreatment, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
        ((SymbolTitleTextView)holder.getView(R.id.tv_name)).setTitle(jsonObject.optString("itemName"));
        // A new layout manager and a new child adapter are set on every bind. This way a recycled
        // row does not show a previous item's children.
        RecyclerView recyclerView=holder.getView(R.id.list_pretratment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<JSONObject> childModelList=Utils.getListForJSONArray(jsonObject.optJSONArray("childModelList"));
        // The title is hidden when there are no children and shown again otherwise, since a
        // recycled holder may have been hidden before.
        if(childModelList.size()==0){
            holder.setGone(R.id.tv_name,true);
        }else{
            holder.setVisible(R.id.tv_name,true);
        }
        recyclerView.setAdapter(new Pretreatment2Adapter(childModelList));
    }
}
