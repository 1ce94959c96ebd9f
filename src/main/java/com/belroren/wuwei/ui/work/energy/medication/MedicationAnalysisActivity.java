/*
 * Shows a medication analysis screen with two inputs, the agentia chosen in a five-column grid and
 * a period of 7, 14 or 30 days chosen in a wheel picker. The fields selectDate and selectAgentiaId
 * hold these choices, and useAgentiaAnalysis sends them to the view model. init loads the agentia
 * list, and when that list arrives its first item is preselected and the analysis request runs.
 * Choosing another grid cell or another period updates the matching field and runs the request
 * again. Each analysis result redraws the three-line chart, its tap marker and the five-row
 * summary list below it.
 */
package com.belroren.wuwei.ui.work.energy.medication;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityMeticationAnalysisBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用药分析
 */
public class MedicationAnalysisActivity extends BaseActivity<MedicationViewModel, ActivityMeticationAnalysisBinding> {

    /**
     * Time of the latest ACTION_DOWN on the chart, read on ACTION_MOVE to tell a long
     * press-and-drag from a quick swipe.
     */
    private long nowMills;
    /**
     * Period length in days as sent to the view model; always one of "7", "14" or "30", and the
     * default matches the getDate(7) call in init.
     */
    private String selectDate = "7";
    /**
     * Id of the agentia whose analysis is shown, taken from the first list item once the type list
     * loads; while it is still empty the period picker will not open.
     */
    private String selectAgentiaId;

    @Override
    protected ActivityMeticationAnalysisBinding createViewBinding() {
        // The base class uses mBinding, so the binding is stored there as well as returned.
        mBinding = ActivityMeticationAnalysisBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // initChart must run before any data arrives, because useAgentiaAnalysis only changes axes
        // and data and relies on the touch and drag settings made here.
        mBinding.titleBar.title.setText("用药分析");
        initChart();
        agentiaType();
        getDate(7);
    }


    /**
     * A retry reloads only the agentia list, because a successful list load starts the analysis
     * request by itself.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        agentiaType();
    }

    /**
     * Fills the two range labels for a period of desc days that ends today, with today itself
     * counted as one of the days.
     */
    private void getDate(int desc) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(instance.getTime());
        mBinding.tvTime2.setText(format);

        // Goes back desc - 1 days rather than desc. For desc 7 the start is six days before today,
        // which gives seven dates counting both ends.
        instance.add(Calendar.DAY_OF_MONTH, -desc + 1);
        Date time = instance.getTime();
        String format1 = simpleDateFormat.format(time);
        mBinding.tvTime1.setText(format1);
    }


    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        // Lets the chart keep a horizontal drag when it sits inside a scrolling parent. A finger
        // held more than 250 ms before moving stops the parent from intercepting, so the chart
        // pans. A quicker swipe leaves the parent free to scroll.
        mBinding.chart.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nowMills = TimeUtils.getNowMills();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (TimeUtils.getNowMills() - nowMills > 250L) {
                            // This runs on every later ACTION_MOVE of the same press, but it only
                            // takes effect once the 250 ms hold has passed.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger gives interception back to the parent, so the next
                        // gesture starts with the parent allowed to scroll again.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false passes every event on to the chart's own handling, so drags and
                // taps on it still work.
                return false;
            }
        });
    }

    private void initChart() {
        mBinding.chart.setDrawGridBackground(false);
        Description description = new Description();
        description.setEnabled(false);
        mBinding.chart.setDescription(description);

        // enable touch gestures
        mBinding.chart.setTouchEnabled(true);
        mBinding.chart.setNoDataText("没有数据");
        mBinding.chart.setNoDataTextColor(Color.BLUE);

        // enable scaling and dragging
        mBinding.chart.setDragEnabled(true);
        // Scaling is off while dragging is on, so the user can pan a wide range such as 30 days
        // but cannot zoom in or out.
        mBinding.chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mBinding.chart.setPinchZoom(false);
    }


    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.lySelectDate.getId()) {
            // The request needs an agentia id, so the picker stays closed until the type list has
            // loaded and supplied one.
            if (Utils.strIsEmpty(selectAgentiaId)) return;
            OptionPicker optionPicker = new OptionPicker(this);
            optionPicker.getOkView().setTextColor(ColorUtils.getColor(R.color.blue));
            optionPicker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            optionPicker.getCancelView().setTextColor(ColorUtils.getColor(R.color.blue));
            optionPicker.getTopLineView().setVisibility(View.GONE);
            // The index of each option is what onOptionPicked receives: 0 means 7 days, 1 means 14
            // days and 2 means 30 days.
            optionPicker.setData("最近7天", "最近14天", "最近30天");
            optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    // Choosing the period that is already active returns here, so no request is
                    // sent and the labels stay as they are.
                    if (selectDate.equals("7") && position == 0)
                        return;
                    if (selectDate.equals("14") && position == 1)
                        return;
                    if (selectDate.equals("30") && position == 2)
                        return;

                    switch (position) {
                        case 0:
                            selectDate = "7";
                            mBinding.tvSelectDate.setText("最近7天");
                            getDate(7);
                            break;
                        case 1:
                            selectDate = "14";
                            mBinding.tvSelectDate.setText("最近14天");
                            getDate(14);
                            break;
                        case 2:
                            selectDate = "30";
                            mBinding.tvSelectDate.setText("最近30天");
                            getDate(30);
                            break;
                    }
                    // Runs after selectDate and the range labels change, so the new request
                    // carries the newly chosen period.
                    useAgentiaAnalysis();
                }
            });
            // Opens the wheel on the option that matches the current label text, which is the
            // period in force.
            String text = mBinding.tvSelectDate.getText().toString();
            optionPicker.setDefaultValue(text);
            optionPicker.show();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void agentiaType() {
        // Each call subscribes again with this activity as lifecycle owner, so a retry adds its
        // own observer for the new load.
        mViewModel.agentiaType().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        // On each successful load the grid adapter is rebuilt, which puts the
                        // highlight back on the first cell.
                        List<JSONObject> data = Utils.getListForJSONArray(jsonArray);
                        mBinding.rvBar.setLayoutManager(new GridLayoutManager(mContext, 5));
                        mBinding.rvBar.setAdapter(new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_yao_bar, data) {
                            // Index of the highlighted cell. It belongs to this adapter instance
                            // and starts at 0, the same item whose id is taken below.
                            int selectPos = 0;

                            @Override
                            protected void convert(BaseViewHolder holder, JSONObject item) {
                                // The position is captured once per bind so that the click handler
                                // compares and stores the same index that was drawn.
                                final int itemPosition = getItemPosition(item);
                                if (selectPos == itemPosition) {
                                    // The selected cell uses the accent colour as background with
                                    // white text, and every other cell uses the reverse.
                                    holder.setBackgroundColor(R.id.tv, ColorUtils.getColor(R.color.color_41A2F8));
                                    holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.white));
                                } else {
                                    holder.setBackgroundColor(R.id.tv, ColorUtils.getColor(R.color.white));
                                    holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.color_41A2F8));
                                }
                                holder.setText(R.id.tv, item.optString("agentia_name"));
                                holder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A tap on the cell that is already selected does nothing,
                                        // which prevents a repeat request.
                                        if (selectPos == itemPosition) return;
                                        selectPos = itemPosition;
                                        // The whole list is redrawn so the old cell loses its
                                        // highlight and the new one gains it. After that the id
                                        // changes and the analysis reloads.
                                        notifyDataSetChanged();
                                        selectAgentiaId = item.optString("agentiaId");
                                        useAgentiaAnalysis();
                                    }
                                });
                            }
                        });

                        // With an empty list, selectAgentiaId keeps whatever value it had before,
                        // and the request below still runs with that value.
                        if (data.size() >= 1) {
                            JSONObject jsonObject = data.get(0);
                            selectAgentiaId = jsonObject.optString("agentiaId");
                        }

                        useAgentiaAnalysis();
                    }
                });
            }
        });
    }

    private void useAgentiaAnalysis() {
        // Sends the current period and agentia id. Every successful response replaces the chart's
        // axes, series, marker and summary list in full.
        mViewModel.useAgentiaAnalysis(selectDate, selectAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(!isFirstLoad) {
                    @Override
                    public void onSuccess(JSONObject data) {

                        // This list is used only to size the x axis and to make its labels, and
                        // its dates are what the axis shows.
                        List<JSONObject> listData = Utils.getListForJSONArray(data.optJSONArray("useLst"));

                        YAxis leftAxis = mBinding.chart.getAxisLeft();
                        leftAxis.setDrawGridLines(true);
                        leftAxis.setGridColor(Color.parseColor("#ebebeb"));
                        leftAxis.setDrawAxisLine(false);
                        // The y axis starts at 0. Its top is set later from the largest value
                        // found across all three series.
                        leftAxis.setAxisMinimum(0f);
                        leftAxis.setEnabled(true);
                        leftAxis.setLabelCount(6);

                        YAxis rightAxis = mBinding.chart.getAxisRight();
                        rightAxis.setEnabled(false);

                        XAxis xAxis = mBinding.chart.getXAxis();
                        xAxis.setAxisMinimum(0f);
                        // Keeps at least seven slots, 0 to 6, on the x axis. A 30-point result
                        // gives a maximum of 29, while a 3-point result still ends at 6 and leaves
                        // slots 3 to 6 empty.
                        float maxLimit = Math.max(listData.size() - 1, 6);
                        xAxis.setAxisMaximum(maxLimit);
                        xAxis.setGranularity(1f);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setDrawGridLines(false);
                        xAxis.setDrawAxisLine(false);
                        int lableCount = 7;
                        xAxis.setLabelCount(lableCount);
                        xAxis.setValueFormatter(new ValueFormatter() {

                            @Override
                            public String getAxisLabel(float value, AxisBase axis) {
                                // Slots past the end of the data get an empty label. Values inside
                                // the data are rounded to an index and shown as month.day.
                                if (listData.size() > value) {
                                    JSONObject jsonObject = listData.get(Math.round(value));
                                    Date date = TimeUtils.string2Date(jsonObject.optString("datelist"));
                                    SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("M.dd");
                                    return sdf.format(date);
                                }
                                return "";
                            }
                        });
                        xAxis.setYOffset(6f);
                        mBinding.chart.setExtraBottomOffset(6f);

                        // Each series takes its x from its own list index, so the three lines line
                        // up by day only when the server returns them in the same day order.
                        List<JSONObject> useData = Utils.getListForJSONArray(data.optJSONArray("useLst"));
                        List<JSONObject> outData = Utils.getListForJSONArray(data.optJSONArray("outLst"));
                        List<JSONObject> inData = Utils.getListForJSONArray(data.optJSONArray("inLst"));

                        List<ILineDataSet> sets = new ArrayList<>();
                        // Shared across all three loops, so it ends up as the largest
                        // medicament_num in any series and decides the top of the y axis.
                        double maxV = 0;
                        ArrayList<Entry> entries0 = new ArrayList<>();
                        for (int i = 0; i < useData.size(); i++) {
                            JSONObject jsonObject = useData.get(i);
                            double aDouble = jsonObject.optDouble("medicament_num");
                            entries0.add(new Entry(i, (float) aDouble));
                            if (aDouble > maxV) {
                                maxV = aDouble;
                            }
                        }
                        LineDataSet set0 = new LineDataSet(entries0, "药剂使用"); // add entries to dataSet
                        set0.setColor(ColorUtils.getColor(R.color.color_20CB59));
                        set0.setLineWidth(1.5f);
                        set0.setDrawValues(false);
                        set0.setDrawCircles(false);
                        set0.setMode(LineDataSet.Mode.LINEAR);
                        set0.setHighLightColor(ColorUtils.getColor(R.color.red_state));
                        // The order of sets is use, out, in. It matches the order of the line
                        // colours and the rows in the marker.
                        sets.add(set0);

                        ArrayList<Entry> entries1 = new ArrayList<>();
                        for (int i = 0; i < outData.size(); i++) {
                            JSONObject jsonObject = outData.get(i);
                            double aDouble = jsonObject.optDouble("medicament_num");
                            entries1.add(new Entry(i, (float) aDouble));
                            if (aDouble > maxV) {
                                maxV = aDouble;
                            }
                        }
                        LineDataSet set1 = new LineDataSet(entries1, "药剂出库"); // add entries to dataSet
                        set1.setColor(ColorUtils.getColor(R.color.color_1E6FFF));
                        set1.setLineWidth(1.5f);
                        set1.setDrawValues(false);
                        set1.setDrawCircles(false);
                        set1.setMode(LineDataSet.Mode.LINEAR);
                        set1.setHighLightColor(ColorUtils.getColor(R.color.red_state));
                        sets.add(set1);

                        ArrayList<Entry> entries2 = new ArrayList<>();
                        for (int i = 0; i < inData.size(); i++) {
                            JSONObject jsonObject = inData.get(i);
                            double aDouble = jsonObject.optDouble("medicament_num");
                            entries2.add(new Entry(i, (float) aDouble));
                            if (aDouble > maxV) {
                                maxV = aDouble;
                            }
                        }
                        LineDataSet set2 = new LineDataSet(entries2, "药剂出库"); // add entries to dataSet
                        set2.setColor(ColorUtils.getColor(R.color.color_FFBC1E));
                        set2.setLineWidth(1.5f);
                        set2.setDrawValues(false);
                        set2.setDrawCircles(false);
                        set2.setMode(LineDataSet.Mode.LINEAR);
                        set2.setHighLightColor(ColorUtils.getColor(R.color.red_state));
                        sets.add(set2);

                        // The marker reads the tapped x as an index into all three lists. It shows
                        // the date from the use list and then one value from each list.
                        mBinding.chart.setMarker(new MarkerView(mContext, R.layout.yaoji_marker_view) {
                            @Override
                            public void refreshContent(Entry e, Highlight highlight) {
                                TextView tv1 = (TextView) findViewById(R.id.tv_0);
                                TextView tv2 = (TextView) findViewById(R.id.tv_1);
                                TextView tv3 = (TextView) findViewById(R.id.tv_2);
                                TextView tv4 = (TextView) findViewById(R.id.tv_3);

                                int x = (int) e.getX();
                                String dateStr = "";
                                try {
                                    // If the index is missing from a list, or the date cannot be
                                    // read, the exception is caught and that row shows "--". The
                                    // other rows are still filled.
                                    Date date = TimeUtils.string2Date(useData.get(x).optString("datelist"));
                                    dateStr = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date);
                                    tv1.setText(dateStr);
                                } catch (Exception e1) {
                                    tv1.setText("--");
                                }

                                try {
                                    tv2.setText("药剂使用：" + useData.get(x).optString("medicament_num") + "kg");
                                } catch (Exception e1) {
                                    tv2.setText("药剂使用：--");
                                }

                                try {
                                    tv3.setText("药剂出库：" + outData.get(x).optString("medicament_num") + "kg");
                                } catch (Exception e1) {
                                    tv3.setText("药剂出库：--");
                                }

                                try {
                                    tv4.setText("药剂入库：" + inData.get(x).optString("medicament_num") + "kg");
                                } catch (Exception e1) {
                                    tv4.setText("药剂入库：--");
                                }

                                // The parent call comes after the text is set, so the marker is
                                // measured with its new content.
                                super.refreshContent(e, highlight);
                            }

                            @Override
                            public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

                                // Changes the offset object the marker already holds and returns
                                // it, rather than making a new point each time.
                                MPPointF mpPointF = getOffset();

                                int width = mBinding.chart.getWidth();
                                int height = mBinding.chart.getHeight();

                                float mMarkerWidth = getWidth();
                                float mMarkerHeight = getHeight();

                                // Keeps the marker inside the chart horizontally. For a chart 1000
                                // wide and a marker 200 wide, posX 950 gives -200 (the marker sits
                                // left of the point), posX 500 gives -100 (centred) and posX 50
                                // gives 0 (the marker starts at the point).
                                if (posX > width - mMarkerWidth / 2) {
                                    mpPointF.x = -mMarkerWidth;
                                } else if (posX > mMarkerWidth / 2) {
                                    mpPointF.x = -mMarkerWidth / 2;
                                } else {
                                    mpPointF.x = 0;
                                }

                                // A point within one and a half marker heights of the bottom edge
                                // puts the marker above it with a 10-pixel gap. Any other point
                                // puts the marker 10 pixels below.
                                if (posY > height - (mMarkerHeight * 1.5)) {
                                    mpPointF.y = -mMarkerHeight - 10;
                                } else {
                                    mpPointF.y = 10;
                                }

                                return mpPointF;
                            }
                        });

                        // An empty or all-zero result would leave a zero-height axis, so the top
                        // is set to 10. With the 1.3 factor the axis then runs from 0 to 13.
                        if (maxV == 0) maxV = 10;

                        // Leaves 30 percent headroom above the highest point. A peak of 50 gives
                        // an axis top of 65.
                        leftAxis.setAxisMaximum((float) maxV * 1.3f);

                        // create a data object with the data sets
                        LineData lineData = new LineData(sets);

                        // Old data is cleared before the new LineData is set, so nothing from the
                        // previous agentia or period stays on the chart.
                        mBinding.chart.clear();
                        // The legend is off, so the labels given to the data sets never appear on
                        // screen.
                        mBinding.chart.getLegend().setEnabled(false);
                        mBinding.chart.animateX(500);
                        // At most max(size, 7) slots are visible at once. The 7- and 14-day
                        // results fit on one screen, and longer ones are reached by dragging.
                        mBinding.chart.setVisibleXRangeMaximum(Math.max(listData.size(), 7));
                        mBinding.chart.setData(lineData);
                        mBinding.chart.invalidate();

                        List<JSONObject> dataList = new ArrayList<>();
                        // All five summary records are read with getJSONObject, so a missing key
                        // throws and the list keeps only the records read before it.
                        try {
                            JSONObject pac_recod = data.getJSONObject("pac_recod");
                            // The title goes into the server's object, and that title becomes the
                            // row heading in the summary list.
                            pac_recod.put("title", "PAC");
                            dataList.add(pac_recod);


                            JSONObject pam_recod = data.getJSONObject("pam_recod");
                            pam_recod.put("title", "PAM");
                            dataList.add(pam_recod);


                            JSONObject nacio_recod = data.getJSONObject("nacio_recod");
                            nacio_recod.put("title", "NaCIO");
                            dataList.add(nacio_recod);


                            JSONObject sodium_acetate_recod = data.getJSONObject("sodium_acetate_recod");
                            sodium_acetate_recod.put("title", "乙酸钠");
                            dataList.add(sodium_acetate_recod);


                            JSONObject glucose_recod = data.getJSONObject("glucose_recod");
                            glucose_recod.put("title", "葡萄糖");
                            dataList.add(glucose_recod);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
                        // Each row shows three pairs, for use, out and in. Each pair has an amount
                        // and a period-over-period rate.
                        mBinding.rv.setAdapter(new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_medication_analysis, dataList) {
                            @Override
                            protected void convert(BaseViewHolder holder, JSONObject item) {
                                holder.setText(R.id.tv_title, item.optString("title"));

                                holder.setText(R.id.tv_value_1, item.optString("use_num"));
                                // A positive rate gets the up icon and its colour, and a negative
                                // rate gets the other icon and colour. A rate of zero, or a rate
                                // that is absent so optDouble yields NaN, fails both tests and
                                // hides the icon.
                                double v0 = item.optDouble("use_rate");
                                if (v0 > 0) {
                                    holder.setTextColor(R.id.tv_hb_1, ColorUtils.getColor(R.color.F8C));
                                    holder.setImageResource(R.id.iv_1, R.mipmap.icon_2_shang);
                                    holder.setVisible(R.id.iv_1, true);
                                } else if (v0 < 0) {
                                    holder.setTextColor(R.id.tv_hb_1, ColorUtils.getColor(R.color.lv));
                                    holder.setImageResource(R.id.iv_1, R.mipmap.ic_lv_jiantou);
                                    holder.setVisible(R.id.iv_1, true);
                                } else {
                                    holder.setTextColor(R.id.tv_hb_1, ColorUtils.getColor(R.color.color_585));
                                    holder.setGone(R.id.iv_1, true);
                                }
                                // Only the size is printed, so -12.5 shows as "12.5%". The
                                // direction is shown only by the icon and the colour.
                                holder.setText(R.id.tv_hb_1, Math.abs(v0) + "%");

                                // The second pair follows the same rules, using the out_num and
                                // out_rate fields.
                                holder.setText(R.id.tv_value_2, item.optString("out_num"));
                                v0 = item.optDouble("out_rate");
                                if (v0 > 0) {
                                    holder.setTextColor(R.id.tv_hb_2, ColorUtils.getColor(R.color.F8C));
                                    holder.setImageResource(R.id.iv_2, R.mipmap.icon_2_shang);
                                    holder.setVisible(R.id.iv_2, true);
                                } else if (v0 < 0) {
                                    holder.setTextColor(R.id.tv_hb_2, ColorUtils.getColor(R.color.lv));
                                    holder.setImageResource(R.id.iv_2, R.mipmap.ic_lv_jiantou);
                                    holder.setVisible(R.id.iv_2, true);
                                } else {
                                    holder.setTextColor(R.id.tv_hb_2, ColorUtils.getColor(R.color.color_585));
                                    holder.setGone(R.id.iv_2, true);
                                }
                                holder.setText(R.id.tv_hb_2, Math.abs(v0) + "%");

                                // The third pair follows the same rules again, using in_num and
                                // in_rate.
                                holder.setText(R.id.tv_value_3, item.optString("in_num"));
                                v0 = item.optDouble("in_rate");
                                if (v0 > 0) {
                                    holder.setTextColor(R.id.tv_hb_3, ColorUtils.getColor(R.color.F8C));
                                    holder.setImageResource(R.id.iv_3, R.mipmap.icon_2_shang);
                                    holder.setVisible(R.id.iv_3, true);
                                } else if (v0 < 0) {
                                    holder.setTextColor(R.id.tv_hb_3, ColorUtils.getColor(R.color.lv));
                                    holder.setImageResource(R.id.iv_3, R.mipmap.ic_lv_jiantou);
                                    holder.setVisible(R.id.iv_3, true);
                                } else {
                                    holder.setTextColor(R.id.tv_hb_3, ColorUtils.getColor(R.color.color_585));
                                    holder.setGone(R.id.iv_3, true);
                                }
                                holder.setText(R.id.tv_hb_3, Math.abs(v0) + "%");
                            }
                        });
                        // The base callback runs only after the chart and the list are both
                        // filled.
                        super.onSuccess(data);
                    }
                });
            }
        });
    }
}
