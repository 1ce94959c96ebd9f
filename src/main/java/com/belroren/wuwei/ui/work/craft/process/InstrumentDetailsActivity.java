/*
 * Shows one instrument's readings: a header with its latest value, a line chart of statistic
 * points, and a paged, pull-to-refresh list of historical values that can be filtered by a date
 * range. The instrument id comes from the "id" intent extra and is passed to every view-model
 * request. init builds the chart and the list adapter before it fires the three requests, so their
 * callbacks find both ready; a refresh repeats all three, and load-more asks for page_no + 1. The
 * date filter lives only in the text of tvTime1 and tvTime2, where the "全部时间" label means no
 * range. initWaterHistory(String, JSONObject) updates the paging state (page_no, isLastPage)
 * whenever a page arrives.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityWaterDataBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstrumentDetailsActivity extends BaseActivity<ProcessViewModel, ActivityWaterDataBinding> {

    /**
     * The last history page that loaded successfully. Only initWaterHistory advances it, after a
     * response arrives, so a failed load-more asks for the same page again next time.
     */
    private int page_no = 1;
    /**
     * Built in initWaterHistory(), which init() calls before any details request, so the response
     * callbacks can use it without a null check.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;
    /**
     * Starts as the adapter's backing list. initWaterHistory replaces this field with a fresh list
     * for every page it receives, so afterwards it holds only the most recent page's rows.
     */
    private ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
    /**
     * Copied from the latest page response. The row binder reads it to round the bottom corners of
     * the final row once no further pages exist.
     */
    private boolean isLastPage;
    /**
     * Read from the intent in init() and passed unchanged to every request. It is null if the
     * extra is absent.
     */
    private String id;

    /**
     * Builds a year-month-day wheel picker with bold blue confirm text, blue cancel text and no
     * top divider. Callers can still change its range or default selection through
     * getWheelLayout() before show().
     */
    public static DatePicker getDatePicker(Activity activity) {
        DatePicker picker = new DatePicker(activity);
        picker.setBodyWidth(280);
        picker.getOkView().setTextColor(activity.getResources().getColor(R.color.blue));
        picker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        picker.getCancelView().setTextColor(activity.getResources().getColor(R.color.blue));

        picker.getTopLineView().setVisibility(View.GONE);

        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        
        wheelLayout.setDateLabel("年", "月", "日");
        // The arguments are the lower bound, the upper bound and the initial selection. Both the
        // upper bound and the initial selection are today, so a future date cannot be picked.
        wheelLayout.setRange(DateEntity.target(2023, 1, 1), DateEntity.today(), DateEntity.today());
        wheelLayout.getYearWheelView().setSelectedTextColor(activity.getResources().getColor(R.color.black_text_88));
        return picker;
    }

    @Override
    protected ActivityWaterDataBinding createViewBinding() {
        mBinding = ActivityWaterDataBinding.inflate(getLayoutInflater());
        return mBinding;
    }


    @Override
    protected void init() {
        // A placeholder title. The real-time response replaces it with the instrument name.
        mBinding.titleBar.title.setText("水质数据");
        id = getIntent().getStringExtra("id");
        // The chart and the adapter must be configured before the requests below, because their
        // success callbacks write straight into both.
        initChart();
        initWaterHistory();
        getInstrumentRealTime();
        getInstrumentStatistic();
        // Page "1" makes initWaterHistory replace the list rather than append to it.
        getInstrumentStatisticDetails("1");
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getInstrumentRealTime();
                getInstrumentStatistic();
                getInstrumentStatisticDetails("1");
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page without changing page_no. The counter moves only once
                // that page arrives, so a failed request leaves it untouched.
                getInstrumentStatisticDetails(String.valueOf(page_no + 1));
            }
        });
    }


    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        // The dialog edits a draft in its own start and end TextViews. The page's tvTime1 and
        // tvTime2 change only on confirm or on "all time", so cancelling leaves the active filter
        // as it was.
        if (v.getId() == mBinding.lySelectDate.getId()) {
            BottomDialog dialog = new BottomDialog(mContext, R.layout.pop_select_date, -1, -2);
            View contentView = dialog.getContentView();
            TextView tv_start_time = contentView.findViewById(R.id.tv_start_time);
            TextView tv_end_time = contentView.findViewById(R.id.tv_end_time);
            // When no range is active, the fields show prompt texts. These fail to parse as
            // yyyy-MM-dd, which is what the null checks below rely on to detect an unpicked date.
            if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
                tv_start_time.setText("开始时间");
                tv_end_time.setText("结束时间");
            } else {
                tv_start_time.setText(mBinding.tvTime1.getText());
                tv_end_time.setText(mBinding.tvTime2.getText());
            }
            dialog.findViewById(R.id.ly_start)
                    .setOnClickListener(view -> {
                        // A prompt text parses to null, so the picker then opens on today instead
                        // of on a previous choice.
                        Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                        DatePicker datePicker = Utils.getDatePicker((Activity) mContext);
                        if (date != null) {
                            datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
                        } else {
                            datePicker.getWheelLayout().setDefaultValue(DateEntity.today());

                        }
                        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                            @Override
                            public void onDatePicked(int year, int month, int day) {

                                // Writes the picked date back in a form the yyyy-MM-dd parsing in
                                // this dialog can read.
                                tv_start_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                                // Picking a new start discards any end date, so an end date
                                // earlier than the new start cannot survive.
                                tv_end_time.setText("结束时间");

                            }
                        });
                        datePicker.show();
                    });
            dialog.findViewById(R.id.ly_end)
                    .setOnClickListener(view -> {
                        // The end date depends on the start date, so the end picker refuses to
                        // open until a start date parses.
                        Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                        if (date == null) {
                            ToastUtils.showShort("请先选择开始时间");
                            return;
                        }
                        Date date1 = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");


                        DatePicker datePicker = Utils.getDatePicker((Activity) mContext);
                        DateEntity entity = DateEntity.target(date);
                        // Narrows the picker so the earliest selectable end date is the chosen
                        // start date and the latest is today. For example, a start of the 5th
                        // allows ends from the 5th up to today.
                        datePicker.getWheelLayout().setRange(entity, DateEntity.today(), DateEntity.today());
                        if (date1 != null) {
                            datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date1));
                        } else {
                            datePicker.getWheelLayout().setDefaultValue(DateEntity.today());

                        }
                        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                            @Override
                            public void onDatePicked(int year, int month, int day) {
                                tv_end_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                            }

                        });
                        datePicker.show();

                    });

            // Switches back to an unfiltered view. It restores the label that means "no range",
            // hides the separator, clears the end text and reloads page 1 without dates.
            dialog.findViewById(R.id.ly_all_time)
                    .setOnClickListener(view -> {
                        mBinding.tvTime1.setText("全部时间");
                        mBinding.tvTimeLin.setVisibility(View.GONE);
                        mBinding.tvTime2.setText("");
                        getInstrumentStatisticDetails("1");
                        dialog.dismiss();
                    });
            dialog.findViewById(R.id.tv_cancel)
                    .setOnClickListener(view -> {
                        dialog.dismiss();
                    });
            dialog.findViewById(R.id.tv_confirm)
                    .setOnClickListener(view -> {

                        // Both fields must hold parseable dates; a field still showing its prompt
                        // text yields null and stops the confirm with a toast.
                        Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");

                        Date date1 = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                        if (date == null) {
                            ToastUtils.showShort("请选择开始时间");
                            return;
                        }
                        if (date1 == null) {
                            ToastUtils.showShort("请选择结束时间");
                            return;
                        }
                        // Copies the draft into the page labels before the request, because
                        // getInstrumentStatisticDetails reads its range from these TextViews.
                        mBinding.tvTime1.setText(tv_start_time.getText());
                        mBinding.tvTimeLin.setVisibility(View.VISIBLE);
                        mBinding.tvTime2.setText(tv_end_time.getText());
                        getInstrumentStatisticDetails("1");
                        dialog.dismiss();

                    });
            dialog.show();
        }
    }

    @Override
    protected void onRetryLoad() {
        // autoRefresh triggers the refresh listener set in init(), so a retry reloads all three
        // sources.
        mBinding.refreshLayout.autoRefresh();
    }


    /**
     * Requests one page of history. The date range is taken from the page labels: null start and
     * end when the "全部时间" label is shown, otherwise the two texts. pageNo is a numeric string; "1"
     * replaces the list and any other value appends to it.
     */
    private void getInstrumentStatisticDetails(String pageNo) {
        LiveData<Resource<JSONObject>> resourceObservable;
        if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
            resourceObservable = mViewModel.getInstrumentStatisticDetails(id, null, null, pageNo);
        } else {
            resourceObservable = mViewModel.getInstrumentStatisticDetails(id, Utils.getText(mBinding.tvTime1), Utils.getText(mBinding.tvTime2), pageNo);
        }
        // Each call gets a new LiveData, and the activity is its lifecycle owner, so updates stop
        // when the screen is destroyed.
        resourceObservable.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {

                // Unlike the other two requests, this callback is given the refresh layout.
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        initWaterHistory(pageNo, jsonObject);
                        // The empty-state layout is attached only after a successful response, so
                        // it does not flash while the first page is still loading.
                        adapter.setEmptyView(R.layout.layout_empty_msg_white);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
            }
        });

    }


    /**
     * Sets up the history list. Each row shows the data_time, data_value and unit fields of its
     * JSON object.
     */
    private void initWaterHistory() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_ins_run_param_history, jsonObjectList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_time, item.optString("data_time"));
                helper.setText(R.id.tv_value, item.optString("data_value"));
                helper.setText(R.id.tv_danwei, item.optString("unit"));
                // Rounds the bottom corners only on the final row, and only when the last page is
                // known. For example, with 3 rows and isLastPage true, only the row at position 2
                // is rounded. The else branch resets the radius because recycled views would
                // otherwise keep rounded corners.
                if (getItemPosition(item) == getData().size() - 1 && isLastPage) {
                    ((ShapeConstraintLayout) helper.getView(R.id.item)).getShapeDrawableBuilder()
                            .setBottomLeftRadius(AutoSizeUtils.pt2px(getContext(), 8))
                            .setBottomRightRadius(AutoSizeUtils.pt2px(getContext(), 8))
                            .intoBackground();
                } else {
                    ((ShapeConstraintLayout) helper.getView(R.id.item)).getShapeDrawableBuilder()
                            .setBottomLeftRadius(0)
                            .setBottomRightRadius(0)
                            .intoBackground();
                }

            }
        };
        mBinding.rv.setAdapter(adapter);
    }


    /**
     * Turns a page response into rows and paging state. Page 1 replaces the list and sets page_no
     * to 1; any other page appends and increments page_no. For example, with page_no 2 a load-more
     * asks for "3", and its success sets page_no to 3.
     */
    public void initWaterHistory(String pageNo, JSONObject jsonObject) {
        // The paging flags are read through Gson into Page, while the rows are taken directly from
        // the raw "list" array.
        JSONArray listArray = jsonObject.optJSONArray("list");
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        // A response without a "list" array is treated as an empty page.
        if (listArray == null) listArray = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < listArray.length(); i++) {

            jsonObjectList.add(listArray.optJSONObject(i));

        }
        isLastPage = page.isLastPage();
        // Callers pass only String.valueOf of an int or the literal "1", so parseInt receives a
        // numeric string.
        if (Integer.parseInt(pageNo) == 1) {
            page_no = 1;
            adapter.setList(jsonObjectList);
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            page_no = page_no + 1;
            adapter.addData(jsonObjectList);
        }
        // The response may answer either a refresh or a load-more, so both finishing calls are
        // made whenever the page is empty or is the last page.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();

            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Fills the header from the instrument's latest reading, using "--" through Utils.getFormatStr
     * for the name, location, value, unit and update time.
     */
    private void getInstrumentRealTime() {
        mViewModel.getInstrumentRealTime(id).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        String instrument_name = jsonObject.optString("instrument_name");
                        mBinding.titleBar.title.setText(Utils.getFormatStr(instrument_name, "--"));
                        mBinding.tvLocation.setText(Utils.getFormatStr(jsonObject.optString("location"), "--"));
                        mBinding.tvValue.setText(Utils.getFormatStr(jsonObject.optString("value"), "--"));
                        // The check is case-sensitive, so only names containing "ph" or "PH" hide
                        // the unit next to the value. The separate unit label below is always
                        // filled.
                        if (instrument_name.contains("ph") || instrument_name.contains("PH")) {
                            mBinding.tvDanwei.setVisibility(View.GONE);
                        } else {
                            mBinding.tvDanwei.setVisibility(View.VISIBLE);
                            mBinding.tvDanwei.setText(Utils.getFormatStr(jsonObject.optString("unit"), "--"));

                        }

                        mBinding.tvName.setText(Utils.getFormatStr(instrument_name, "--"));
                        mBinding.tvTime.setText("更新时间：" + Utils.getFormatStr(jsonObject.optString("update_time"), "--"));
                        mBinding.tvDanwei2.setText("单位：" + Utils.getFormatStr(jsonObject.optString("unit"), "--"));
                    }
                });
            }
        });
    }


    /**
     * Loads the chart series. The "instrument_statis" array becomes a list of JSON objects that
     * initXYChart plots by index.
     */
    private void getInstrumentStatistic() {
        mViewModel.getInstrumentStatistic(id, "1").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {

                        List<JSONObject> listForJSONArray = Utils.getListForJSONArray(jsonObject.optJSONArray("instrument_statis"));
                        initXYChart(listForJSONArray);

                    }
                });
            }
        });
    }

    /**
     * Time of the latest ACTION_DOWN on the chart, used to tell a press-and-drag from a quick
     * swipe.
     */
    private long mills;

    /**
     * Applies the chart settings that do not depend on data: no description, dragging allowed, and
     * no zooming on either axis. Series and axis ranges are set later in initXYChart.
     */
    private void initChart() {
        mBinding.lyLineChart.setDrawGridBackground(false);
        Description description = new Description();
        description.setEnabled(false);
        mBinding.lyLineChart.setDescription(description);
        mBinding.lyLineChart.setTouchEnabled(true);

        mBinding.lyLineChart.setNoDataText("没有数据");
        mBinding.lyLineChart.setNoDataTextColor(Color.BLUE);
        // 允许拖拽
        mBinding.lyLineChart.setDragEnabled(true);
        // 禁止缩放
        mBinding.lyLineChart.setScaleEnabled(false);
        // 如果禁用,则可以在X、Y轴上分别进行缩放
        mBinding.lyLineChart.setPinchZoom(false);

        mBinding.lyLineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A move that comes more than 250 ms after the down stops the parent from
                // intercepting, so the drag moves the chart; a quicker swipe still scrolls the
                // parent. ACTION_UP lifts that block again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mills = TimeUtils.getNowMills();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 按住超过250毫秒后滑动时，禁止父布局拦截事件
                        if (TimeUtils.getNowMills() - mills > 250) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 恢复父布局拦截事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the chart's own touch handling run after this listener.
                return false;
            }
        });
    }

    /**
     * Rebuilds the chart from one statistic list. Point i is plotted at x = i with its data_value
     * as y, and the same list supplies the axis labels and marker text.
     */
    private void initXYChart(List<JSONObject> dataList) {
        // Finds the largest data_value to size the Y axis. A missing value counts as 0, and a
        // non-numeric one makes parseDouble throw NumberFormatException.
        double maxValue = 0;
        for (int i = 0; i < dataList.size(); i++) {
            JSONObject jsonObject = dataList.get(i);
            double parseDouble = Double.parseDouble(jsonObject.optString("data_value", "0"));
            if (parseDouble > maxValue) {
                maxValue = parseDouble;
            }
        }
        // An empty list or all-zero values would give a zero-height axis, so 10 is used instead,
        // which makes the Y maximum 13.
        if (maxValue == 0) {
            maxValue = 10;
        }

        XAxis xAxis = mBinding.lyLineChart.getXAxis();
        xAxis.setAxisMinimum(0);
        // Keeps at least 12 slots on the X axis. For example, 5 points span 0 to 11 and leave 7
        // blank slots, while 30 points span 0 to 29.
        xAxis.setAxisMaximum(Math.max(dataList.size() - 1, 11));
        xAxis.setGranularity(1);
        xAxis.setLabelCount(12);

        xAxis.setTextColor(Color.parseColor("#58595C"));
        xAxis.setTextSize(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Slots beyond the data, such as the padding positions above, get an empty label
                // instead of an index error.
                if (dataList.size() > value) {
                    return dataList.get((int) value).optString("hours");
                } else {
                    return "";
                }
            }
        });
        xAxis.setLabelRotationAngle(-45);

        xAxis.setYOffset(6);
        mBinding.lyLineChart.setExtraBottomOffset(6);

        YAxis axisLeft = mBinding.lyLineChart.getAxisLeft();
        axisLeft.setInverted(false);
        axisLeft.setTextSize(10);
        axisLeft.setTextColor(Color.parseColor("#58595C"));
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setAxisMinimum(0);
        // Leaves 30% headroom above the highest point. For example, a maximum of 20 gives an axis
        // top of 26.
        axisLeft.setAxisMaximum((float) (maxValue * 1.3f));
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(Color.parseColor("#EBEBEB"));

        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                return decimalFormat.format(value);
            }
        });

        mBinding.lyLineChart.getAxisRight().setEnabled(false);

        MarkerView markerView = new MarkerView(mContext, R.layout.custom_marker_view) {
            @Override
            public void refreshContent(Entry entry, Highlight highlight) {
                TextView tvTime = findViewById(R.id.tvTime);
                TextView tvContent = findViewById(R.id.tvContent);
                // X values are list indices, as set in the entry loop below, so the cast recovers
                // the row for this point.
                int value = (int) entry.getX();
                JSONObject jsonObject = dataList.get(value);
                tvTime.setText(jsonObject.optString("hour"));
                tvContent.setText(jsonObject.optString("data_value") + jsonObject.optString("unit"));
                super.refreshContent(entry, highlight);
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
                // Positions the marker so it stays inside the chart. With a chart width of 1000
                // and a marker width of 200: posX 950 is past 900, so the offset is -200 and the
                // marker sits left of the point; posX 500 gives -100 and centers it; posX 50 gives
                // 0 and the marker starts at the point.
                MPPointF offset = getOffset();
                int chartWidth = mBinding.lyLineChart.getWidth();
                int chartHeight = mBinding.lyLineChart.getHeight();

                float markerWidth = getWidth();
                float markerHeight = getHeight();
                // 如果标记视图超出图表的右边缘
                if (posX > chartWidth - markerWidth / 2) {
                    offset.x = -markerWidth;
                } else {
                    offset.x = 0;
                    // 如果不会超出图表的左边缘，则居中显示
                    if (posX > markerWidth / 2) {
                        offset.x = -markerWidth / 2;
                    }
                }

                // 如果标记视图超出图表的底部
                if (posY > chartHeight - 1.5 * markerHeight) {
                    // Near the bottom the marker is drawn above the point with a 10 px gap;
                    // otherwise it is drawn 10 px below.
                    offset.y = -markerHeight - 10;
                } else {
                    offset.y = 10;
                }

                return offset;
            }
        };
        mBinding.lyLineChart.setMarker(markerView);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            JSONObject jsonObject = dataList.get(i);
            // As in the max scan, an item without data_value is plotted as 0.
            float val = Float.parseFloat(jsonObject.optString("data_value", "0"));
            values.add(new Entry(i, val));
        }

        // The label is empty because the legend is disabled below.
        LineDataSet set = new LineDataSet(values, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.parseColor("#1872f9"));
        set.setLineWidth(1.5f);// 设置线宽
        set.setDrawValues(false);// 设置是否绘制线上文字
        set.setDrawCircles(false);// 设置是否绘制实心圆
        set.setMode(LineDataSet.Mode.LINEAR);// 设置线模式为直线
        set.setDrawFilled(false);
        set.setHighLightColor(Color.parseColor("#1872f9"));
        LineData data = new LineData(set);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        mBinding.lyLineChart.setData(data);
        mBinding.lyLineChart.setVisibility(View.VISIBLE);
        mBinding.lyLineChart.getLegend().setEnabled(false);
        mBinding.lyLineChart.animateX(500);
        // Lets at least 24 slots show at once, so a day's worth of hourly points fits without
        // scrolling; longer series show all their points.
        mBinding.lyLineChart.setVisibleXRangeMaximum(Math.max(dataList.size(), 24));
        // 刷新图表
        mBinding.lyLineChart.invalidate();
    }

}
