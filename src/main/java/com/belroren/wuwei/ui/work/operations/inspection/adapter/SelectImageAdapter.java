/*
 * Shows the images picked so far, each with a close button, plus an add-image tile as the list
 * footer. The footer is kept only while fewer than the maximum images are selected. Removing an
 * image updates the footer and posts a BusUtils event so other code can react.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SelectImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final int mMaxSelectCount;
    /**
     * Event tag posted through BusUtils after each removal.
     */
    public static final String BUS_Remove_Img="BUS_Remove_Img";

    public SelectImageAdapter(List<LocalMedia> data, int maxSelectCount) {
        super(R.layout.item_select_image, data);
        mMaxSelectCount = maxSelectCount;
    }


    /**
     * The add-image tile. It is inflated from the same item layout as the images and exists only
     * once the adapter is attached to a RecyclerView.
     */
    private View mFoodView;
    /**
     * Tracks whether the footer is attached. This keeps add and remove from running twice.
     */
    private boolean isAdd;//是否已经添加了底部

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The footer gets the add icon and no close button, so it looks like a button rather than
        // a picked image.
        mFoodView= View.inflate(getContext(),R.layout.item_select_image,null);
        ((ImageView)mFoodView.findViewById(R.id.iv)).setImageResource(R.mipmap.ic_add_img);
        mFoodView.findViewById(R.id.iv_close).setVisibility(View.GONE);
        // The footer is added on attach whatever the current count. It is dropped only once
        // refreshFootView runs with the list at or above the maximum.
        addFootView();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalMedia localMedia) {
        Utils.loadImg(getContext(), Utils.getSelectImgPath(localMedia), (ImageView) holder.getView(R.id.iv));
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed first, so the count used by refreshFootView already leaves
                // it out. Only then do listeners learn of the removal.
                removeAt(getItemPosition(localMedia));
                refreshFootView();
                BusUtils.post(BUS_Remove_Img);
            }
        });
    }
    public void refreshFootView() {
        // With a maximum of 3, three images drop the footer. Removing one leaves 2, which is below
        // 3, so the footer comes back.
        if (getData().size()>=mMaxSelectCount) {
            removeFootView();
        } else {
            addFootView();
        }
    }

    //移除底部按钮
    private void removeFootView() {
        // Removal only happens while attached, so repeated calls are harmless.
        if (isAdd) {
            removeFooterView(mFoodView);
            isAdd = false;
        }
    }

    //添加底部按钮
    private void addFootView() {
        // Adding only happens while absent, so the same view is never added twice.
        if (!isAdd) {
                addFooterView(mFoodView);
                isAdd = true;
        }
    }

}
