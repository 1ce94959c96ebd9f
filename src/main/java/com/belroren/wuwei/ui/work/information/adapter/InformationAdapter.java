/*
 * Binds news-like Information records to a list with two layouts. Each item's type picks the
 * layout, then convert fills in the title, an optional source, a formatted creation time, and a
 * thumbnail only on image items.
 */
package com.belroren.wuwei.ui.work.information.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.bean.Img;
import com.belroren.wuwei.ui.work.information.Information;
import com.belroren.wuwei.util.Utils;

import java.util.List;

public class InformationAdapter extends BaseMultiItemQuickAdapter<Information, BaseViewHolder> {

    public InformationAdapter(List<Information> data) {
        super(data);
        // 1: text-only item, 2: item with image
        addItemType(1, R.layout.item_information_text);
        // Each item's getItemType value must be 1 or 2 so that it maps to one of these layouts.
        addItemType(2, R.layout.item_information_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, Information item) {
        holder.setText(R.id.tv_title, item.getTheme());
        if (!Utils.strIsEmpty(item.getSource())) {
            holder.setText(R.id.tv_1, item.getSource());
            holder.setVisible(R.id.tv_1, true);
        } else {
            // Gone rather than invisible, so an empty source leaves no gap in the row.
            holder.setGone(R.id.tv_1, true);
        }
        holder.setText(R.id.tv_2, Utils.formatDate(item.getCreateTime(), "M月dd日 HH:mm"));
        if (item.getItemType() == 2) {
            // Only the first image's thumbnail is shown, so a type-2 item needs at least one entry
            // in getNewsImg.
            Img img = item.getNewsImg().get(0);
            Utils.loadImg(getContext(), img.getThumbnailUrl(), (ImageView) holder.getView(R.id.img));
        }
    }
}
