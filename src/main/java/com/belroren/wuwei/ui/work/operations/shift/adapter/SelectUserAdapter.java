/*
 * Lists selectable users with a marked or unmarked icon, keeping the choice in each JSONObject's
 * isCheck field and capping the number chosen at the constructor's limit. A tap toggles the field,
 * refreshes that row and posts the changed object on BUS_Select_User. getSelectItem and
 * getSelectCount rescan the data on every call, so they always reflect the current flags.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择联系人用到的Adapter
 */
public class SelectUserAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {

    /**
     * Upper bound on checked users, e.g. with 3 and three already checked, tapping an unchecked
     * user shows a toast and changes nothing.
     */
    private final int mMaxSelect;

    public SelectUserAdapter(@Nullable List<JSONObject> data, int maxSelectNumber) {
        super(R.layout.item_select_user, data);
        mMaxSelect = maxSelectNumber;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final JSONObject jsonObject) {
        // The index is captured here so the click can refresh just this row.
        final int itemPosition = getItemPosition(jsonObject);
        if (itemPosition==getData().size()-1){
           helper.setGone(R.id.line,true);
        }
        final int isCheck = jsonObject.optInt("isCheck");
        helper.setText(R.id.tv_per_name,jsonObject.optString("userName"));
        if (isCheck==1){
            helper.setImageResource(R.id.iv_select_video,R.mipmap.ic_press_video);
        }else if (isCheck==0){
            helper.setImageResource(R.id.iv_select_video,R.mipmap.ic_normal_video);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isCheck==1){
                        jsonObject.put("isCheck",0);
                    }else if (isCheck==0) {
                        // The count is taken before this user is marked, so with a limit of 2 and
                        // one user checked, 1 < 2 allows a second, while a third tap finds 2 < 2
                        // false.
                        if (getSelectCount()<mMaxSelect){
                            jsonObject.put("isCheck",1);
                        }else{
                            ToastUtils.showShort("最多可选"+mMaxSelect+"人");
                            return;
                        }
                    }
                    // Rebinding this row updates its icon and recaptures isCheck for the next tap.
                    notifyItemChanged(itemPosition);
                    // Posted after the flag changes, so subscribers receive the object already in
                    // its new state.
                    BusUtils.post(BUS_Select_User,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public int getSelectCount(){
        return getSelectItem().size();
    }

    /**
     * Linear scan in data order that returns a new list holding the checked objects themselves;
     * empty data gives an empty list.
     */
    public List<JSONObject> getSelectItem(){
        List<JSONObject> jsonObjectList = new ArrayList<>();
        for (int i = 0; i<getData().size(); i++){
            JSONObject jsonObject = getData().get(i);
            if (jsonObject.optInt("isCheck")==1){
                jsonObjectList.add(jsonObject);
            }
        }
        return jsonObjectList;
    }

    /**
     * True as soon as at least one user is checked.
     */
    public boolean isCheck(){
        return getSelectCount()>=1;
    }

    public static final String BUS_Select_User="BUS_Select_User";
}
