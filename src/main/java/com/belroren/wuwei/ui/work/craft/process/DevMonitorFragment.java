/*
 * Lists the devices of one craft, grouped by node, and patches them as websocket pushes arrive.
 * getInstance stores the craft JSON as a string argument, onCreate parses it back, and init shows
 * its "list" groups through Process1ItemAdapter or the empty state. getWebSocketData receives
 * pushes through BusUtils on the main thread. It skips pushes for other crafts and merges each
 * pushed device into its node, redrawing only the affected group row.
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
import com.belroren.wuwei.databinding.FragmentDevMonitorBinding;
import com.belroren.wuwei.ui.work.craft.process.adapter.Process1ItemAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevMonitorFragment extends BaseFragment<ProcessViewModel, FragmentDevMonitorBinding> {

    private JSONObject mCraftData;
    private List<JSONObject> dataList;
    private Process1ItemAdapter process1ItemAdapter;

    public static DevMonitorFragment getInstance(JSONObject craftData) {
        DevMonitorFragment fragment = new DevMonitorFragment();
        Bundle bundle = new Bundle();
        // A null craft becomes an empty string. That string fails to parse in onCreate, leaving an
        // empty object that init shows as empty.
        bundle.putString("Craft_Data", craftData == null ? "" : craftData.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @BusUtils.Bus(tag = ProcessActivity.BUS_WebSocket_Data, threadMode = BusUtils.ThreadMode.MAIN)
    public void getWebSocketData(JSONObject obj) {
        try {
            String msg_id = obj.optString("systemId");
            // A push applies only when its systemId equals this craft's craftId; any other push
            // leaves the list untouched.
            if (msg_id.equals(mCraftData.optString("craftId"))) {
                JSONArray devArray = obj.optJSONArray("equipmentList");
                // A push without a device list leaves the tab as it is.
                if (devArray == null) return;
                // A present but empty device list switches to the empty state, unlike a missing
                // list, which changes nothing.
                if (devArray.length() == 0) {
                    showEmpty();
                    return;
                }
                for (int i = 0; i < devArray.length(); i++) {
                    JSONObject data = devArray.optJSONObject(i);
                    // The device's pointPositionId is compared with the craftId of nodes inside
                    // each group, not with the group itself.
                    String craftId = data.optString("pointPositionId");
                    // Find the first craft node with this id and insert or replace the device in it
                    for (int j = 0; j < process1ItemAdapter.getData().size(); j++) {
                        // Groups are scanned in order and the search stops at the first matching
                        // node. A device whose node id occurs twice updates only the first, and a
                        // device with no matching node is not added anywhere.
                        JSONObject group = process1ItemAdapter.getItem(j);
                        JSONArray array = group.optJSONArray("list");
                        boolean isFind = false;
                        for (int k = 0; array != null && k < array.length(); k++) {
                            JSONObject craft = array.optJSONObject(k);
                            if (craft.optString("craftId").equals(craftId)) {
                                isFind = true;
                                // A node without a device list gets an empty one so the device can
                                // be appended.
                                if (!craft.has("list")) {
                                    craft.put("list", new JSONArray());
                                }
                                JSONArray devs = craft.optJSONArray("list");
                                boolean isUpdate = false;
                                for (int t = 0; t < devs.length(); t++) {
                                    JSONObject dev = devs.optJSONObject(t);
                                    if (dev.optString("equipmentArchiveId").equals(data.optString("equipmentArchiveId"))) {
                                        // Devices match by equipmentArchiveId. Row j is redrawn
                                        // only when the serialized JSON differs, so a repeat push
                                        // with identical text leaves it untouched.
                                        if (!data.toString().equals(dev.toString())) {
                                            devs.put(t, data);
                                            process1ItemAdapter.notifyItemChanged(j);
                                        }
                                        isUpdate = true;
                                        break;
                                    }
                                }
                                // No device with that archive id exists yet, so it is appended to
                                // the node's list and the group row is redrawn.
                                if (!isUpdate) {
                                    devs.put(data);
                                    process1ItemAdapter.notifyItemChanged(j);
                                }
                                break;
                            }
                        }
                        if (isFind) {
                            break;
                        }
                    }
                }
                // Reached after any non-empty push for this craft, even one where nothing matched,
                // so a loading or empty state gives way to the list.
                showComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                mCraftData = new JSONObject(bundle.getString("Craft_Data"));
            } catch (JSONException e) {
                mCraftData = new JSONObject();
            }
        }
    }

    @Override
    protected FragmentDevMonitorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentDevMonitorBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // mCraftData is empty when the argument was null, empty or unparsable, and then no adapter
        // is created.
        if (mCraftData.length() == 0) {
            showEmpty();
            return;
        }
        showLoading();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        dataList = Utils.getListForJSONArray(mCraftData.optJSONArray("list"));
        process1ItemAdapter = new Process1ItemAdapter(dataList, 2);
        mBinding.rv.setAdapter(process1ItemAdapter);
        // The adapter's empty view covers a craft with no groups. Change animations are switched
        // off so the frequent notifyItemChanged calls from pushes redraw rows without the default
        // crossfade.
        process1ItemAdapter.setEmptyView(R.layout.layout_empty_msg);
        ((SimpleItemAnimator) mBinding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void onRetryLoad() {

    }
}
