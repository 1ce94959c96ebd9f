/*
 * Shows the monitoring-instrument tree for one craft and refreshes readings from pushed WebSocket
 * data. Arguments, parsing and the three-level row structure follow the same path as the camera
 * screen, with flag 1 passed to Process1ItemAdapter. getWebSocketData patches instrument objects
 * inside the adapter's row JSON and rebinds only the affected row. Before it compares, it adds to
 * each incoming instrument the previous reading as "oldValue", so a reading that has not changed
 * does not trigger a redraw.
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
import com.belroren.wuwei.databinding.FragmentWaterQualityBinding;
import com.belroren.wuwei.ui.work.craft.process.adapter.Process1ItemAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监测仪器 界面
 */
public class WaterQualityFragment extends BaseFragment<ProcessViewModel, FragmentWaterQualityBinding> {

    private JSONObject mCraftData;
    private Process1ItemAdapter process1ItemAdapter;

    public WaterQualityFragment() {
    }

    public static WaterQualityFragment getInstance(JSONObject craftData) {
        WaterQualityFragment fragment = new WaterQualityFragment();
        Bundle bundle = new Bundle();
        // A null craft becomes an empty string, which fails to parse in onCreate and leads init to
        // the empty state.
        bundle.putString("Craft_Data", craftData == null ? "" : craftData.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    //WebSocket 数据
    @BusUtils.Bus(tag = ProcessActivity.BUS_WebSocket_Data, threadMode = BusUtils.ThreadMode.MAIN)
    public void getWebSocketData(JSONObject response) {
        try {
            // Only pushes whose systemId equals this craft's craftId are applied; pushes for other
            // crafts are ignored.
            if (response.optString("systemId").equals(mCraftData.optString("craftId"))) {
                JSONArray cjData = response.optJSONArray("instrumentList");
                // An empty instrument list switches the whole screen to the empty state; a push
                // without one leaves it as it is.
                if (cjData == null) return;
                if (cjData.length() == 0) {
                    showEmpty();
                    return;
                }
                // Each instrument goes to the first entry, scanning rows in order, whose craftId
                // equals its pointPositionId. An instrument with no matching entry is dropped.
                for (int i = 0; i < cjData.length(); i++) {
                    JSONObject jsonObject = cjData.optJSONObject(i);
                    String pointPositionId = jsonObject.optString("pointPositionId");
                    outLoop:
                    for (int j = 0; j < process1ItemAdapter.getData().size(); j++) {
                        JSONObject jsonObject1 = process1ItemAdapter.getItem(j);
                        JSONArray jsonArray = jsonObject1.optJSONArray("list");
                        // The null check sits in the loop condition, so a row without a "list" is
                        // skipped.
                        for (int k = 0; jsonArray != null && k < jsonArray.length(); k++) {
                            JSONObject itemJSONObject = jsonArray.optJSONObject(k);
                            if (itemJSONObject.optString("craftId").equals(pointPositionId)) {
                                // An entry without an instrument list gets an empty one, so the
                                // first instrument for it is appended below.
                                if (!itemJSONObject.has("list")) {
                                    itemJSONObject.put("list", new JSONArray());
                                }
                                JSONArray reArray = itemJSONObject.optJSONArray("list");
                                for (int l = 0; l < reArray.length(); l++) {
                                    JSONObject reJSONObject = reArray.optJSONObject(l);
                                    // Instruments are matched by instrumentArchiveid, spelled
                                    // exactly as the pushed and stored objects carry it.
                                    if (reJSONObject.optString("instrumentArchiveid").equals(jsonObject.optString("instrumentArchiveid"))) {
                                        // The incoming object is given the stored reading as
                                        // oldValue before comparison, so the row can show the
                                        // previous reading next to the new one.
                                        jsonObject.put("oldValue", reJSONObject.optString("instrumentData"));
                                        // The comparison uses the serialized text. Example: stored
                                        // reading 7.0 and push 7.1 give oldValue 7.0, the text
                                        // differs, and the row redraws. A later identical push of
                                        // 7.1 gets oldValue 7.1 and, with fields in the same
                                        // order, matches the stored text, so nothing redraws.
                                        if (!jsonObject.toString().equals(reJSONObject.toString())) {
                                            reArray.put(l, jsonObject);
                                            process1ItemAdapter.notifyItemChanged(j);
                                        }
                                        // Breaking here also covers an unchanged reading, so it is
                                        // neither replaced nor appended a second time.
                                        break outLoop;
                                    }
                                }
                                // No instrument in the entry matched, so the new one is appended
                                // and its row rebound.
                                reArray.put(jsonObject);
                                process1ItemAdapter.notifyItemChanged(j);
                                break outLoop;
                            }
                        }
                    }
                }

                // Runs after any non-empty list for this craft, whether or not an instrument
                // matched.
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
                // A missing or malformed argument yields an empty object, which init treats as no
                // data.
                mCraftData = new JSONObject(bundle.getString("Craft_Data"));
            } catch (JSONException e) {
                mCraftData = new JSONObject();
            }
        }

    }

    @Override
    protected FragmentWaterQualityBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentWaterQualityBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // With no craft data the list is never built and the empty state is shown instead.
        if (mCraftData.length() == 0) {
            showEmpty();
        } else {
            showLoading();
            mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
            JSONArray jsonArray = mCraftData.optJSONArray("list");
            List<JSONObject> listForJSONArray = Utils.getListForJSONArray(jsonArray);
            // Flag 1 makes Process2ItemAdapter use the instrument list, with clicks that open
            // InstrumentDetailsActivity.
            process1ItemAdapter = new Process1ItemAdapter(listForJSONArray, 1);
            mBinding.rv.setAdapter(process1ItemAdapter);
            // Change animations are turned off next so frequent notifyItemChanged calls from
            // pushes do not cross-fade the row.
            process1ItemAdapter.setEmptyView(R.layout.layout_empty_msg);
            ((SimpleItemAnimator) Objects.requireNonNull(mBinding.rv.getItemAnimator()))
                    .setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void initListener() {
    }
}
