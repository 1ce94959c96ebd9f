/*
 * Shows one piece of equipment's run history as a paged list that can be filtered by date range,
 * using the id and name passed in the launching intent. Pull-to-refresh and load-more both call
 * getEquipmentStatisticDetails with a page number. getDataSuccess then replaces or appends rows
 * and updates page_no. The date filter is kept only as the text of tvTime1 and tvTime2. The bottom
 * dialog writes those labels and then calls autoRefresh, and each request reads them back to
 * decide which dates to send.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityRunHistoryBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.craft.process.adapter.RunHistoryAdapter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DevRunRecordHistoryActivity extends BaseActivity<ProcessViewModel, ActivityRunHistoryBinding> {
    @Override
    protected ActivityRunHistoryBinding createViewBinding() {
        mBinding = ActivityRunHistoryBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    /**
     * Last page loaded successfully: set to 1 when page 1 arrives and incremented on each later
     * page. It only moves on success, so a failed load-more asks for the same page again next
     * time.
     */
    private int page_no;
    private RunHistoryAdapter runHistoryAdapter;
    private String equipmentId;

    @Override
    protected void init() {
        mBinding.titleBar.title.setText(getIntent().getStringExtra("equipment_name"));
        equipmentId = getIntent().getStringExtra("equipment_id");
        initRv();

        mBinding.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refresh.setOnRefreshListener(refreshLayout -> getEquipmentStatisticDetails("1"));
        // Asks for the page after the last one loaded; with page_no at 3 this requests "4".
        mBinding.refresh.setOnLoadMoreListener(refreshLayout -> getEquipmentStatisticDetails(String.valueOf(page_no + 1)));

        getEquipmentStatisticDetails("1");
    }

    private void initRv() {
        runHistoryAdapter = new RunHistoryAdapter(new ArrayList<>());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(runHistoryAdapter);
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == mBinding.lySelectDate.getId()) {
            BottomDialog bottomDialog = new BottomDialog(mContext, R.layout.pop_select_date, -1, -2);
            View dialogView = bottomDialog.getContentView();
            TextView tv_start_time = dialogView.findViewById(R.id.tv_start_time);
            TextView tv_end_time = dialogView.findViewById(R.id.tv_end_time);
            // The all-time label means no range is set, so the dialog shows placeholder text
            // instead of dates.
            if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
                tv_start_time.setText("开始时间");
                tv_end_time.setText("结束时间");
            } else {
                tv_start_time.setText(mBinding.tvTime1.getText());
                tv_end_time.setText(mBinding.tvTime2.getText());
            }
            bottomDialog.findViewById(R.id.ly_start).setOnClickListener(view1 -> {
                // Placeholder text does not parse as yyyy-MM-dd and gives null, so the picker
                // opens on today.
                Date start_time = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                DatePicker picker = Utils.getDatePicker((Activity) mContext);
                if (start_time != null) {
                    picker.getWheelLayout().setDefaultValue(DateEntity.target(start_time));
                } else {
                    picker.getWheelLayout().setDefaultValue(DateEntity.today());
                }
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        tv_start_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                        // Choosing a new start clears the end, so an end chosen for an earlier
                        // start cannot stay before the new start.
                        tv_end_time.setText("结束时间");
                    }
                });
                picker.show();
            });
            bottomDialog.findViewById(R.id.ly_end).setOnClickListener(view1 -> {
                Date start_time = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                // The end picker's lower bound is the start date, so it cannot open until a start
                // exists.
                if (start_time == null) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                Date end_time = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                DatePicker picker = Utils.getDatePicker((Activity) mContext);
                DateEntity dateEntity = DateEntity.target(start_time);
                // Limits the end to the span from the start date up to today, so the range cannot
                // run backwards or into the future.
                picker.getWheelLayout().setRange(dateEntity, DateEntity.today(), DateEntity.today());
                if (end_time != null) {
                    picker.getWheelLayout().setDefaultValue(DateEntity.target(end_time));
                } else {
                    picker.getWheelLayout().setDefaultValue(DateEntity.today());
                }
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        tv_end_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                    }
                });
                picker.show();
            });
            bottomDialog.findViewById(R.id.ly_all_time).setOnClickListener(view1 -> {
                // Resets the filter to all time and hides the separator between the two labels.
                // autoRefresh then reloads page 1 with no dates, because the request reads the
                // labels.
                mBinding.tvTime1.setText("全部时间");
                mBinding.tvTimeLin.setVisibility(View.GONE);
                mBinding.tvTime2.setText("");
                mBinding.refresh.autoRefresh();
                bottomDialog.dismiss();
            });
            bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> bottomDialog.dismiss());
            bottomDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                Date start_time = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                Date end_time = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                // Both ends must parse before the filter is applied; otherwise the dialog stays
                // open with a hint.
                if (start_time == null) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (end_time == null) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                // Copies the chosen range into the screen labels. Those labels are the only place
                // the filter is stored, so the refresh that follows picks it up.
                mBinding.tvTime1.setText(tv_start_time.getText());
                mBinding.tvTimeLin.setVisibility(View.VISIBLE);
                mBinding.tvTime2.setText(tv_end_time.getText());
                mBinding.refresh.autoRefresh();
                bottomDialog.dismiss();
            });
            bottomDialog.show();
        }
    }

    /**
     * The filter is read from the labels at call time, so a load-more uses whatever range the
     * current list was loaded with. Each call creates and observes a new LiveData tied to this
     * activity's lifecycle.
     */
    private void getEquipmentStatisticDetails(String pageNumber) {
        LiveData<Resource<JSONObject>> liveData;
        if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
            // No dates are sent for all time; otherwise both label texts go as the range.
            liveData = mViewModel.getEquipmentStatisticDetails(equipmentId, "2", pageNumber, null, null);
        } else {
            liveData = mViewModel.getEquipmentStatisticDetails(equipmentId, "2", pageNumber, Utils.getText(mBinding.tvTime1), Utils.getText(mBinding.tvTime2));
        }
        liveData.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> data) {
                data.handler(new OnCallBack<JSONObject>(mBinding.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        // The empty view is set only after a successful response, so it cannot
                        // appear while the first request is still pending.
                        runHistoryAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * Takes the "list" array as the rows and parses the whole response into Page to find out
     * whether this is the last page. A missing array is treated as empty.
     */
    public void getDataSuccess(String pageNumber, JSONObject date) {
        JSONArray jsonArray = date.optJSONArray("list");
        Page page = GsonUtils.fromJson(date.toString(), Page.class);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optJSONObject(i));
        }
        // Page 1 replaces the rows and clears the no-more-data flag, so a refresh after reaching
        // the end can page again. Any other page appends its rows and advances page_no by one.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            runHistoryAdapter.setList(list);
            mBinding.refresh.resetNoMoreData();
        } else {
            page_no++;
            runHistoryAdapter.addData(list);
        }
        // An empty page or the last page stops any further load-more. The list then fills the
        // parent's height; while more pages remain it wraps its content.
        if (list.size() == 0 || page.isLastPage()) {
            mBinding.refresh.finishRefreshWithNoMoreData();
            mBinding.refresh.finishLoadMoreWithNoMoreData();
            mBinding.rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onRetryLoad() {
        getEquipmentStatisticDetails("1");
    }
}
