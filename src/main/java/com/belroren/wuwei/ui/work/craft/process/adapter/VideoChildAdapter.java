/*
 * Binds one camera tile in the four-column grid, showing cameraName or an empty string when it is
 * missing.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class VideoChildAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public VideoChildAdapter(List<JSONObject> list) {
        super(R.layout.item_video_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_name, item.optString("cameraName"));
    }
}
