package com.belroren.wuwei.ui.work.operations.assay.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.assay.AssayData;

import java.util.List;

/**
 * 化验-详情-内容
 */
public class DetailsContentListAdapter extends BaseQuickAdapter<AssayData, BaseViewHolder> {

    public DetailsContentListAdapter(List<AssayData> data) {
        super(R.layout.item_assay_details_content_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AssayData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        //设置子内容
        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        BaseQuickAdapter adapter = new BaseQuickAdapter<AssayData.AssayChildData, BaseViewHolder>(R.layout.item_details_assay_clild, item.getAssayChildData()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AssayData.AssayChildData item) {
                helper.setText(R.id.tv_1, item.getName());
                helper.setText(R.id.tv_2, item.getValue());
            }
        };
        mRecyclerView.setAdapter(adapter);

    }
}
