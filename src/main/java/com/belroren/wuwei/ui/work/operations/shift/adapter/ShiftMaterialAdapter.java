/*
 * Shows handover groups, each with its itemName title and a two-column grid of the group's
 * entries. Each entry shows its name and a selected or unselected checkbox icon from isCheck. No
 * click handler is set on the entries, so the grid only displays the stored state.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import android.graphics.Rect;
import android.view.View;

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

/**
 * 交接班列表适配器
 */
public class ShiftMaterialAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {
    public ShiftMaterialAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.item_shift_material, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject jsonObject) {
        //大小标题设置
        helper.setText(R.id.tv_name, jsonObject.optString("itemName"));
        //设置每行显示
        RecyclerView recyclerView = helper.getView(R.id.list_content);
        //RecyclerView使用GridLayoutManager布局写法：
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Two columns, so entries fill left to right before wrapping to the next line.
        recyclerView.setLayoutManager(layoutManager);

        helper.setText(R.id.tv_name,jsonObject.optString("itemName"));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        // The inner entries are read from the key "ItemList", spelled with a capital I.
        List<JSONObject> itemList = Utils.getListForJSONArray(jsonObject.optJSONArray("ItemList"));
        // An inline adapter is built per bind, so each group's grid holds only that group's
        // entries.
        BaseQuickAdapter<JSONObject,BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_shifts_type,itemList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, JSONObject jsonObject) {
                helper.setText(R.id.tv_name,jsonObject.optString("itemName"));
                // Only isCheck 1 shows the selected icon; any other value, including a missing
                // field, shows the unselected one.
                if (jsonObject.optInt("isCheck")==1){
                    helper.setImageResource(R.id.iv_select_img,R.mipmap.checkbox_selected);
                }else{
                    helper.setImageResource(R.id.iv_select_img,R.mipmap.checkbox_hover);
                }
            }
        };
        // Set on every bind so a recycled row shows the current group's entries.
        recyclerView.setAdapter(baseQuickAdapter);
    }
}
