/*
 * Shows a single calculation's warning level and its control plans. init reads the id extra, and
 * getDetail passes it to AIMonitorModel.detail and fills the views from the successful result. The
 * Calculate block drives the time, warning icon, label and colours, indicator name, unit, value
 * and detail text, while the plan block fills three fixed text views. Either block may be absent,
 * and then its views keep their layout values.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ColorUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityMonitorProjectBinding;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

public class MonitorProjectActivity extends BaseActivity<AIMonitorModel, ActivityMonitorProjectBinding> {

    private String id;

    @Override
    protected ActivityMonitorProjectBinding createViewBinding() {
        mBinding = ActivityMonitorProjectBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("预控方案");

        // Uses the literal key "id", not AIMonitorDetailsActivity.DataId, so a caller must put the
        // extra under this name.
        id = getIntent().getStringExtra("id");

        getDetail(id);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(@NonNull View v) {

    }

    private void getDetail(String id){
        mViewModel.detail(id).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(){
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        // Keys here are "Calculate" and snake_case names such as data_level. These
                        // differ from the camelCase keys that AIMonitorDetailsActivity reads from
                        // the same endpoint.
                        JSONObject calculate = data.optJSONObject("Calculate");
                        if (calculate != null){
                            mBinding.tvTime.setText(calculate.optString("calculate_time"));

                            // Only levels 1 to 3 change the icon, label and colours. A value of 0,
                            // a missing value (optInt gives 0) or any other number leaves them as
                            // the layout set them. Each case also gives tv2 the label's colour, so
                            // the value matches the warning.
                            switch (calculate.optInt("data_level")){
                                case 1:
                                    mBinding.ivWarning.setImageResource(R.mipmap.warning_1);
                                    mBinding.tvWarning.setText("一级预警");
                                    mBinding.tvWarning.setTextColor(ColorUtils.getColor(R.color.warning_1));
                                    mBinding.tv2.setTextColor(ColorUtils.getColor(R.color.warning_1));
                                    break;
                                case 2:
                                    mBinding.ivWarning.setImageResource(R.mipmap.warning_2);
                                    mBinding.tvWarning.setText("二级预警");
                                    mBinding.tvWarning.setTextColor(ColorUtils.getColor(R.color.warning_2));
                                    mBinding.tv2.setTextColor(ColorUtils.getColor(R.color.warning_2));
                                    break;
                                case 3:
                                    mBinding.ivWarning.setImageResource(R.mipmap.warning_3);
                                    mBinding.tvWarning.setText("三级预警");
                                    mBinding.tvWarning.setTextColor(ColorUtils.getColor(R.color.warning_3));
                                    mBinding.tv2.setTextColor(ColorUtils.getColor(R.color.warning_3));
                                    break;
                            }
                            // Name and unit are stacked on two lines, and a missing field
                            // contributes an empty string; for example, no unit leaves a trailing
                            // blank line.
                            mBinding.tv1.setText(calculate.optString("data_name") + "\n" + calculate.optString("unit"));
                            mBinding.tv2.setText(calculate.optString("data_value"));

                            mBinding.tvContent.setText(calculate.optString("detail"));
                        }
                        JSONObject plan = data.optJSONObject("plan");
                        if (plan != null){
                            // Whenever plan exists, each of the three slots is set, showing an
                            // empty string for a missing key, whereas the details screen skips
                            // absent plans.
                            mBinding.planA.setText(plan.optString("plan_a"));
                            mBinding.planB.setText(plan.optString("plan_b"));
                            mBinding.planC.setText(plan.optString("plan_c"));
                        }
                    }
                });
            }
        });
    }
}
