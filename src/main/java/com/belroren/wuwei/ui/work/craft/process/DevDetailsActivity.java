/*
 * Shows one piece of equipment, identified by the "id" intent extra, and keeps it current while
 * visible. getInstrumentStatistic asks ProcessViewModel for statistics. On success, initData fills
 * the title, state grid, running parameters, usage times, operators and maintenance counters, and
 * then polling starts. The polling loop runs through mHandler every two seconds until onStop
 * removes it. onResume restarts it when the base class's isFirstLoad is false, and pull-to-refresh
 * or a retry repeats the same request. The two history rows open separate history screens with the
 * current id and name.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityDevDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.craft.process.adapter.DevDetailsBaseInfoAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class DevDetailsActivity extends BaseActivity<ProcessViewModel, ActivityDevDetailsBinding> {
    private String equipmentId;
    private String equipment_name;

    /**
     * The first request goes out before the refresh listener is attached. The header height is
     * converted from 24 pt to pixels for the current screen.
     */
    @Override
    protected void init() {
        mBinding.titleBar.title.setText("设备");
        getInstrumentStatistic();
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getInstrumentStatistic();
            }
        });
    }

    @Override
    protected ActivityDevDetailsBinding createViewBinding() {
        mBinding = ActivityDevDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While isFirstLoad is set, polling is not started here; it starts from the success
        // callback in getInstrumentStatistic once data arrives.
        if (!isFirstLoad) {
            startHeart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing isRun together with removing the pending post lets the next onResume or
        // successful load schedule polling again.
        stopHeart();
    }

    private static final long HEART_BEAT_RATE = 2 * 1000;
    private final Handler mHandler = new Handler();
    /**
     * Static, so the flag is shared by every instance of this activity. It makes startHeart ignore
     * calls while it is set.
     */
    private static boolean isRun = false;
    // Periodically reloads the equipment statistics while the screen is visible
    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            getInstrumentStatistic();
            // The runnable reposts itself after each request. The request's success also calls
            // startHeart, which does nothing while isRun is true, so only this chain keeps
            // polling.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * The first tick comes HEART_BEAT_RATE after the call, not at once.
     */
    private void startHeart() {
        if (!isRun) {
            isRun = true;
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    private void stopHeart() {
        isRun = false;
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    /**
     * The id is reread from the intent on every call, and onSingleClick later passes it on. Each
     * call observes the result of a fresh request with this activity as lifecycle owner.
     */
    private void getInstrumentStatistic() {
        equipmentId = getIntent().getStringExtra("id");
        mViewModel.getInstrumentStatistic(equipmentId, "0").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        initData(data);
                        // This success path is the only place a load turns polling on.
                        startHeart();
                    }
                });
            }
        });
    }

    /**
     * Rebuilds every section, with new layout managers and adapters, on each poll. optJSONArray
     * yields null for an absent array, and that null is handed to Utils.getListForJSONArray.
     */
    private void initData(JSONObject object) {
        equipment_name = object.optString("equipment_name");
        mBinding.titleBar.title.setText(equipment_name);
        mBinding.tvDevName.setText(equipment_name);
        mBinding.tvLocationContent.setText(object.optString("point_position_name", "--"));
        //基本信息
        mBinding.rv0.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<JSONObject> list0 = Utils.getListForJSONArray(object.optJSONArray("equipment_states"));
        DevDetailsBaseInfoAdapter adapter0 = new DevDetailsBaseInfoAdapter(list0);
        mBinding.rv0.setAdapter(adapter0);
        //运行参数
        List<JSONObject> list1 = Utils.getListForJSONArray(object.optJSONArray("exe_params"));
        // An empty parameter list hides the whole running-parameter block rather than showing an
        // empty grid.
        if (list1.size() == 0) {
            mBinding.lyRunParams.setVisibility(View.GONE);
        } else {
            mBinding.lyRunParams.setVisibility(View.VISIBLE);
            mBinding.rv1.setLayoutManager(new GridLayoutManager(mContext, 3));
            BaseQuickAdapter<JSONObject, BaseViewHolder> adapter1 = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dev_running, list1) {
                @Override
                protected void convert(BaseViewHolder holder, JSONObject item) {
                    // The divider depends on the total count, not on the row. With 4 parameters in
                    // 3 columns every item shows it; with 3 or fewer every item hides it.
                    int size = getData().size();
                    if (size > 3) {
                        holder.setVisible(R.id.lin, true);
                    } else {
                        holder.setGone(R.id.lin, true);
                    }
                    holder.setText(R.id.tv_1, item.optString("params"));
                    holder.setText(R.id.tv_2, item.optString("value"));
                }
            };
            mBinding.rv1.setAdapter(adapter1);
        }
        //使用进度
        String run_time = object.optString("run_time");
        // An empty or "0" value leaves the text view unchanged, so an earlier value or the
        // layout's own text stays. total_run_time below follows the same rule.
        if (run_time.length() > 0 && !run_time.equals("0")) {
            mBinding.tvTime1.setText(run_time);
        }
        String total_run_time = object.optString("total_run_time");
        if (total_run_time.length() > 0 && !total_run_time.equals("0")) {
            mBinding.tvTime2.setText(total_run_time);
        }
        //操作人员
        List<JSONObject> list2 = Utils.getListForJSONArray(object.optJSONArray("operator_list"));
        // As with parameters, an empty operator list hides its block.
        if (list2.size() == 0) {
            mBinding.lyCzry.setVisibility(View.GONE);
        } else {
            mBinding.lyCzry.setVisibility(View.VISIBLE);
            mBinding.rv2.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<JSONObject, BaseViewHolder> adapter2 = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dev_cao_zuo_ren, list2) {
                @Override
                protected void convert(BaseViewHolder holder, JSONObject item) {
                    holder.setText(R.id.tv_1, Utils.getFormatStr(item.optString("user_name"), "--"));
                    holder.setText(R.id.tv_2, Utils.getFormatStr(item.optString("user_account"), "--"));
                    // 添加拨打电话监听
                    Utils.addCallPhoneListener(mContext, holder.getView(R.id.tv_2));
                }
            };
            mBinding.rv2.setAdapter(adapter2);
        }
        //维护保养
        mBinding.tvGz.setText(object.optString("breakdown_count", "--"));
        // The "--" default applies only when the key is absent; a present value such as 0 is shown
        // as its text.
        mBinding.tvWx.setText(object.optString("repair", "--"));
        mBinding.tvBy.setText(object.optString("upkeep", "--"));
        mBinding.upkeepDay.setText(object.optString("upkeep_day", "--"));
        mBinding.nextUpkeepDay.setText(object.optString("next_upkeep_day", "--"));
    }

    @Override
    protected void initListener() {
        mBinding.lyHistory1.setOnClickListener(this);
        mBinding.lyHistory2.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        // The parameter history screen takes the id under "id". The record screen takes
        // "equipment_id" plus the name, and that name is null until the first successful load.
        if (id == mBinding.lyHistory1.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", equipmentId);
            ActivityUtils.startActivity(bundle, DevRunParamHistoryActivity.class);
        } else if (id == mBinding.lyHistory2.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("equipment_id", equipmentId);
            bundle.putString("equipment_name", equipment_name);
            ActivityUtils.startActivity(bundle, DevRunRecordHistoryActivity.class);
        }
    }

    @Override
    protected void onRetryLoad() {
        getInstrumentStatistic();
    }
}
