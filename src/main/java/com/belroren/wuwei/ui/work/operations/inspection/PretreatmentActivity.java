/*
 * Shows a three-level inspection checklist for one module. The Add_Or_View intent extra chooses
 * the mode. In add mode the screen is editable and has a submit bar; in view mode it is read-only
 * and shows items of an existing record. Add mode uses a childModelList string from the intent
 * when present, and otherwise fetches the tree with getAllPatrolModel; view mode fetches it with
 * getChildPatrolItems. initRV gives every third-level item a default itemState and builds the
 * adapter. Submit walks the same three levels to compute isAberrant, posts the tree on
 * Bus_Up_Child_Data, and closes the screen.
 */
package com.belroren.wuwei.ui.work.operations.inspection;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityPretreatmentBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.PretreatmentAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PretreatmentActivity extends BaseActivity<InspectionViewModel, ActivityPretreatmentBinding> {

    /**
     * The same list instance is passed to the adapter and later read by submit, so any changes
     * made to these objects through the adapter are what gets posted.
     */
    private List<JSONObject> listData;
    private PretreatmentAdapter pretreatmentAdapter;
    private String patrolModelId;
    public final static String Add_Or_View = "Add_Or_View";
    public final static int Add_Flag = 0;
    public final static int View_Flag = 1;
    /**
     * Bus tag for the result bundle carrying patrolModelId, childModelList and isAberrant.
     */
    public final static String Bus_Up_Child_Data = "Bus_Up_Child_Data";
    private int mFlag;

    private String patrolId;
    private String patrolItemId;

    public int getmFlag() {
        return mFlag;
    }
    @Override
    protected ActivityPretreatmentBinding createViewBinding() {
        mBinding = ActivityPretreatmentBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText(getIntent().getStringExtra("title"));
        // Defaults to -1 when the extra is missing; -1 matches neither mode, so nothing loads.
        mFlag = getIntent().getIntExtra(Add_Or_View, -1);
        if (mFlag == Add_Flag) {
            patrolModelId = getIntent().getStringExtra("patrolModelId");
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.lySubmit.setVisibility(View.VISIBLE);
            // A tree string supplied by the caller is shown directly without a network call. If it
            // fails to parse, the error is only printed and listData stays null, so submit does
            // nothing.
            String childModelList = getIntent().getStringExtra("childModelList");
            if (childModelList != null) {
                try {
                    initRV(new JSONArray(childModelList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                mViewModel.getAllPatrolModel(patrolModelId).observe(this, new Observer<Resource<JSONArray>>() {
                    @Override
                    public void onChanged(Resource<JSONArray> Resource) {
                        Resource.handler(new OnCallBack<JSONArray>() {
                            @Override
                            public void onSuccess(JSONArray jsonArray) {
                                super.onSuccess(jsonArray);
                                initRV(jsonArray);
                            }
                        });
                    }
                });
            }

        } else if (mFlag == View_Flag) {
            // View mode hides the separator and submit bar, so no result is ever posted from it.
            mBinding.line.setVisibility(View.GONE);
            mBinding.lySubmit.setVisibility(View.GONE);
            patrolId = getIntent().getStringExtra("patrolId");
            patrolItemId = getIntent().getStringExtra("patrolItemId");

            mViewModel.getChildPatrolItems(patrolId, patrolItemId).observe(this, new Observer<Resource<JSONArray>>() {
                @Override
                public void onChanged(Resource<JSONArray> Resource) {
                    Resource.handler(new OnCallBack<JSONArray>() {
                        @Override
                        public void onSuccess(JSONArray jsonArray) {
                            super.onSuccess(jsonArray);
                            initRV(jsonArray);
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs once per load; every call rebuilds listData and replaces the adapter.
     */
    private void initRV(JSONArray jsonArray) {
        mBinding.listPretratment.setLayoutManager(new LinearLayoutManager(this));


        listData = Utils.getListForJSONArray(jsonArray);
        //设置默认正常
        for (int i = 0; i < listData.size(); i++) {
            JSONArray jsonArray1 = listData.get(i).optJSONArray("childModelList");
            if (jsonArray1 != null) {
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONArray jsonArray2 = jsonArray1.optJSONObject(j).optJSONArray("childModelList");
                    if (jsonArray2 != null) {
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            JSONObject jsonObject1 = jsonArray2.optJSONObject(k);
                            try {
                                if (!jsonObject1.has("itemState")) {
                                    //itemState 1默认正常的 0 异常
                                    jsonObject1.put("itemState",1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }


        pretreatmentAdapter = new PretreatmentAdapter(listData);
        mBinding.listPretratment.setAdapter(pretreatmentAdapter);


    }

    @Override
    protected void initListener() {
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 300 ms of the previous trigger are ignored, so one tap posts once.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing has loaded yet (fetch still pending or parse failed), so the tap
                        // is ignored.
                        if (listData == null) {
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        boolean isAberrant = false;
                        for (int i = 0; i < listData.size(); i++) {
                            JSONObject jsonObject = listData.get(i);
                            jsonArray.put(jsonObject);
                            // Once an abnormal item is found, the nested scan is skipped for the
                            // remaining rows, but every row is still copied into the posted array.
                            if (!isAberrant) {
                                JSONArray jsonArray1 = jsonObject.optJSONArray("childModelList");
                                if (jsonArray1 != null) {
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONArray jsonArray2 = jsonArray1.optJSONObject(j).optJSONArray("childModelList");
                                        if (jsonArray2 != null) {
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                JSONObject jsonObject1 = jsonArray2.optJSONObject(k);
                                                // Items without itemState count as normal; only an
                                                // explicit 0 marks the record abnormal.
                                                if (jsonObject1.has("itemState")) {
                                                    int itemState = jsonObject1.optInt("itemState");
                                                    //itemState 1默认正常的 0 异常
                                                    if (itemState == 0) {
                                                        isAberrant = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        // patrolModelId is only set in add mode, the only mode in which the submit
                        // bar is shown.
                        Bundle bundle = new Bundle();
                        bundle.putString("patrolModelId",patrolModelId);
                        bundle.putString("childModelList", jsonArray.toString());
                        bundle.putBoolean("isAberrant", isAberrant);
                        BusUtils.post(Bus_Up_Child_Data, bundle);
                        // The screen closes right after posting; the receiver gets the data only
                        // through the bus bundle.
                        finish();
                    }
                });
            }
        });
    }


    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    protected void onRetryLoad() {
        // Retrying reruns init, which reads the intent again and repeats the mode's fetch or
        // parse.
        init();
    }
}
