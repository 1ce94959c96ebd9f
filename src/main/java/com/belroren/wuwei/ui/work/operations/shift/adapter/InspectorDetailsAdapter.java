/*
 * Lists inspection items, each with a title and a normal or abnormal icon and text taken from
 * itemState. Tapping a row opens PretreatmentActivity with that item's name and ids.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.inspection.PretreatmentActivity;

import java.util.List;

import org.json.JSONObject;

public class InspectorDetailsAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {
    public InspectorDetailsAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.item_inspection_details, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final JSONObject jsonObject) {
        helper.setText(R.id.tv_title,jsonObject.optString("itemName"));

        // Only itemState 1 counts as normal; any other value, including a missing field that
        // optInt reads as 0, shows the abnormal state.
        if (jsonObject.optInt("itemState")==1){
            //正常
            helper.setImageResource(R.id.iv_ycl,R.mipmap.ic_zhengchang);
            helper.setText(R.id.tv_ycl_jg,"都正常");
            helper.setTextColor(R.id.tv_ycl_jg,getContext().getResources().getColor(R.color.blue));
        }else{
            //不正常
            helper.setImageResource(R.id.iv_ycl,R.mipmap.ic_yichang);
            helper.setText(R.id.tv_ycl_jg,"有异常");
            helper.setTextColor(R.id.tv_ycl_jg,getContext().getResources().getColor(R.color.color_f47));
        }

        // The listener is set again on every bind, so a recycled row opens the item it currently
        // displays, captured through the final parameter.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // All four extras go under fixed key names, so renaming a key here needs the same
                // change wherever the bundle is read.
                bundle.putInt("Add_Or_View", 1);
                bundle.putString("title",jsonObject.optString("itemName"));
                bundle.putString("patrolId",jsonObject.optString("patrolId"));
                bundle.putString("patrolItemId",jsonObject.optString("patrolItemId"));
                ActivityUtils.startActivity(bundle,PretreatmentActivity.class);
            }
        });
    }
}
