/*
 * Binds each notice JSON object to an item_msg row, showing a fixed title, a read or unread badge,
 * the creation time and the theme. Tapping a row starts MsgDetailsActivity with that notice's
 * noticeId. MsgFragment changes isRead on these same objects in place and refreshes the row, which
 * re-runs convert.
 */
package com.belroren.wuwei.ui.msg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class MsgAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public MsgAdapter(@Nullable List<JSONObject> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        holder.setText(R.id.tv_title, "新公告");
        // optInt returns 0 when isRead is missing, so such an item is shown as unread.
        serRedStatus(holder, jsonObject.optInt("isRead"));
        holder.setText(R.id.tv_time, jsonObject.optString("createTime"));
        holder.setText(R.id.tv_content, jsonObject.optString("theme"));

        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation is wrapped in SingleClickUtil rather than run directly from the
                // outer listener.
                SingleClickUtil.determineTriggerSingleClick(v, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // noticeId is read when the row is tapped, not when it is bound, from the
                        // same object the adapter holds.
                        String noticeId = jsonObject.optString("noticeId");
                        Bundle bundle = new Bundle();
                        bundle.putString(MsgDetailsActivity.NoticeId, noticeId);
                        ActivityUtils.startActivity(bundle, MsgDetailsActivity.class);
                    }
                });
            }
        });
    }

    /**
     * Only 0 counts as unread, and any other value, such as 1 or 2, shows the gray read badge.
     */
    private void serRedStatus(BaseViewHolder holder, int isRead) {
        if (isRead == 0) {
            //未读
            holder.setText(R.id.tv_status, "未读");
            holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.white));
            holder.setBackgroundResource(R.id.tv_status, R.drawable.blue_bg_2);
        } else {
            //已读
            holder.setText(R.id.tv_status, "已读");
            holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.gray_text_38));
            holder.setBackgroundResource(R.id.tv_status, R.drawable.gray_bg_2);
        }
    }
}
