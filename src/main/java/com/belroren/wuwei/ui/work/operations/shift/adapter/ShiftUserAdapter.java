/*
 * Shows the chosen users, each with a close button, plus an add footer that stays while fewer than
 * the cap are checked. isAdd records whether the footer is attached, which makes adding and
 * removing it idempotent. Closing a user removes it from the data and marks it unchecked. The
 * change is then posted on BUS_Del_Select_User and the footer is re-evaluated against the cap.
 */
package com.belroren.wuwei.ui.work.operations.shift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShiftUserAdapter extends BaseQuickAdapter<JSONObject,BaseViewHolder> {

    private final int mMaxSelectCount;
    /**
     * True while the footer is attached; it guards against adding the footer twice or removing it
     * when absent.
     */
    private boolean isAdd;

    /**
     * The footer view is built once on attach and reused for every add and remove.
     */
    private View mFoodView;

    private final String mDefTitle;

    public ShiftUserAdapter(@Nullable List<JSONObject> data,String defTitle,int maxSelectCount) {
        super(R.layout.item_shift_user, data);
        mMaxSelectCount = maxSelectCount;
        mDefTitle = defTitle;
    }

    /**
     * The footer must exist before any refreshFootView call, since adding and removing pass this
     * view to the base adapter.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Inflated from the same layout as a user row, then turned into an add button with the add
        // image and the default title.
        mFoodView = View.inflate(getContext(),R.layout.item_shift_user,null);
        ((ImageView)mFoodView.findViewById(R.id.iv_img)).setImageResource(R.mipmap.ic_add_img);
        ((TextView)mFoodView.findViewById(R.id.tv_name)).setText(mDefTitle);
        // The close button is hidden so the footer cannot be removed like a user.
        mFoodView.findViewById(R.id.iv_close).setVisibility(View.GONE);

        //默认添加FootView
        addFootView();

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final JSONObject jsonObject) {
        helper.setText(R.id.tv_name,jsonObject.optString("userName"));
        helper.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除当前item，通过BusUtils通知取消选择
                remove(jsonObject);
                try {
                    jsonObject.put("isCheck",0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BusUtils.post(BUS_Del_Select_User,jsonObject);
                // Recounting after removal can bring the footer back, e.g. a cap of 3 with 3
                // checked has no footer; deleting one gives 2 < 3, so it is added.
                refreshFootView();
            }
        });

        //移除或者添加最后一个 footView
        // Posted: a row is bound while the list computes its layout, when the footer can't be removed.
        getRecyclerView().post(this::refreshFootView);

    }

    /**
     * 刷新 footView
     */
    public  void refreshFootView(){
        // Only entries with isCheck 1 count toward the cap.
        if (getSelectCount()>=mMaxSelectCount){
            removeFootView();
        }else{
            addFootView();
        }
    }

    private void removeFootView() {
        if (isAdd){
            removeFooterView(mFoodView);
            isAdd=false;
        }
    }

    private void addFootView() {
        if (!isAdd){
            addFooterView(mFoodView);
            isAdd = true;
        }
    }


    /**
     * Linear scan of the current data; empty data gives 0, which keeps the footer shown for any
     * positive cap.
     */
    private int getSelectCount(){
        List<JSONObject> data = getData();
        int selectCount = 0;
        for (int i = 0; i<data.size(); i++){
            JSONObject jsonObject = data.get(i);
            if (jsonObject.optInt("isCheck")==1){
              selectCount=selectCount+1;
            }
        }
        return selectCount;
    }

    /**
     * Bus tag for removal events; subscribers must register with the same string.
     */
    public static final String BUS_Del_Select_User="BUS_Del_Select_User";
}
