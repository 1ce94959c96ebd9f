/*
 * Shows the camera tree for one craft and keeps it current from pushed WebSocket data. getInstance
 * stores the craft JSON as a string argument, and onCreate parses it back into mCraftData. init
 * then builds a Process1ItemAdapter over its "list" with flag 3, so the nested adapters lay
 * cameras out in a grid. getWebSocketData is delivered on the main thread by BusUtils and patches
 * camera entries inside those same row objects. It then calls notifyItemChanged so the row rebinds
 * and rebuilds its nested lists. The loading state set in init stays until a push for this craft
 * calls showComplete or showEmpty.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.databinding.FragmentVideoMonitorBinding;
import com.belroren.wuwei.ui.work.craft.process.adapter.Process1ItemAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频监控 界面
 */
public class VideoMonitorFragment extends BaseFragment<ProcessViewModel, FragmentVideoMonitorBinding> {
    private JSONObject mCraftData;
    /**
     * Row list handed to the adapter; the push handler reaches rows through the adapter's data,
     * not through this field.
     */
    private List<JSONObject> listForJSONArray;
    private Process1ItemAdapter process1ItemAdapter;

    public VideoMonitorFragment() {
    }

    public static VideoMonitorFragment getInstance(JSONObject craftData) {
        VideoMonitorFragment fragment = new VideoMonitorFragment();
        Bundle bundle = new Bundle();
        // A null craft is stored as an empty string, which new JSONObject rejects in onCreate. The
        // fragment then holds an empty mCraftData, and init shows the empty state.
        bundle.putString("Craft_Data", craftData == null ? "" : craftData.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    //WebSocket 数据
    @BusUtils.Bus(tag = ProcessActivity.BUS_WebSocket_Data, threadMode = BusUtils.ThreadMode.MAIN)
    public void getWebSocketData(JSONObject response) {
        try {
            // Pushes for every craft arrive under the same bus tag. Only those whose systemId
            // equals this craft's craftId are applied; others leave the view untouched.
            if (response.optString("systemId").equals(mCraftData.optString("craftId"))) {
                JSONArray cjData = response.optJSONArray("cameraList");
                // An empty camera list replaces the whole screen with the empty state rather than
                // clearing single rows; a push without one leaves it as it is.
                if (cjData == null) return;
                if (cjData.length() == 0) {
                    showEmpty();
                    return;
                }
                // Each camera is routed by pointPositionId: rows are scanned in order, and inside
                // each row's "list" the first entry whose craftId equals that id receives the
                // camera. A camera whose point matches no entry is dropped.
                for (int i = 0; i < cjData.length(); i++) {
                    JSONObject jsonObject = cjData.optJSONObject(i);
                    String pointPositionId = jsonObject.optString("pointPositionId");
                    // break outLoop leaves the row scan, so one camera updates at most one entry
                    // and notifies one row; processing then moves to the next camera.
                    outLoop:
                    for (int j = 0; j < process1ItemAdapter.getData().size(); j++) {
                        JSONObject jsonObject1 = process1ItemAdapter.getItem(j);
                        JSONArray jsonArray = jsonObject1.optJSONArray("list");
                        if (jsonArray != null) {
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject itemJSONObject = jsonArray.optJSONObject(k);
                                if (itemJSONObject.optString("craftId").equals(pointPositionId)) {
                                    // An entry with no camera list yet gets an empty one, so the
                                    // first camera pushed for it is appended below.
                                    if (!itemJSONObject.has("list")) {
                                        itemJSONObject.put("list", new JSONArray());
                                    }
                                    JSONArray reArray = itemJSONObject.optJSONArray("list");
                                    if (reArray != null) {
                                        for (int l = 0; l < reArray.length(); l++) {
                                            // Cameras are matched by cameraArchiveId: a match is
                                            // replaced at its own index, and with no match the
                                            // loop ends and the camera is appended. Example: entry
                                            // cameras [A, B]; a push for B replaces index 1, and a
                                            // push for C gives [A, B, C].
                                            if (reArray.optJSONObject(l).optString("cameraArchiveId").equals(jsonObject.optString("cameraArchiveId"))) {
                                                reArray.put(l, jsonObject);
                                                // notifyItemChanged(j) rebinds the whole row, whose
                                                // convert builds fresh nested adapters from the
                                                // mutated JSON; this is how the change reaches the
                                                // screen.
                                                process1ItemAdapter.notifyItemChanged(j);
                                                break outLoop;
                                            }
                                        }
                                        reArray.put(jsonObject);
                                        process1ItemAdapter.notifyItemChanged(j);
                                        break outLoop;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached after any non-empty list for this craft, even when no camera matched an
                // entry.
                showComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSingleClick(View view) {

    }

    @Override
    protected void onRetryLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // An empty or malformed argument falls back to an empty object, so later code can
                // read mCraftData with opt calls.
                mCraftData = new JSONObject(bundle.getString("Craft_Data"));
            } catch (JSONException e) {
                mCraftData = new JSONObject();
            }
        }
    }

    @Override
    protected FragmentVideoMonitorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentVideoMonitorBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // mCraftData has no keys when the argument was empty or unparsable; the list is then left
        // unbuilt and the empty state shown.
        if (mCraftData.length() == 0) {
            showEmpty();
        } else {
            showLoading();
            mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
            JSONArray jsonArray = mCraftData.optJSONArray("list");
            listForJSONArray = Utils.getListForJSONArray(jsonArray);
            // Flag 3 makes Process2ItemAdapter use the four-column camera grid, with clicks that
            // open VideoDetailActivity.
            process1ItemAdapter = new Process1ItemAdapter(listForJSONArray, 3);
            mBinding.rv.setAdapter(process1ItemAdapter);
            // The adapter's empty layout covers a craft with no rows. Change animations are
            // switched off next so each push's notifyItemChanged redraws the row without the
            // default cross-fade.
            process1ItemAdapter.setEmptyView(R.layout.layout_empty_msg);
            ((SimpleItemAnimator) mBinding.rv.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void initListener() {

    }

}
