/*
 * Shows inspection photos in a list from their thumbnail URLs. Tapping any photo opens a
 * full-screen PictureSelector preview of every photo in the adapter, built from their original
 * URLs and starting at the tapped one.
 */
package com.belroren.wuwei.ui.work.operations.inspection.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.GlideEngine;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InspectorImageAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public InspectorImageAdapter(List<JSONObject> data) {
        super(R.layout.item_inspector_img, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
        // The small thumbnail fills the grid cell. The full-size originalUrl is loaded only in the
        // preview.
        Utils.loadImg(getContext(),jsonObject.optString("thumbnailUrl"), (ImageView) holder.getView(R.id.iv));
        holder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> imagePreview = new ArrayList<>();
                // Every item in the adapter is wrapped as a LocalMedia, not just the tapped one,
                // so the user can swipe through the whole set. The list order matches the adapter
                // order.
                for(int i=0;i<getData().size();i++){
                    LocalMedia media = new LocalMedia();
                    media.setPath(getItem(i).optString( "originalUrl"));
                    imagePreview.add(media);
                }
                // The start index is the tapped item's adapter position. For example, tapping the
                // third photo opens the preview at index 2 of the list built above.
                PictureSelector.create(getContext())
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(getItemPosition(jsonObject), false, new ArrayList<>(imagePreview));
            }
        });
    }
}
