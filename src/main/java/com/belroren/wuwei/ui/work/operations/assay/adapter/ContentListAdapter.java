package com.belroren.wuwei.ui.work.operations.assay.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.operations.assay.AssayData;
import com.belroren.wuwei.view.SymbolTitleTextView;

import java.util.List;

/**
 * 化验-内容
 */
public class ContentListAdapter extends BaseQuickAdapter<AssayData, BaseViewHolder> {

    public ContentListAdapter(List<AssayData> data) {
        super(R.layout.item_assay_content_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AssayData item) {
        SymbolTitleTextView title = helper.getView(R.id.tv_title);
        title.setTitle(item.getTitle());
        if (item.isEdit()) {
            //编辑
            helper.setGone(R.id.tv_edit, true);
            helper.setVisible(R.id.ly_detail, true);
            //设置子内容
            RecyclerView mRecyclerView = helper.getView(R.id.rv);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            BaseQuickAdapter adapter = new BaseQuickAdapter<AssayData.AssayChildData, BaseViewHolder>(R.layout.item_assay_clild, item.getAssayChildData()) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, AssayData.AssayChildData item) {
                    helper.setText(R.id.tv_1, item.getName());
                    helper.setText(R.id.tv_2, item.getValue());
                }
            };
            mRecyclerView.setAdapter(adapter);
        } else {
            helper.setVisible(R.id.tv_edit, true);
            helper.setGone(R.id.ly_detail, true);
        }
    }
}
