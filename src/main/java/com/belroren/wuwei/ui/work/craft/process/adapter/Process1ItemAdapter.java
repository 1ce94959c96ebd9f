/*
 * Binds one top-level process row: its title from flowName (or "--") and a nested list of its
 * entries. The nested list uses a new Process2ItemAdapter built from the row's "list", with the
 * screen flag passed down.
 */
package com.belroren.wuwei.ui.work.craft.process.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.SymbolTitleTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工艺流程详情 子项
 */
public class Process1ItemAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * 从父项 也就是view页面传入 判断当前是哪个view页
     * 1 监测仪器
     * 2 生产设备
     * 3 视频监控
     */
    private final int mAdapterFlag;

    public Process1ItemAdapter(List<JSONObject> list, int adapterFlag) {
        super(R.layout.item_process_1, list);
        mAdapterFlag = adapterFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        SymbolTitleTextView title = helper.getView(R.id.stv_title);

        title.setTitle(item.optString("flowName", "--"));
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new layout manager and adapter are built on every bind. A notifyItemChanged on this
        // row therefore re-reads the row's JSON, including changes made to it in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        JSONArray jsonArray = item.optJSONArray("list");
        List<JSONObject> listForJSONArray = Utils.getListForJSONArray(jsonArray);
        Process2ItemAdapter process2ItemAdapter = new Process2ItemAdapter(listForJSONArray, mAdapterFlag);
        recyclerView.setAdapter(process2ItemAdapter);

        int index = getItemPosition(item);
        // bottom_view is made visible only on the last row.
        if (index == getData().size() - 1) {
            helper.setVisible(R.id.bottom_view, true);
        }
    }
}
