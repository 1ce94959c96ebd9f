/*
 * Shows one AI monitoring record: init takes the record id from the launching Intent, and detail()
 * asks AIMonitorModel.detail for it. On a successful Resource, initData fills two time labels, a
 * four-column grid of indicator cells and a list of up to three plan texts. onRetryLoad repeats
 * the same request with the stored id, so mDataId must be set before any retry.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAimonitorDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AIMonitorDetailsActivity extends BaseActivity<AIMonitorModel, ActivityAimonitorDetailsBinding> {
    public static final String DataId = "dataId";

    /**
     * Record id from the Intent, reused by every detail() call including retries; it is null if
     * the extra was absent.
     */
    private String mDataId;

    @Override
    protected ActivityAimonitorDetailsBinding createViewBinding() {
        mBinding = ActivityAimonitorDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("AI 监测");
        mDataId = getIntent().getStringExtra(DataId);

        detail();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    @Override
    protected void onRetryLoad() {
        // Re-issues the request with the same mDataId and observes the LiveData that call returns.
        detail();
    }

    private void detail(){
        // The observer is tied to this activity's lifecycle; only the success branch of the
        // Resource is overridden here.
        mViewModel.detail(mDataId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(){
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        initData(data);
                    }
                });
            }
        });
    }

    private void initData(JSONObject data){
        mBinding.tvTime1.setText(String.format("预测时间：%s", data.optString("crtTime")));
        mBinding.tvTime2.setText(String.format("预警时间：%s", data.optString("calculateTime")));

        List<JSONObject> valueList = Utils.getListForJSONArray(data.optJSONArray("valueList"));
        // Four cells per row: for example, six entries in valueList lay out as a row of four and a
        // row of two.
        mBinding.rv1.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rv1.setAdapter(new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_aimonitor_zhi_biao, valueList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, JSONObject item) {
                holder.setText(R.id.tv_1 ,item.optString("dataName"));
                holder.setText(R.id.tv_2 ,item.optString("dataValue"));
                // optInt returns 0 when dataLevel is absent or not numeric, so such cells get the
                // blue background; any non-zero level gets the red one.
                holder.setBackgroundResource(R.id.ly, item.optInt("dataLevel") == 0 ? R.drawable.player_blue_bg_8 : R.drawable.red_bg_8);
            }
        });

        mBinding.rv2.setLayoutManager(new LinearLayoutManager(this));
        JSONObject plan = data.optJSONObject("plan");
        List<JSONObject> list = new ArrayList<>();
        // A missing or empty plan object hides the plan section and leaves rv2 without an adapter.
        if (plan == null || plan.length() == 0){
            mBinding.lyPlan.setVisibility(View.GONE);
        }else {
            try {
                // Keys are checked in A, B, C order, and each present text is wrapped as {"plan":
                // text} for the adapter.
                if (plan.has("planA")){
                    JSONObject object = new JSONObject();
                    object.put("plan", plan.optString("planA"));
                    list.add(object);
                }
                if (plan.has("planB")){
                    JSONObject object = new JSONObject();
                    object.put("plan", plan.optString("planB"));
                    list.add(object);
                }
                if (plan.has("planC")){
                    JSONObject object = new JSONObject();
                    object.put("plan", plan.optString("planC"));
                    list.add(object);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            mBinding.rv2.setAdapter(new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_aimonitor_plan, list) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, JSONObject item) {
                    // Numbering follows list position, not the key letter: if only planA and planC
                    // exist, they are shown as plan 1 and plan 2.
                    holder.setText(R.id.tv_1, "预控方案" + (getItemPosition(item) + 1));
                    holder.setText(R.id.tv_2, item.optString("plan"));
                }
            });
        }
    }
}
