/*
 * Shows a list of picked LocalMedia images in item_inspector_img cells and opens a full preview
 * when one is tapped. Each cell loads its picture through Utils.loadImg, using the path that
 * Utils.getSelectImgPath gives for the item.
 */
package com.belroren.wuwei.ui.work;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.GlideEngine;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ImageAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_inspector_img, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        Utils.loadImg(getContext(), Utils.getSelectImgPath(item), (ImageView) helper.getView(R.id.iv));
        helper.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview starts at the tapped item's position and pages through a copy of the
                // adapter's whole data list.
                PictureSelector.create(getContext())
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(getItemPosition(item), false, new ArrayList<>(getData()));
            }
        });
    }
}
