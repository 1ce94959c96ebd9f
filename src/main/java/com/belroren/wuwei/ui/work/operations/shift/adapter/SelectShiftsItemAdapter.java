/*
 * Shows groups of selectable shift items. Each row sets the group's detailName title and fills its
 * inner list with the group's itemList through a new SelectShiftsTypeAdapter, laid out one item
 * per line.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class SelectShiftsItemAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {
    public SelectShiftsItemAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.commont_changeshifts_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject jsonObject) {
        //大小标题设置
        helper.setText(R.id.tv_name, jsonObject.optString("detailName"));
        //设置每行显示
        RecyclerView recyclerView = helper.getView(R.id.list_wp);
        //RecyclerView使用GridLayoutManager布局写法：
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        // A fresh layout manager and adapter are set on every bind, so a recycled row shows the
        // inner list of the group it now holds rather than the previous one.
        recyclerView.setLayoutManager(layoutManager);
        List<JSONObject> itemList = Utils.getListForJSONArray(jsonObject.optJSONArray("itemList"));
        SelectShiftsTypeAdapter selectShiftsTypeAdapter = new SelectShiftsTypeAdapter(itemList);
        recyclerView.setAdapter(selectShiftsTypeAdapter);
    }
}
