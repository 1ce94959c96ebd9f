/*
 * Binds one process entry: its name and a nested list of leaf items from the entry's "list". The
 * screen flag picks the child adapter and layout. Flag 1 gives an instrument list, flag 2 an
 * equipment list and flag 3 a four-column camera grid. Each leaf click opens the matching details
 * screen. Because the flag is fixed per adapter instance, every entry in one list gets the same
 * styling.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.process.DevDetailsActivity;
import com.belroren.wuwei.ui.work.craft.process.InstrumentDetailsActivity;
import com.belroren.wuwei.ui.work.craft.process.VideoDetailActivity;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工艺流程详情 子项
 */
public class Process2ItemAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * 从父项 也就是view页面传入 判断当前是哪个view页
     * 1 监测仪器
     * 2 生产设备
     * 3 视频监控
     */
    private final int mAdapterFlag;

    public Process2ItemAdapter(List<JSONObject> list, int adapterFlag) {
        super(R.layout.item_process_2, list);
        mAdapterFlag = adapterFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv, item.optString("flowName", "xxx"));
        RecyclerView recyclerView = helper.getView(R.id.rv);
        JSONArray jsonArray = item.optJSONArray("list");
        List<JSONObject> listForJSONArray = Utils.getListForJSONArray(jsonArray);

        // A flag other than 1, 2 or 3 sets no layout manager or adapter, so the nested list stays
        // empty.
        switch (mAdapterFlag) {
            //监测仪器
            case 1:
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The instrument list is inset by margins of 12, 8, 12 and 12 points (left, top,
                // right, bottom) and padded 9 points top and bottom on its own background.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(AutoSizeUtils.pt2px(getContext(), 12f), AutoSizeUtils.pt2px(getContext(), 8f),
                        AutoSizeUtils.pt2px(getContext(), 12f), AutoSizeUtils.pt2px(getContext(), 12f));
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setPadding(0, AutoSizeUtils.pt2px(getContext(), 9f), 0, AutoSizeUtils.pt2px(getContext(), 9f));
                recyclerView.setBackgroundResource(R.drawable.gzt_bg2);
                WaterChildAdapter waterChildAdapter = new WaterChildAdapter(listForJSONArray);
                waterChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The clicked item is read before the click guards run, so the listener
                        // below uses the item captured at this moment.
                        JSONObject item = (JSONObject) adapter.getItem(position);
                        // Navigation passes two guards: the single-click helper with an interval
                        // of 300, then Utils.isFastClick, which returns early when it reports
                        // true.
                        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClick(v))
                                    return;

                                Bundle b = new Bundle();
                                // Only the instrument's archive id is passed, under "id"; the
                                // details screen loads the rest itself.
                                b.putString("id", item.optString("instrumentArchiveid"));
                                ActivityUtils.startActivity(b, InstrumentDetailsActivity.class);

                            }
                        });
                    }
                });
                recyclerView.setAdapter(waterChildAdapter);
                break;
            //生产设备
            case 2:
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                //（1运行 0停止 2故障）
                DevChildAdapter devChildAdapter = new DevChildAdapter(listForJSONArray);
                // Equipment clicks pass equipmentArchiveId as "id" to DevDetailsActivity behind
                // the same two guards.
                devChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        JSONObject item = (JSONObject) adapter.getItem(position);
                        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClick(v))
                                    return;

                                Bundle b = new Bundle();
                                b.putString("id", item.optString("equipmentArchiveId"));
                                ActivityUtils.startActivity(b, DevDetailsActivity.class);
                            }
                        });
                    }
                });
                recyclerView.setAdapter(devChildAdapter);
                break;
            //视频监控
            case 3:
                // Cameras are shown four to a row, with 8-point side padding and 9-point top and
                // bottom padding.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.setPadding(AutoSizeUtils.pt2px(getContext(), 8f), AutoSizeUtils.pt2px(getContext(), 9f),
                        AutoSizeUtils.pt2px(getContext(), 8f), AutoSizeUtils.pt2px(getContext(), 9f));
                VideoChildAdapter videoChildAdapter = new VideoChildAdapter(listForJSONArray);
                videoChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClick(v))
                                    return;

                                // Unlike the other two cases, the item is read inside onClick,
                                // after the guards pass.
                                JSONObject jsonObject = (JSONObject) adapter.getItem(position);
                                Bundle b = new Bundle();
                                // The whole camera object is passed as JSON text under "item"
                                // rather than as an id.
                                b.putString("item", jsonObject.toString());
                                ActivityUtils.startActivity(b, VideoDetailActivity.class);
                            }
                        });
                    }
                });
                recyclerView.setAdapter(videoChildAdapter);
                break;
        }
    }
}
