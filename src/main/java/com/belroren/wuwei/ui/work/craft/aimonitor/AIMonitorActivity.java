/*
 * Shows a forecast-and-warning screen with three parts: a grid of the latest forecast with a
 * countdown, a line chart of one chosen forecast series drawn against its zb limit line, and a
 * paged list of alarm records that can be filtered by a date range. init starts the first loads.
 * Each load observes a LiveData from the view model and updates the views in its success callback.
 * Pull-to-refresh repeats all loads, and load-more asks for the next alarm page. Fields link the
 * parts: page_no, aiForecastListData (used by the chart and the picker popup), djs with isRun for
 * the Handler countdown, and the tvTime1/tvTime2 texts that hold the date filter.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityAimonitor2Binding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.craft.aimonitor.adapter.AIDataAdapter;
import com.belroren.wuwei.ui.work.craft.aimonitor.adapter.AIWarningHistoryAdapter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 智能预测预警
 */
public class AIMonitorActivity extends BaseActivity<AIMonitorModel, ActivityAimonitor2Binding> {
    /**
     * Adapter for the alarm list in rv2. initAIWarningHistoryRV creates it, and that must happen
     * before any alarm response reaches getDataSuccess or the onSuccess callback below.
     */
    private AIWarningHistoryAdapter aiWarningHistoryAdapter;
    /**
     * Series-picker popup. showPop builds it on first use and keeps it for later openings.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, which
     * is the UI thread the countdown ticks must run on.
     */
    private final Handler mHandler = new Handler();
    private AIDataAdapter aiDataAdapter;
    /**
     * Seconds left in the countdown shown in tvCountDown. Each forecast response sets it, and
     * every tick of heartBeatRunnable lowers it by one.
     */
    private int djs;
    /**
     * Rows of the latest alarm response. It starts with four empty placeholders and getDataSuccess
     * replaces it with a new list on each response.
     */
    private ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
    /**
     * Forecast series from getAiForecastList. It stays null until the first success, so
     * onSingleClick checks it before opening the popup.
     */
    private List<JSONObject> aiForecastListData;

    /**
     * Number of the last alarm page merged into the list. Load-more asks for page_no + 1, so after
     * pages 1 and 2 it requests "3".
     */
    private int page_no = 1;
    /**
     * True once the countdown Runnable has been posted, so a later forecast or onDestroy knows
     * there is a pending callback to remove.
     */
    private boolean isRun = false;

    @Override
    protected ActivityAimonitor2Binding createViewBinding() {
        // The binding is stored in mBinding as well as returned, because every other method
        // reaches views through mBinding.
        mBinding = ActivityAimonitor2Binding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // Order matters here. initChart sets fixed chart options before any forecast result calls
        // initXYChart, and the alarm adapter must exist before the alarm response arrives. The
        // loads are asynchronous, so the chart and lists fill in later.
        mBinding.titleBar.title.setText("预测预警");

        initChart();
        initAIWarningHistoryRV();
        getLastForecast();
        getAiForecastList();

        // A refresh reloads all three sources. Alarms are reloaded from page 1, so the list is
        // replaced rather than appended.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLastForecast();
                getAiForecastList();
                getAlarmsPage("1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Evaluated left to right, so page_no + 1 is added as an int before the string is
                // joined. With page_no 1 this yields "2", not "11".
                getAlarmsPage(page_no + 1 + "");
            }
        });
        getAlarmsPage("1");
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // autoRefresh triggers onRefresh above, so a retry reloads the forecast, the series list
        // and the first alarm page.
        mBinding.refreshLayout.autoRefresh();
    }

    @SuppressLint("SetTextI18n")
    private void getAiForecastList() {
        // Each call observes a new LiveData from the view model, with the activity as lifecycle
        // owner.
        mViewModel.getAiForecastList().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        super.onSuccess(jsonArray);
                        aiForecastListData = Utils.getListForJSONArray(jsonArray);
                        // An empty series list leaves the current chart and labels as they are.
                        if (aiForecastListData.isEmpty()) return;
                        // The first series is shown by default. Its name goes into tvSelect, which
                        // the popup later compares against to highlight the active item.
                        JSONObject jsonObject = aiForecastListData.get(0);
                        mBinding.tvSelect.setText(jsonObject.optString("name"));
                        mBinding.tvDanwei.setText("单位：" + jsonObject.optString("unit"));
                        List<JSONObject> list = Utils.getListForJSONArray(jsonObject.optJSONArray("value"));
                        // zb is drawn as a horizontal limit line and also bounds the y-axis;
                        // org.json optDouble returns NaN when the key is missing.
                        initXYChart(list, (float) jsonObject.optDouble("zb"));
                        mBinding.tvSheji.setText(jsonObject.optString("name") + "出水设计标准");
                        mBinding.tvZhibiao.setText(jsonObject.optString("name"));
                    }
                });
            }
        });
    }

    /**
     * The page_no parameter shadows the field. When tvTime1 shows the all-time text "全部时间", both
     * dates are sent as null. Otherwise the two header texts are sent, and the confirm button in
     * onSingleClick sets them to yyyy-MM-dd strings.
     */
    private void getAlarmsPage(String page_no) {
        LiveData<Resource<JSONObject>> getAlarmsPage;
        if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
            getAlarmsPage = mViewModel.getAlarmsPage(page_no, null, null);
        } else {
            getAlarmsPage = mViewModel.getAlarmsPage(page_no, mBinding.tvTime1.getText().toString(), mBinding.tvTime2.getText().toString());
        }
        getAlarmsPage.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The same callback serves refresh, load-more and filter changes, so the
                        // refresh and load-more indicators are both closed after the data is
                        // merged. The empty view is attached once a response has arrived.
                        getDataSuccess(page_no, jsonObject);
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        aiWarningHistoryAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * The page_no parameter is the requested page as a string. Page 1 replaces the list and resets
     * the field to 1. Any other page appends its rows and raises the field by one; for example,
     * field 1 with a request for "2" appends page 2 and the field becomes 2. The same JSON is also
     * parsed by Gson into Page to read its lastPage flag.
     */
    public void getDataSuccess(String page_no, JSONObject jsonObject) {

        JSONArray list = jsonObject.optJSONArray("list");
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        // A missing "list" counts as an empty page, so the code below still runs and the
        // no-more-data branch fires.
        if (list == null) {
            list = new JSONArray();
        }

        // Built from this response's array alone, so it holds only the rows of the page just
        // loaded.
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            jsonObjectList.add(list.optJSONObject(i));
        }

        aiWarningHistoryAdapter.isLastPage(page.isLastPage());

        // Integer.parseInt needs a numeric string; the only callers pass "1" or the page_no + 1
        // string.
        if (Integer.parseInt(page_no) == 1) {
            this.page_no = 1;
            aiWarningHistoryAdapter.setList(jsonObjectList);
            // resetNoMoreData turns load-more back on after an earlier last-page state. The check
            // below may switch it off again for this response.
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            this.page_no++;
            aiWarningHistoryAdapter.addData(jsonObjectList);
        }
        // Either an empty page or the lastPage flag ends paging. For example, page 3 with zero
        // rows stops load-more even if lastPage is false.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Shows calculate_time, restarts the countdown from djs, and rebuilds the rv1 grid with a new
     * two-column adapter on every response.
     */
    private void getLastForecast() {
        mViewModel.getLastForecast().observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        mBinding.tvTime.setText(jsonObject.optString("calculate_time"));

                        djs = jsonObject.optInt("djs");
                        // The pending tick is removed before a new one is posted, so only one
                        // countdown chain runs. Without this, each refresh would add a chain and
                        // the number would drop by several per second.
                        if (isRun) {
                            isRun = false;
                            mHandler.removeCallbacks(heartBeatRunnable);
                        }
                        isRun = true;
                        // post runs the first tick right away, so djs is shown once before it is
                        // first lowered.
                        mHandler.post(heartBeatRunnable);

                        List<JSONObject> list = Utils.getListForJSONArray(jsonObject.optJSONArray("list"));
                        mBinding.rv1.setLayoutManager(new GridLayoutManager(mContext, 2));
                        aiDataAdapter = new AIDataAdapter(list);
                        mBinding.rv1.setAdapter(aiDataAdapter);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the Runnable from rescheduling itself and touching the
        // binding after the activity is destroyed.
        super.onDestroy();
        if (isRun) {
            mHandler.removeCallbacks(heartBeatRunnable);
        }
    }

    private void initAIWarningHistoryRV() {
        // Four empty JSONObjects fill the list until the first alarm response replaces them
        // through setList in getDataSuccess.
        for (int i = 0; i < 4; i++) {
            jsonObjectList.add(new JSONObject());
        }
        mBinding.rv2.setLayoutManager(new LinearLayoutManager(mContext));
        aiWarningHistoryAdapter = new AIWarningHistoryAdapter(jsonObjectList);
        mBinding.rv2.setAdapter(aiWarningHistoryAdapter);
    }

    @Override
    protected void initListener() {
        // Taps on these three rows go to onSingleClick through the activity itself as the
        // listener.
        mBinding.lyHistory.setOnClickListener(this);
        mBinding.lySelect.setOnClickListener(this);
        mBinding.lySelectDate.setOnClickListener(this);

        // Lets a press-and-hold drag move the chart while a quick swipe still scrolls the parent.
        // Returning false means the chart still handles every event on its own.
        mBinding.lyLineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        // The time is measured from the last ACTION_DOWN. A move 100 ms after the
                        // press leaves the parent free to intercept; a move at 300 ms keeps the
                        // gesture in the chart until ACTION_UP releases it.
                        if (TimeUtils.getNowMills() - nowMills > 250) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        nowMills = TimeUtils.getNowMills();
                        break;
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == mBinding.lyHistory.getId()) {
            ActivityUtils.startActivity(OutWaterMonitorActivity.class);
        } else if (id == mBinding.lySelect.getId()) {
            // The popup opens only after the series list has loaded.
            if (aiForecastListData != null) {
                showPop();
            }
        } else if (id == mBinding.lySelectDate.getId()) {
            BottomDialog dialog = new BottomDialog(mContext, R.layout.pop_select_date, -1, -2);
            View view = dialog.getContentView();
            TextView tv_start_time = view.findViewById(R.id.tv_start_time);
            TextView tv_end_time = view.findViewById(R.id.tv_end_time);
            // The dialog starts from the current filter: placeholder texts under "全部时间", or the
            // current dates otherwise.
            if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
                tv_start_time.setText("开始时间");
                tv_end_time.setText("结束时间");
            } else {
                tv_start_time.setText(mBinding.tvTime1.getText());
                tv_end_time.setText(mBinding.tvTime2.getText());
            }
            // The start picker defaults to the current start text when it parses as yyyy-MM-dd,
            // and to today otherwise. Picking a start resets the end text, so an old end date
            // cannot stay earlier than the new start.
            dialog.findViewById(R.id.ly_start).setOnClickListener(view1 -> {
                Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                DatePicker datePicker = Utils.getDatePicker((Activity) mContext);
                if (date != null) datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
                else datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Month and day are padded by Utils.getAddZeroStr so the text matches the
                        // yyyy-MM-dd pattern that string2Date parses back later.
                        tv_start_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                        tv_end_time.setText("结束时间");
                    }
                });
                datePicker.show();
            });
            // The end picker needs a parsed start. Its range runs from the start date to today, so
            // the end cannot be before the start or in the future.
            dialog.findViewById(R.id.ly_end).setOnClickListener(view12 -> {
                Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                if (date == null) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                Date date2 = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                DatePicker datePicker = Utils.getDatePicker((Activity) mContext);
                DateEntity with = DateEntity.target(date);
                datePicker.getWheelLayout().setRange(with, DateEntity.today());
                if (date2 != null) datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date2));
                else datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        tv_end_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                    }
                });
                datePicker.show();
            });
            // All time restores the placeholder, hides the separator, clears the end text and
            // reloads page 1 with no date filter.
            dialog.findViewById(R.id.ly_all_time).setOnClickListener(view13 -> {
                mBinding.tvTime1.setText("全部时间");
                mBinding.tvTimeLin.setVisibility(View.GONE);
                mBinding.tvTime2.setText("");
                getAlarmsPage("1");
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(view14 -> {
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(view15 -> {
                // Both texts must parse as yyyy-MM-dd; if either fails, a toast is shown and the
                // dialog stays open. On success the dates are copied into the header and page 1 is
                // reloaded with them.
                Date date1 = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                Date date2 = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                if (date1 == null) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (date2 == null) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                mBinding.tvTime1.setText(tv_start_time.getText());
                mBinding.tvTimeLin.setVisibility(View.VISIBLE);
                mBinding.tvTime2.setText(tv_end_time.getText());
                getAlarmsPage("1");
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    private void showPop() {
        // The popup and its adapter are built only once. Later openings hand the adapter the
        // current aiForecastListData.
        if (mPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_select_zhi_shu, null);
            mPopupWindow = new PopupWindow(view, -2, -2, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            RecyclerView rv = view.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<JSONObject, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.pop_select_zhi_shu_tv, aiForecastListData) {
                @Override
                protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
                    // Only the item at position 0 hides its lin view.
                    if (getItemPosition(jsonObject) == 0) {
                        holder.setGone(R.id.lin, true);
                    }
                    // The item whose name equals the tvSelect text is drawn blue, and all others
                    // grey.
                    if (mBinding.tvSelect.getText().toString().equals(jsonObject.optString("name"))) {
                        holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.blue));
                    } else {
                        holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.color_585));
                    }
                    holder.setText(R.id.tv, jsonObject.optString("name"));
                    holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an item redraws the chart with that series and its zb, then
                            // updates the unit, labels and tvSelect.
                            List<JSONObject> list = Utils.getListForJSONArray(jsonObject.optJSONArray("value"));
                            initXYChart(list, (float) jsonObject.optDouble("zb"));
                            mBinding.tvDanwei.setText("单位：" + jsonObject.optString("unit"));
                            mBinding.tvSheji.setText(jsonObject.optString("name") + "出水设计标准");
                            mBinding.tvZhibiao.setText(jsonObject.optString("name"));
                            mBinding.tvSelect.setText(jsonObject.optString("name"));
                            // Runs after tvSelect changes, so convert recolors the new choice blue
                            // and the old one grey.
                            notifyDataSetChanged();
                            mPopupWindow.dismiss();
                        }
                    });
                }
            };
            rv.setAdapter(baseQuickAdapter);
        } else {
            RecyclerView rv = mPopupWindow.getContentView().findViewById(R.id.rv);
            ((BaseQuickAdapter<JSONObject, BaseViewHolder>) rv.getAdapter()).setList(aiForecastListData);
        }
        // Shown below lySelect and shifted left by 20 pt, converted to pixels for the screen.
        mPopupWindow.showAsDropDown(mBinding.lySelect, -AutoSizeUtils.pt2px(mContext, 20), 0);
    }

    /**
     * Each tick shows the remaining time, lowers djs and posts itself again 1000 ms later. With
     * djs 3725 it shows 1小时2分钟. Once djs is zero or below, the time part of the text is empty.
     */
    private final Runnable heartBeatRunnable = new Runnable() {  //每隔1s执行
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            String format = formatSecondDateTime(djs);
            mBinding.tvCountDown.setText("预测" + format + "后");
            djs--;
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Time of the last ACTION_DOWN on the chart; ACTION_MOVE reads it to decide when the chart
     * keeps the gesture.
     */
    private long nowMills;

    private void initChart() {
        // Options that do not depend on data are set once here; initXYChart sets the axes and data
        // for each series.
        mBinding.lyLineChart.setDrawGridBackground(false);
        //不启用图表描述
        Description description = new Description();
        description.setEnabled(false);
        mBinding.lyLineChart.setDescription(description);
        // 允许图表触摸
        mBinding.lyLineChart.setTouchEnabled(true);
        //图表中没有数据的时候显示的文本描述
        mBinding.lyLineChart.setNoDataText("没有数据");
        //图表没有数据的文本描述颜色
        mBinding.lyLineChart.setNoDataTextColor(Color.BLUE);
        // 启用拖动手势
        mBinding.lyLineChart.setDragEnabled(true);
        // 禁用缩放手势
        mBinding.lyLineChart.setScaleEnabled(false);
        // 关闭x,y轴使用相同的缩放
        mBinding.lyLineChart.setPinchZoom(false);
    }

    /**
     * The y-axis top is the largest dataValue or zb, whichever is higher, times 1.3. For example,
     * values 4.0 and 6.5 with zb 5 give 6.5, so the top is 8.45. With all values and zb at 0 the
     * top becomes 13. The x-axis spans at least 0 to 11, so a short series still gets twelve
     * slots.
     */
    private void initXYChart(List<JSONObject> list, float zb) {
        if (list == null) return;
        double maxVal = 0;
        for (int i = 0; i < list.size(); i++) {
            // A missing dataValue counts as 0 when finding the maximum.
            double v = list.get(i).optDouble("dataValue", 0);
            if (v > maxVal) maxVal = v;
        }
        if (zb > maxVal) {
            maxVal = zb;
        }

        XAxis xAxis = mBinding.lyLineChart.getXAxis();
        xAxis.setAxisMinimum(0);
        // Five points give an axis maximum of 11; twenty points give 19.
        xAxis.setAxisMaximum(Math.max(list.size() - 1, 11));
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#58595C"));
        xAxis.setTextSize(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.setLabelCount(12);
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Slots past the end of the list get blank labels; the float axis value is
                // truncated to an index into the list.
                if (list.size() > value) {
                    return list.get((int) value).optString("calculateTime");
                }
                return "";
            }
        });

        xAxis.setLabelRotationAngle(-45);
        xAxis.setYOffset(6);

        mBinding.lyLineChart.setExtraBottomOffset(6);
        mBinding.lyLineChart.setExtraTopOffset(-20);

        YAxis leftAxis = mBinding.lyLineChart.getAxisLeft();
        leftAxis.setInverted(false);
        leftAxis.setTextSize(10);
        leftAxis.setTextColor(Color.parseColor("#58595C"));
        leftAxis.setAxisLineWidth(1);
        leftAxis.setAxisMinimum(0);
        if (maxVal == 0) maxVal = 10;
        leftAxis.setAxisMaximum((float) (maxVal * 1.3f));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return new DecimalFormat("0.00").format(value);
            }
        });

        // Old limit lines are removed first, so switching series does not stack zb lines from
        // earlier series.
        leftAxis.removeAllLimitLines();
        LimitLine limitLine = new LimitLine(zb, "" + zb);
        limitLine.setLineColor(ColorUtils.getColor(R.color.warning_1));
        leftAxis.addLimitLine(limitLine);
        mBinding.lyLineChart.getAxisRight().setEnabled(false);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MarkerView mv = new MarkerView(mContext, R.layout.custom_marker_view) {

            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                TextView tvTime = findViewById(R.id.tvTime);
                TextView tvContent = findViewById(R.id.tvContent);
                int x = (int) e.getX();
                JSONObject jsonObject = list.get(x);
                tvTime.setText(jsonObject.optString("timess"));
                tvContent.setText(jsonObject.optString("dataValue") + jsonObject.optString("unit"));
                super.refreshContent(e, highlight);
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

                MPPointF offset = getOffset();

                int width = mBinding.lyLineChart.getWidth();
                int height = mBinding.lyLineChart.getHeight();

                float offsetX;
                float offsetY;


                offsetX = getWidth();
                offsetY = getHeight();

                if (posX > width - (offsetX / 2)) {
                    //说明点在右边贴边了
                    offset.x = -offsetX;

                } else {
                    //说明点在图表中部或者左边贴边了
                    offset.x = 0;

                    if (posX > (offsetX / 2)) {
                        //说明点在图表中部
                        offset.x = -offsetX / 2;
                    }
                }
                // Screen y grows downward, so this branch is for points within 1.5 marker heights
                // of the chart's bottom edge. There the marker is drawn above the point; otherwise
                // it is 10 px below.
                if (posY > height - (offsetY * 1.5)) {
                    //说明点在顶部贴边了
                    offset.y = -offsetY - 10;

                } else {
                    //说明点在图表中部或者下边贴边了
                    offset.y = 10;
                }
                return offset;
            }

        };
        mBinding.lyLineChart.setMarker(mv);
        setChatData(list);
    }

    /**
     * Each row becomes an Entry with x equal to its list index and y equal to dataValue; org.json
     * optDouble gives NaN for a missing value. The chart is cleared before the new data is set.
     */
    private void setChatData(List<JSONObject> list) {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = list.get(i);
            Entry myEntry = new Entry(i, (float) jsonObject.optDouble("dataValue"));
            values.add(myEntry);
        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#1872f9"));
        set1.setLineWidth(1.5f);
        //不显示数据点的值
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        //设置线为直线
        set1.setMode(LineDataSet.Mode.LINEAR);
        //不填充曲线下方区域
        set1.setDrawFilled(false);
        //设置点击交点后显示高亮线的颜色
        set1.setHighLightColor(Color.parseColor("#1872f9"));
        LineData data = new LineData(set1);
        //设置值文字颜色
        data.setValueTextColor(Color.BLACK);
        //设置值文字大小
        data.setValueTextSize(9f);
        mBinding.lyLineChart.clear();
        mBinding.lyLineChart.setData(data);
        //设置动画效果
        mBinding.lyLineChart.animateX(500);
        //禁用图例
        mBinding.lyLineChart.getLegend().setEnabled(false);
        mBinding.lyLineChart.setVisibility(View.VISIBLE);
        // The visible range is the larger of the point count and 12. This covers the whole x span
        // set in initXYChart, which is max(size - 1, 11), so the full series is visible.
        mBinding.lyLineChart.setVisibleXRangeMaximum(Math.max(list.size(), 12));
        mBinding.lyLineChart.invalidate();
    }

    /**
     * 格式化时间，秒换成小时和分钟
     */
    public String formatSecondDateTime(int mss) {
        // Zero or negative seconds give an empty string, so the countdown text then has no time
        // part.
        if (mss <= 0) return "";
        // Whole hours, then the minutes left over. For example, 3725 gives 1 hour and 125
        // remaining seconds, which is 2 minutes.
        int hours = mss / (60 * 60);
        int minutes = (mss % (60 * 60)) / 60;
        int seconds = mss % 60;
        return hours + "小时" + minutes + "分钟";
    }

}
