/*
 * Shows a paged list of outlet-water indicator warning records, each drawn as a status row over a
 * two-column grid of indicator values, optionally filtered by a date range. init wires
 * pull-to-refresh and load-more to getCalculateHistory, which observes the model's LiveData and
 * hands each successful response to getDataSuccess to replace or append the adapter's data. The
 * date dialog opened in onSingleClick edits its own start and end labels, and copies them into
 * tvTime1 and tvTime2 only on confirm or the all-time button, then refreshes. Those two activity
 * labels are the shared state every request reads for its range, and page_no tracks how far paging
 * has got.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityOutWaterMonitorBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutWaterMonitorActivity extends BaseActivity<AIMonitorModel, ActivityOutWaterMonitorBinding> {
    /**
     * Last page loaded successfully: set to 1 on a page-one success and incremented on each later
     * success, so a failed load-more leaves it unchanged and the same page is requested again.
     */
    private int page_no;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected ActivityOutWaterMonitorBinding createViewBinding() {
        mBinding = ActivityOutWaterMonitorBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("出水指标预警");
        initRV();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, page_no is 2 and this requests
                // "3".
                getCalculateHistory(String.valueOf(page_no + 1));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCalculateHistory("1");
            }
        });
        getCalculateHistory("1");
    }

    private void getCalculateHistory(String pageNo) {
        LiveData<Resource<JSONObject>> liveData;
        // The all-time text in tvTime1 means no range, so both dates go as null; otherwise both
        // labels' texts are sent as the range.
        if(Utils.getText(mBinding.tvTime1).equals("全部时间")){
            liveData = mViewModel.getCalculateHistory(pageNo, null, null);
        }else{
            liveData = mViewModel.getCalculateHistory(pageNo, mBinding.tvTime1.getText().toString(), mBinding.tvTime2.getText().toString());
        }
        // Each call makes a new LiveData whose observer is bound to this activity's lifecycle, so
        // no results are delivered after it is destroyed.
        liveData.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNo, data);
                        // The empty view is set only after the first successful response, so the
                        // placeholder does not appear while the first request is still loading.
                        adapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    private void initRV() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows start with an empty list; data arrives only through getDataSuccess.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_out_water_monitor, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, JSONObject item) {
                holder.setText(R.id.tv, item.optString("data_time"));
                // Only the abnormal status text selects the warning icon and colour; any other
                // value, including a missing field (optString gives an empty string), gets the
                // normal style.
                if (item.optString("status").equals("异常")) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_gandanhao);
                    holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.yi_chang));
                } else {
                    holder.setImageResource(R.id.iv, R.mipmap.ic_zhengchang);
                    holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.zheng_chang));
                }

                // The child grid gets a new layout manager and adapter on every bind, because
                // recycled row views are reused for records with different value lists.
                RecyclerView rvChild = holder.getView(R.id.rv_child);
                rvChild.setLayoutManager(new GridLayoutManager(mContext, 2));
                List<JSONObject> list = Utils.getListForJSONArray(item.optJSONArray("value"));
                rvChild.setAdapter(new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_out_water_monitor_child, list) {
                    @Override
                    protected void convert(BaseViewHolder holder, JSONObject item) {
                        // optInt yields 0 when data_level is missing, so a missing level is styled
                        // as normal and any nonzero level as abnormal.
                        int level = item.optInt("data_level");
                        ShapeLinearLayout lyItem = holder.getView(R.id.item);
                        if (level == 0) {//正常
                            lyItem.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.zheng_chang_bg)).intoBackground();
                            holder.setTextColor(R.id.tv_2, ColorUtils.getColor(R.color.zheng_chang));
                        } else {
                            lyItem.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.yi_chang_bg)).intoBackground();
                            holder.setTextColor(R.id.tv_2, ColorUtils.getColor(R.color.yi_chang_text));
                        }
                        // Name and unit share the label, on two lines.
                        holder.setText(R.id.tv_1, item.optString("data_name") + "\n" + item.optString("unit"));
                        holder.setText(R.id.tv_2, item.optString("data_value"));
                    }
                });
            }
        };
        mBinding.rv.setAdapter(adapter);
    }

    public void getDataSuccess(String pageNo, JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        // The same response is parsed a second time into Page, which is used only for its
        // last-page flag.
        Page page = GsonUtils.fromJson(data.toString(), Page.class);
        // A missing "list" is treated as an empty page, which then ends paging below.
        if (jsonArray == null) jsonArray = new JSONArray();
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optJSONObject(i));
        }
        // Page one replaces the data and clears the no-more-data state, so load-more works again
        // after a refresh that follows an exhausted list; other pages append and advance page_no.
        if (Integer.parseInt(pageNo) == 1) {
            page_no = 1;
            adapter.setList(list);
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            page_no++;
            adapter.addData(list);
        }
        // An empty page or the server's last-page flag puts both refresh and load-more into the
        // no-more-data state, which stops further load-more calls until the next page-one load.
        if (list.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.lySelectDate.getId()) {
            BottomDialog bottomDialog = new BottomDialog(mContext, R.layout.pop_select_date, -1, -2);
            View view = bottomDialog.getContentView();
            TextView tv_start_time = view.findViewById(R.id.tv_start_time);
            TextView tv_end_time = view.findViewById(R.id.tv_end_time);
            // The dialog starts from the current range, or from placeholder texts when the range
            // is all time.
            if(Utils.getText(mBinding.tvTime1).equals("全部时间")){
                tv_start_time.setText("开始时间");
                tv_end_time.setText("结束时间");
            }else{
                tv_start_time.setText(mBinding.tvTime1.getText());
                tv_end_time.setText(mBinding.tvTime2.getText());
            }

            bottomDialog.findViewById(R.id.ly_start).setOnClickListener(v1 -> {

                // Placeholder text does not parse as yyyy-MM-dd, so start is null and the picker
                // falls back to today.
                Date start = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");

                DatePicker picker = Utils.getDatePicker((Activity) mContext);
                // Selectable dates run from a fixed earliest day to one month ahead.
                DateEntity minDate = DateEntity.target(2023, 1, 1);
                DateEntity maxDate = DateEntity.monthOnFuture(1);
                picker.getWheelLayout().setRange(minDate, maxDate, DateEntity.today());
                if(start != null){
                    picker.getWheelLayout().setDefaultValue(DateEntity.target(start));
                }else{
                    picker.getWheelLayout().setDefaultValue(DateEntity.today());
                }

                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        tv_start_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                        // Picking a new start clears the end, so a previously chosen end can never
                        // fall before the new start.
                        tv_end_time.setText("结束时间");
                    }
                });
                picker.show();
            });
            bottomDialog.findViewById(R.id.ly_end).setOnClickListener(v1 -> {
                // The end can only be chosen once a start parses, because the start becomes the
                // picker's minimum and keeps end on or after start.
                Date start = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                if(start == null){
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                Date end = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                DatePicker picker = Utils.getDatePicker((Activity) mContext);
                DateEntity minDate = DateEntity.target(start);
                DateEntity maxDate = DateEntity.monthOnFuture(1);
                picker.getWheelLayout().setRange(minDate, maxDate, DateEntity.today());
                if(end != null){
                    picker.getWheelLayout().setDefaultValue(DateEntity.target(end));
                }else{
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
            // All-time resets the range labels and hides the separator between them, and
            // autoRefresh then reloads page one without a range.
            bottomDialog.findViewById(R.id.ly_all_time).setOnClickListener(v1 -> {
                mBinding.tvTime1.setText("全部时间");
                mBinding.tvTimeLin.setVisibility(View.GONE);
                mBinding.tvTime2.setText("");
                mBinding.refreshLayout.autoRefresh();
                bottomDialog.dismiss();
            });
            bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                bottomDialog.dismiss();
            });
            // Changes made in the dialog reach the activity only here or through all-time; cancel
            // discards them.
            bottomDialog.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                Date start = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                Date end = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                // Both dates must parse before anything is copied, so a half-filled range is never
                // sent.
                if(start == null){
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if(end == null){
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                mBinding.tvTime1.setText(tv_start_time.getText());
                mBinding.tvTimeLin.setVisibility(View.VISIBLE);
                mBinding.tvTime2.setText(tv_end_time.getText());
                // autoRefresh runs the onRefresh listener, which reloads page one with the new
                // range.
                mBinding.refreshLayout.autoRefresh();
                bottomDialog.dismiss();
            });
            bottomDialog.show();
        }
    }
}
