/*
 * Lists the selected users and appends an extra footer item, inflated from the same row layout,
 * that shows an add icon and a default title. A flag tracks whether that footer is attached, so
 * adding or removing it twice has no effect. The footer is hidden once the list reaches the
 * configured maximum. Each row's close icon removes that user and posts a bus event.
 */
package com.belroren.wuwei.ui.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

/**
 * @desc 已选择人员加载适配器
 */

public class AlreadySelectedUserAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * True while the footer is attached; keeps addFooterView and removeFooterView from running
     * twice.
     */
    private boolean isAdd;
    private final int mMaxSelectCount;
    private final String mDefTitle;
    private View mFoodView;
    public static final String BUS_Del_Select_User = "BUS_Del_Select_User";


    public AlreadySelectedUserAdapter(List<JSONObject> data, String defTitle, int maxSelectCount) {
        super(R.layout.item_shift_user, data);
        this.mMaxSelectCount = maxSelectCount;
        this.mDefTitle = defTitle;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The footer is built only once, so reattaching to another RecyclerView reuses the same
        // view.
        if (mFoodView == null) {
            mFoodView = View.inflate(getContext(), R.layout.item_shift_user, null);
            ImageView find = mFoodView.findViewById(R.id.iv_img);
            find.setImageResource(R.mipmap.ic_add_img);
            TextView tvName = mFoodView.findViewById(R.id.tv_name);
            tvName.setText(mDefTitle);
            View ivClose = mFoodView.findViewById(R.id.iv_close);
            ivClose.setVisibility(View.GONE);
        }
        addFootView();
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        holder.setText(R.id.tv_name, jsonObject.optString("userName"));
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer is not refreshed here; refreshFootView must be called separately for
                // the add item to come back after a removal.
                remove(jsonObject);
                BusUtils.post(BUS_Del_Select_User);
            }
        });
    }

    /**
     * 刷新底部视图，决定是否显示选择按钮
     */
    public void refreshFootView() {
        // With a maximum of 3, three selected users hide the footer and two show it again.
        if (getData().size() >= mMaxSelectCount){
            removeFootView();
        }else{
            addFootView();
        }
    }

    private void removeFootView() {
        if (isAdd) {
            removeFooterView(mFoodView);
            isAdd = false;
        }
    }

    private void addFootView() {
        if (!isAdd) {
            addFooterView(mFoodView);
            isAdd = true;
        }
    }
}
